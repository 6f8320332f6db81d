// Stand-in for the span builder library's SimplifySpanBuild (cn.iwgang.simplifyspan): appends plain
// text and special units into a SpannableStringBuilder, with colour, bold and click spans; a
// clickable unit's TextView gets link movement and the unit's pressed colour as its highlight.
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        String text = unit.getText();
        if (text == null || text.isEmpty()) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (unit.isBold()) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpecialClickableUnit clickable = unit.getClickableUnit();
        if (clickable != null) {
            mBuilder.setSpan(new CustomClickableSpan(unit.getTextColor(), clickable.getListener()), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickable.getTextView() != null) {
                clickable.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
                clickable.getTextView().setHighlightColor(clickable.getPressBgColor());
            }
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
