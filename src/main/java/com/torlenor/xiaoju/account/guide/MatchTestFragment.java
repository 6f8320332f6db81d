/*
 * Runs the match test as a sequence of question pages in a ViewFlipper, one QuestionsLayout per
 * QuestionBlock. onActivityCreated builds an unchecked OptionsInfo list for each question and adds
 * the pages. currentStep holds the zero-based index of the displayed page and changes only through
 * showNext and showPrevious. Choosing an option or pressing Next calls next, which after a short
 * delay either advances a page or, on the last page, gathers the checked answers, submits them and
 * opens the completion screen. Back steps to the previous page until the first, where the base
 * class handles it.
 */
package com.torlenor.xiaoju.account.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.account.guide.model.OptionsInfo;
import com.torlenor.xiaoju.account.guide.model.QuestionBlock;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchTestFragment extends BaseFragment {

    private GuideBlock mGuideBlock;
    private ArrayList<QuestionBlock> questionBlocks;

    private ViewFlipper view_flipper;
    /**
     * Zero-based index of the page shown in view_flipper. It must change together with every flip,
     * or back handling and the last-page test in next stop matching the screen.
     */
    private int currentStep;

    public static MatchTestFragment newInstance(Bundle arguments) {
        MatchTestFragment fragment = new MatchTestFragment();
        fragment.mGuideBlock = arguments.getParcelable("guide");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.test));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public boolean onBackPressed() {
        MLog.i("currentStep = " + currentStep);
        // On the first page back goes to BaseFragment. On any later page back is consumed and
        // turned into a flip to the previous question.
        if (currentStep <= 0) {
            return super.onBackPressed();
        }

        if (currentStep > 0) {
            showPrevious();
        }

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_match_test_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view_flipper = view.findViewById(R.id.view_flipper);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        questionBlocks = mGuideBlock.reg_wel_question;

        // Rebuilds every question's options from its item strings, all unchecked, replacing any
        // optionsInfos list already on the block. Each QuestionsLayout and its adapter then share
        // this same list.
        for (QuestionBlock questionBlock : questionBlocks) {
            ArrayList<OptionsInfo> optionsInfos = new ArrayList<>();
            for (String option : questionBlock.item) {
                OptionsInfo optionsInfo = new OptionsInfo(option, false);
                optionsInfos.add(optionsInfo);
            }
            questionBlock.optionsInfos = optionsInfos;
        }

        int count = questionBlocks.size();
        for (int i = 0; i < count; i++) {
            // Pages get a 1-based step, so with 4 questions they are numbered 1 to 4, and only
            // page 4, where step equals count, omits its Next button. The onStep callback, which
            // QuestionsLayout calls while it is built, does nothing here.
            QuestionsLayout questionsLayout = new QuestionsLayout(mContext, count, i + 1, questionBlocks.get(i), new OnOptionClickListener() {
                @Override
                public void onStep(int step) {

                }

                @Override
                public void onItemClick(OptionsInfo optionsInfo) {
                    MLog.i("currentStep = " + currentStep);
                    next();
                }

                @Override
                public void onNext() {
                    next();
                }
            });
            view_flipper.addView(questionsLayout);
        }

        // Starts on the first page, matching currentStep 0.
        currentStep = 0;
        view_flipper.setDisplayedChild(0);
    }

    private void next() {
        // Posted to mHandler to run 50 ms later rather than directly inside the click. The
        // last-page test uses the zero-based index: with 3 questions, currentStep 0 and 1 advance,
        // while currentStep 2 submits.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentStep < questionBlocks.size() - 1) {
                    showNext();
                } else {
                    MLog.i("答完了，呵呵");

                    // 提交答案，直接回调接口，不管返回结果，然后跳转到下一页
                    HashMap<String, String> params = new HashMap<>();
                    // Each question adds at most one entry, keyed answer_ plus its 1-based number
                    // and mapped to the first checked option's text. A question with nothing
                    // checked adds no key; for example, a second question whose checked option
                    // reads "B" gives answer_2=B.
                    for (int i = 0; i < questionBlocks.size(); i++) {
                        for (OptionsInfo item : questionBlocks.get(i).optionsInfos) {
                            if (item.check) {
                                params.put("answer_" + (i + 1), item.question);
                                break;
                            }
                        }
                    }
                    MLog.i("------->" + params.toString());

                    // The answers go to the jump_url from reg_wel_question_end. Both callbacks are
                    // empty, and navigation follows straight away without waiting for the reply.
                    Apis.submitQA(mGuideBlock.reg_wel_question_end.jump_url, params, new ResponseListener<BaseInfo>() {

                        @Override
                        public void onResponse(BaseInfo response) {
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                        }
                    });
                    Navigator.goToRegisterMatchTestComplete(mGuideBlock);
                }
            }
        }, 50);
    }

    private void showNext() {
        // Left-push animations are set before each forward flip and showPrevious sets right-push
        // ones, so the slide direction matches the direction of travel.
        view_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
        view_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
        view_flipper.showNext();
        if (currentStep < questionBlocks.size()) {
            currentStep++;
        }
    }

    private void showPrevious() {
        view_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        view_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        view_flipper.showPrevious();
        if (currentStep > 0) {
            currentStep--;
        }
    }

    @Override
    protected void recordState(Bundle bundle) {
        if (mGuideBlock != null) {
            bundle.putParcelable("mGuideBlock", mGuideBlock);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("mGuideBlock")) {
            mGuideBlock = savedInstanceState.getParcelable("mGuideBlock");
        }
    }
}
