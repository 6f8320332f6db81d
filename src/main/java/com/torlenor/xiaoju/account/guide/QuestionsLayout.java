/*
 * Builds one question page: the title, a "step/count" counter, a RecyclerView of options through
 * MatchTestAdapter, and a Next button. Row taps go to an inner listener, which makes the tapped
 * option the only checked one, refreshes the list, enables Next and then forwards the tap to the
 * outer listener. Next presses reach the outer listener's onNext only while the button is enabled.
 * The optionsInfos list is the same object held by the QuestionBlock and the adapter, so check
 * changes are seen through all three.
 */
package com.torlenor.xiaoju.account.guide;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.guide.model.OptionsInfo;
import com.torlenor.xiaoju.account.guide.model.QuestionBlock;

import java.util.ArrayList;

public class QuestionsLayout extends FrameLayout {

    private ArrayList<OptionsInfo> optionsInfos;
    private TextView tv_questions_desc;
    private RecyclerView rv_questions_options;
    private int count;
    private TextView tv_step_count;
    private OnOptionClickListener mOnOptionClickListener;
    private MatchTestAdapter mMatchTestAdapter;
    private TextView tvNext;

    public QuestionsLayout(Context context, int count, int step, QuestionBlock questionBlock, OnOptionClickListener onOptionClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.guide_match_test_view, this, true);
        tv_step_count = view.findViewById(R.id.tv_step_count);
        tv_questions_desc = view.findViewById(R.id.tv_questions_desc);
        tvNext = view.findViewById(R.id.tv_next);
        rv_questions_options = view.findViewById(R.id.rv_questions_options);

        tv_questions_desc.setText(questionBlock.title);

        this.count = count;
        mOnOptionClickListener = onOptionClickListener;
        // Reports this page's 1-based step to the outer listener during construction, before the
        // option list is set up.
        mOnOptionClickListener.onStep(step);

        optionsInfos = questionBlock.optionsInfos;
        mMatchTestAdapter = new MatchTestAdapter(optionsInfos, new OnOptionClickListener() {
            @Override
            public void onStep(int step) {
                mOnOptionClickListener.onStep(step);
            }

            @Override
            public void onItemClick(OptionsInfo optionsInfo) {
                // Clears every flag before toggling the tapped one, so at most one option per
                // question is checked. Because the tapped flag was just cleared, the toggle always
                // leaves it checked.
                for (OptionsInfo item : optionsInfos) {
                    item.check = false;
                }
                optionsInfo.check = !optionsInfo.check;
                mMatchTestAdapter.notifyDataSetChanged();
                // Enables Next after any choice, including on the last page, where the button is
                // gone.
                setNextButton(true);
                mOnOptionClickListener.onItemClick(optionsInfo);
            }

            @Override
            public void onNext() {

            }
        });
        rv_questions_options.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_questions_options.setAdapter(mMatchTestAdapter);

        setStep(step);

        // Compares the step number with the number of questions, so next shows on every page
        // but the last.
        if (step != count) {
            tvNext.setVisibility(View.VISIBLE);

            // A page built with an option already checked starts with Next enabled; otherwise Next
            // starts disabled.
            boolean haveOptionChecked = false;
            for (OptionsInfo item : optionsInfos) {
                if (item.check) {
                    haveOptionChecked = true;
                    break;
                }
            }
            setNextButton(haveOptionChecked);
        } else {
            tvNext.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps both the background color and the click handler. The disabled state installs an empty
     * listener rather than clearing it, so taps on a disabled Next do nothing.
     */
    private void setNextButton(boolean clickable) {
        if (clickable) {
            tvNext.setBackgroundColor(Color.parseColor("#EB5C60"));
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnOptionClickListener.onNext();
                }
            });
        } else {
            tvNext.setBackgroundColor(Color.parseColor("#DFDFDF"));
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void setStep(int step) {
        if (optionsInfos != null) {
            // With step 3 of 5 the text is "3/5", and the 44 dip size span covers only the first
            // character, the "3".
            String reuslt = step + "/" + count;
            SpannableString ss = new SpannableString(reuslt);
            ss.setSpan(new AbsoluteSizeSpan(44, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_step_count.setText(ss);
        }
    }
}
