/*
 * A dialog in which the user picks a sex filter and a rank order for the professional list, then
 * hands both back through onChooseGaoShouSubmitListener. The last confirmed choice is kept in
 * AppConfig.gaoShouSelectRank and gaoShouSelectGender. The constructor defaults are used, and
 * saved, only when either stored value is -1. onCreateView checks the matching radio buttons and
 * colours the selected label black_181830 and the others white, and the change listeners repeat
 * that colouring. The sure button reads the checked buttons, stores them and calls the listener.
 * onStart pins the window to the top right at 230 by 285 dp on a transparent background.
 */
package com.torlenor.xiaoju.customer.profession;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.widgets.MutilRadioGroup;

public class SelectGaoShouFragment extends SafeDialogFragment {

    /**
     * Stay -1 until onCreateView fills them; they then hold the order codes 1 or 2 and a Constants
     * SEX value.
     */
    private int checkedSex = -1;
    private int checkedOrder = -1;

    /**
     * Used only when AppConfig holds no saved choice; the no-argument constructor leaves both at
     * 0.
     */
    private int defaultSex;
    private int defaultOrder;

    /**
     * Kept only in an instance field, so each new instance needs this call before the sure button
     * can report back.
     */
    public void setChooseGaoShouSubmitListener(onChooseGaoShouSubmitListener chooseGaoShouSubmitListener) {
        mChooseGaoShouSubmitListener = chooseGaoShouSubmitListener;
    }

    private onChooseGaoShouSubmitListener mChooseGaoShouSubmitListener;

    public SelectGaoShouFragment() {
    }

    public SelectGaoShouFragment(int defaultOrder, int defaultSex) {

        this.defaultSex = defaultSex;
        this.defaultOrder = defaultOrder;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same dialog style is also used as the window animation in onStart. Being cancelable,
        // a back press closes the dialog without calling the listener.
        setStyle(STYLE_NORMAL, R.style.dialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_gao_shou_fragment, container, false);
        final RelativeLayout select_view = (RelativeLayout) view.findViewById(R.id.select_view);
        final RadioButton selectAll = (RadioButton) view.findViewById(R.id.select_all);
        final RadioButton selectMan = (RadioButton) view.findViewById(R.id.select_man);
        final RadioButton selectWoman = (RadioButton) view.findViewById(R.id.select_woman);
        final RadioButton selectRankFavourable = (RadioButton) view.findViewById(R.id.select_rank_favourable);
        final RadioButton selectRankSales = (RadioButton) view.findViewById(R.id.select_rank_sales);

        final RadioGroup genderGroup = (RadioGroup) view.findViewById(R.id.gender_group);
        final MutilRadioGroup rankGroup = (MutilRadioGroup) view.findViewById(R.id.rank_group);

        TextView textView = (TextView) view.findViewById(R.id.sure);

        // Both stored values must differ from -1 to be used. If either is -1, both are replaced by
        // the defaults and written back; for example a stored rank 2 with gender -1 yields the
        // defaults for both.
        if (AppConfig.gaoShouSelectRank.get() != -1 && AppConfig.gaoShouSelectGender.get() != -1) {
            checkedOrder = AppConfig.gaoShouSelectRank.get();
            checkedSex = AppConfig.gaoShouSelectGender.get();
        } else {
            //无缓存时,使用传入的默认值并保存
            checkedOrder = defaultOrder;
            checkedSex = defaultSex;
            AppConfig.gaoShouSelectRank.put(checkedOrder);
            AppConfig.gaoShouSelectGender.put(checkedSex);
        }

        // A value matching none of the three constants leaves the gender group without a checked
        // button.
        switch (checkedSex) {
            case Constants.SEX_NO_LIMIT://全部
                genderGroup.check(R.id.select_all);
                selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case Constants.SEX_MALE://男性
                genderGroup.check(R.id.select_man);
                selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case Constants.SEX_FEMALE://女性
                genderGroup.check(R.id.select_woman);
                selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                break;
            default:
                break;
        }
        // Only 1 and 2 are recognised; any other order leaves the rank group unchecked.
        switch (checkedOrder) {
            case 1://好评
                rankGroup.check(R.id.select_rank_favourable);
                selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 2://销量
                rankGroup.check(R.id.select_rank_sales);
                selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                break;
            default:
                break;
        }

        // Registered after the initial check calls, so those calls don't trigger it; the switches
        // above set the starting colours instead.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_all:
                        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        break;
                    case R.id.select_man:
                        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        break;
                    case R.id.select_woman:
                        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        break;
                }
            }
        });

        // MutilRadioGroup has its own listener type, but the colouring rule is the same as for
        // gender.
        rankGroup.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_rank_favourable:
                        selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                        selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        break;
                    case R.id.select_rank_sales:
                        selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
                        break;
                }
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no rank button is checked, checkedOrder keeps its starting value, and the
                // same holds for sex. For example, a stored order 3 would be sent back unchanged
                // as 3.
                if (R.id.select_rank_favourable == rankGroup.getCheckedRadioButtonId()) {
                    checkedOrder = 1;
                } else if (R.id.select_rank_sales == rankGroup.getCheckedRadioButtonId()) {
                    checkedOrder = 2;
                }

                if (R.id.select_all == genderGroup.getCheckedRadioButtonId()) {
                    checkedSex = Constants.SEX_NO_LIMIT;
                } else if (R.id.select_man == genderGroup.getCheckedRadioButtonId()) {
                    checkedSex = Constants.SEX_MALE;
                } else if (R.id.select_woman == genderGroup.getCheckedRadioButtonId()) {
                    checkedSex = Constants.SEX_FEMALE;
                }
                // Saved before the callback, so the next instance opened starts from this choice.
                AppConfig.gaoShouSelectRank.put(checkedOrder);
                AppConfig.gaoShouSelectGender.put(checkedSex);

                // A dialog the system re-created has no listener; the choice is then only saved.
                if (mChooseGaoShouSubmitListener != null) {
                    mChooseGaoShouSubmitListener.sure(checkedSex, checkedOrder);
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then no window
        // settings apply.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }

            window.setWindowAnimations(R.style.dialog);
            WindowManager.LayoutParams wlc = window.getAttributes();
            wlc.gravity = Gravity.TOP | Gravity.RIGHT;

            // Sizes are in dp converted to pixels; for example at density 3.0 the window is 690 by
            // 855 px.
            window.setLayout(DensityUtil.dip2px(getContext(), 230), DensityUtil.dip2px(getContext(), 285));
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Writes back the attribute object fetched above, carrying the top-right gravity.
            window.setAttributes(wlc);
        }
    }

    public interface onChooseGaoShouSubmitListener {
        /**
         * The arguments are sex then order, the reverse of the two-argument constructor, which
         * takes order then sex.
         */
        void sure(int sex, int order);
    }
}
