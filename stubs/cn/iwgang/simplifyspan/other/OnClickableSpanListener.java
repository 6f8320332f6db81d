// Stand-in for the span builder library's OnClickableSpanListener (cn.iwgang.simplifyspan.other):
// told when a clickable span is tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public interface OnClickableSpanListener {

    void onClick(TextView tv, CustomClickableSpan clickableSpan);
}
