// Stand-in for the span builder library's SpecialTextUnit (cn.iwgang.simplifyspan.unit): a piece of
// text with its own colour, optionally bold and clickable.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {

    private final String mText;
    private final int mTextColor;
    private boolean mBold;
    private SpecialClickableUnit mClickableUnit;

    public SpecialTextUnit(String text, int textColor) {
        mText = text;
        mTextColor = textColor;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        mClickableUnit = clickableUnit;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        mBold = true;
        return this;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public boolean isBold() {
        return mBold;
    }

    public SpecialClickableUnit getClickableUnit() {
        return mClickableUnit;
    }
}
