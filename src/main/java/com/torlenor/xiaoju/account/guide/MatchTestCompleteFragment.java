/*
 * Shows the closing screen of the match test. It fills the title, description and button text from
 * the reg_wel_question_end part of the GuideBlock, and the button sends the user home. The block
 * arrives through newInstance under the "guide" key and is saved and restored under "mGuideBlock".
 * Views are looked up in onViewCreated and filled in onActivityCreated, which runs after it.
 */
package com.torlenor.xiaoju.account.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevel.beyond.fragment.BaseFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.guide.model.GuideBlock;
import com.torlenor.xiaoju.nav.Navigator;

public class MatchTestCompleteFragment extends BaseFragment {

    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_start;
    private GuideBlock mGuideBlock;

    /**
     * The block is kept in a field rather than in the arguments, so across a rebuild it depends on
     * the recordState and restoreState pair below.
     */
    public static MatchTestCompleteFragment newInstance(Bundle arguments) {
        MatchTestCompleteFragment fragment = new MatchTestCompleteFragment();
        fragment.mGuideBlock = arguments.getParcelable("guide");
        return fragment;
    }

    /**
     * Passes false to toggleActionBar, whereas MatchTestFragment passes true and also sets a title
     * and a back button.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_match_test_complete_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_start = view.findViewById(R.id.tv_start);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tv_title.setText(mGuideBlock.reg_wel_question_end.title);
        tv_desc.setText(mGuideBlock.reg_wel_question_end.content);
        tv_start.setText(mGuideBlock.reg_wel_question_end.button);

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goHome();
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
     * Returns true unconditionally instead of deferring to the base class. This is the same value
     * MatchTestFragment returns after it handles back by flipping to the previous question.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
