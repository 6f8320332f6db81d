/*
 * Drives a "resend code" TextView from a countdown. The nested builder passes the total time and
 * the interval to the superclass constructor, then hands over the view, the context and the
 * listener. Each tick disables the view, shows the recapture label with the remaining time,
 * switches to a grey bordered background with grey text, and reports the time to the listener. On
 * finish it notifies the listener, removes AppConfig.codeStatus and restores an enabled look. A
 * view and a context must be attached before ticks arrive, because both callbacks dereference
 * them.
 */
package com.torlenor.xiaoju.account.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.NewCountDownTimer;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.TimeHelper;

public class CodeCountDownTimer extends NewCountDownTimer {

    private TextView timeTxt;

    private Context context;

    private ICountFinish iCountFinish;

    public interface ICountFinish {

        void onCountStart(String time);

        void onCountOver();

    }

    /**
     * Delegates timing to the two-argument constructor first; the view, context and listener are
     * assigned only after the superclass has been set up.
     */
    public CodeCountDownTimer(CodeCountDownTimerBuilder builder){
        this(builder.maxCountTime,builder.countTimeInterval);
        this.timeTxt = builder.textView;
        this.context = builder.context;
        this.iCountFinish = builder.iCountFinish;
    }

    /**
     * Assigns no view or context, so onTick and onFinish depend on the builder constructor having
     * set them.
     */
    public CodeCountDownTimer(long maxCountTime, long countTimeInterval) {
        super(maxCountTime, countTimeInterval);

    }


    @Override
    public void onTick(long millisUntilFinished) {
        this.timeTxt.setEnabled(false);
        String times = TimeHelper.getTimeSecond(millisUntilFinished);

        this.timeTxt.setText(context.getString(R.string.recapture)+"("+ times +")");
        // Padding is read before setBackground and reapplied after it, because a new background
        // drawable can replace the view's padding with the drawable's own.
        int paddingLeft = this.timeTxt.getPaddingLeft();
        int paddingRight = this.timeTxt.getPaddingRight();
        int paddingTop = this.timeTxt.getPaddingTop();
        int paddingBottom = this.timeTxt.getPaddingBottom();
        this.timeTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_border_grey_22));
        this.timeTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // One colour span covers the whole label, from index 0 to its length, so the time inside
        // the brackets is greyed as well.
        SpannableString spannableString = new SpannableString(this.timeTxt.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c7c7c7")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.timeTxt.setText(spannableString);
        if(iCountFinish!=null) {
            // Drops the final character of the formatted time before handing it to the listener.
            String code = times.substring(0, times.length() - 1);
            iCountFinish.onCountStart(code);
        }
    }

    @Override
    public void onFinish() {
        // The listener is told first, before the stored status is removed and the view is reset.
        if(iCountFinish!=null) iCountFinish.onCountOver();

        AppConfig.codeStatus.remove();
        this.timeTxt.setText("重新获取");
        this.timeTxt.setFocusable(true);
        this.timeTxt.setEnabled(true);
        int paddingLeft = this.timeTxt.getPaddingLeft();
        int paddingRight = this.timeTxt.getPaddingRight();
        int paddingTop = this.timeTxt.getPaddingTop();
        int paddingBottom = this.timeTxt.getPaddingBottom();
        // Takes the drawable through the application context from DatingApp.get() rather than the
        // attached context.
        this.timeTxt.setBackground(ContextCompat.getDrawable(DatingApp.get(), R.drawable.btn_border_drak_22));
        this.timeTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.timeTxt.setTextColor(Color.parseColor("#777fbe"));
    }


    /**
     * Fluent builder; any setter left uncalled leaves its field at null or 0 when build passes the
     * builder to the timer.
     */
    public static class CodeCountDownTimerBuilder{

        private TextView textView;

        private Context context;

        private long maxCountTime;

        private long countTimeInterval;

        private ICountFinish iCountFinish;

        public CodeCountDownTimerBuilder attachContext(Context context){
            this.context = context;
            return this;
        }

        public CodeCountDownTimerBuilder attachView(TextView textView){
            this.textView = textView;
            return this;
        }

        public CodeCountDownTimerBuilder maxCountTime(long maxCountTime){
            this.maxCountTime = maxCountTime;
            return this;
        }

        public CodeCountDownTimerBuilder interval(long interval){
            this.countTimeInterval = interval;
            return this;
        }

        public CodeCountDownTimerBuilder listener(ICountFinish iCountFinish){
            this.iCountFinish = iCountFinish;
            return this;
        }

        public CodeCountDownTimer build(){
            return new CodeCountDownTimer(this);
        }



    }


}
