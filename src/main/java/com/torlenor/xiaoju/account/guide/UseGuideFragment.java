/*
 * Shows the post-registration welcome screen from the reg_welcome part of the GuideBlock and leads
 * into the match test. When AppConfig.showGuide is true, it clears the flag and plays a chained
 * fade sequence: the registration message, then the service message, then the start-test panel.
 * Otherwise only the panel's fade-in runs. The start button passes the same GuideBlock on to the
 * match test screen, and the block survives a rebuild through recordState and restoreState under
 * "mGuideBlock".
 */
package com.torlenor.xiaoju.account.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevel.beyond.fragment.BaseFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.account.guide.model.RegisterWelcomeInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class UseGuideFragment extends BaseFragment {

    private TextView tv_register_success;
    private TextView tv_global_service;
    private RelativeLayout rl_start_test;
    private TextView tv_question_title;
    private TextView tv_q_1;
    private TextView tv_q_2;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_start;

    private GuideBlock mGuideBlock;

    /**
     * Reads the block from the "guide" argument. Views are bound in onViewCreated and filled only
     * in onActivityCreated, which needs mGuideBlock to be present by then.
     */
    public static UseGuideFragment newInstance(Bundle arguments) {
        UseGuideFragment fragment = new UseGuideFragment();
        fragment.mGuideBlock = arguments.getParcelable("guide");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_register_success = view.findViewById(R.id.tv_register_success);
        tv_global_service = view.findViewById(R.id.tv_global_service);
        rl_start_test = view.findViewById(R.id.rl_start_test);
        tv_question_title = view.findViewById(R.id.tv_question_title);
        tv_q_1 = view.findViewById(R.id.tv_q_1);
        tv_q_2 = view.findViewById(R.id.tv_q_2);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_start = view.findViewById(R.id.tv_start);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All texts are filled up front, whichever branch below runs, so each view already has its
        // content when it becomes visible.
        RegisterWelcomeInfo registerWelcomeInfo = mGuideBlock.reg_welcome;

        tv_register_success.setText(registerWelcomeInfo.id_1);
        tv_global_service.setText(registerWelcomeInfo.id_2);
        tv_question_title.setText(registerWelcomeInfo.id_3.question_title);
        tv_q_1.setText(registerWelcomeInfo.id_3.question_1);
        tv_q_2.setText(registerWelcomeInfo.id_3.question_2);
        tv_title.setText(registerWelcomeInfo.id_3.title);
        tv_desc.setText(registerWelcomeInfo.id_3.content);
        tv_start.setText(registerWelcomeInfo.id_3.button);

        // The flag is written false before the animations start, so the long sequence plays only
        // once even if the screen is left during it. Later visits take the else branch.
        if (AppConfig.showGuide.get()) {
            AppConfig.showGuide.put(false);

            tv_register_success.setVisibility(View.VISIBLE);
            // Each message fades from 0.2 to 1.0 and back to 0.2 over 3000 ms and is hidden in
            // onAnimationEnd. The next view is shown and animated only from that callback, so the
            // whole chain takes about 3000 + 3000 + 2000 = 8000 ms before the panel is fully
            // visible.
            ObjectAnimator holder = ObjectAnimator.ofFloat(tv_register_success, "alpha", 0.2f, 1.0f, 0.2f).setDuration(3000);
            holder.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tv_register_success.setVisibility(View.GONE);
                    tv_global_service.setVisibility(View.VISIBLE);
                    ObjectAnimator holder = ObjectAnimator.ofFloat(tv_global_service, "alpha", 0.2f, 1.0f, 0.2f).setDuration(3000);
                    holder.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tv_global_service.setVisibility(View.GONE);
                            rl_start_test.setVisibility(View.VISIBLE);
                            ObjectAnimator.ofFloat(rl_start_test, "alpha", 0.2f, 1.0f).setDuration(2000).start();
                        }
                    });
                    holder.start();
                }
            });
            holder.start();
        } else {
            // Skips both messages and goes straight to the 2000 ms fade of the start-test panel
            // from 0.2 to 1.0 alpha.
            tv_register_success.setVisibility(View.GONE);
            tv_global_service.setVisibility(View.GONE);
            rl_start_test.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(rl_start_test, "alpha", 0.2f, 1.0f).setDuration(2000).start();
        }

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToRegisterMatchTest(mGuideBlock);
            }
        });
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

    /**
     * Returns true unconditionally instead of deferring to the base class, the same as
     * MatchTestCompleteFragment.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
