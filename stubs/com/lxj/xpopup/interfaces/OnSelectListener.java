// Stand-in for the popup library's OnSelectListener (com.lxj.xpopup.interfaces): told which item
// of a list popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}
