/*
 * Shows a bottom-anchored dialog where the user sets the requirements for an order: a sex
 * preference, a head count, a drink switch, an anonymous switch and, for game orders, one game
 * area picked from tags. The factory methods and setters fill fields that onCreateView reads to
 * build and show or hide each section. Taps go to onClick, which updates those fields and redraws
 * the affected views. On confirm the values are packed into a Bundle and posted through RxBus,
 * under requestCode for a repeat order or under EventType.CODE_RELEASE_DATING_REQUIRE otherwise.
 * setAreaList, setGameArea and setRequestCode only take effect if called before the view is built
 * or before confirm.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.utils.Constants;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.List;

/**
 * Buttons, sex options, the plus and minus icons and the area detail entry all use this one
 * listener, and onClick tells them apart by view id.
 */
public class RequireDialogFragment extends SafeDialogFragment implements View.OnClickListener {


    private TextView tv_demand_female;
    private TextView tv_demand_male;
    private TextView tv_demand_sex;
    private TextView tv_require_value;
    private TextView tv_detail;

    private RelativeLayout rl_game_area;
    private RelativeLayout tltv;
    private RelativeLayout rlAnonymousContainer;
    private RelativeLayout rl_drink_container;

    private RelativeLayout llPeople;
    private SwitchButton mSwitchButtonDrink;
    private SwitchButton mSwitchButtonAnonymous;

    /**
     * -1 means no preference was given. defaultSelectedFemale turns it into SEX_FEMALE when the
     * view is built, so a confirmed Bundle does not carry -1.
     */
    private int sex = -1;
    private int peopleCount = 0;
    /**
     * Upper limit for peopleCount. The plus button never raises the count past it, and
     * checkPeopleCount only shows counts from 1 up to this value.
     */
    private int maxPeopleCount;

    private ImageView iv_add;
    private ImageView iv_sub;

    private boolean isDrink;
    private boolean isAnonymous;

    /**
     * Current state of the drink switch. The user can only change it when isDrink is true, because
     * the switch row is hidden otherwise.
     */
    private boolean isOpenDrink;

    private TagFlowLayout areaTagFlowLayout;

    /**
     * The single selected area. It is written by a tag click or by setGameArea and compared with
     * areaList entries to restore the tag highlight.
     */
    private String gameArea;
    private List<String> areaList;
    /**
     * Used as the RxBus event code only when isAgainOrder is true.
     */
    private int requestCode;

    /**
     * Built lazily on the first game-type view creation and reused on later passes.
     */
    private TagAdapter tagAdapter;

    // 判断是否是游戏订单
    private boolean isGameType = false;

    // 用于判断是否是再来一单进来的, 如果是的话, 原单的性别和人数应该无法被修改
    private boolean isAgainOrder = false;

    /**
     * Saved in onAttach and used in onCreateView to get the LayoutInflater that creates the area
     * tag views.
     */
    private Context mContext;
    private TextView tvSexTitle;
    private LinearLayout llSex;

    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;


    // 普通订单的创建
    public static RequireDialogFragment createInstance(boolean isDrink, int sex,
                                                       int peopleCount, int maxPeopleCount, boolean isOpenDrink, boolean isAnonymous) {
        // Values are stored straight into fields rather than fragment arguments. isGameType and
        // isAgainOrder keep their false defaults, so the game area and repeat-order logic stay
        // off.
        RequireDialogFragment requireDialogFragment = new RequireDialogFragment();
        requireDialogFragment.sex = sex;
        requireDialogFragment.isDrink = isDrink;
        requireDialogFragment.peopleCount = peopleCount;
        requireDialogFragment.maxPeopleCount = maxPeopleCount;
        requireDialogFragment.isOpenDrink = isOpenDrink;
        requireDialogFragment.isAnonymous = isAnonymous;
        return requireDialogFragment;
    }

    // 游戏订单的创建, 以及再来一单
    public static RequireDialogFragment createInstance(boolean isDrink, int sex,
                                                       int peopleCount, int maxPeopleCount, boolean isOpenDrink,
                                                       boolean isAnonymous, boolean isGameType, boolean isAgainOrder) {
        // Same as the short factory, but it also sets isGameType, which enables the area section,
        // and isAgainOrder, which hides the sex, count and anonymous rows and routes the result to
        // requestCode.
        RequireDialogFragment requireDialogFragment = new RequireDialogFragment();
        requireDialogFragment.sex = sex;
        requireDialogFragment.isDrink = isDrink;
        requireDialogFragment.peopleCount = peopleCount;
        requireDialogFragment.maxPeopleCount = maxPeopleCount;
        requireDialogFragment.isOpenDrink = isOpenDrink;

        requireDialogFragment.isAnonymous = isAnonymous;
        requireDialogFragment.isGameType = isGameType;
        requireDialogFragment.isAgainOrder = isAgainOrder;
        return requireDialogFragment;
    }

    /**
     * Must be set before onCreateView for the area section to appear. The list is kept by
     * reference and indexed by tag position.
     */
    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created so the custom theme applies to it.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the DialogFragment puts the returned view into its
        // dialog.
        View root = inflater.inflate(R.layout.dialog_dating_require, container, false);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);

        tv_demand_female = (TextView) root.findViewById(R.id.tv_demand_female);
        tv_demand_male = (TextView) root.findViewById(R.id.tv_demand_male);
        rl_game_area = root.findViewById(R.id.rl_game_area);
        tltv = root.findViewById(R.id.tltv);

        tv_demand_sex = (TextView) root.findViewById(R.id.tv_demand_sex);
        tv_detail = (TextView) root.findViewById(R.id.tv_detail);
        llSex = (LinearLayout) root.findViewById(R.id.ll_sex);
        tvSexTitle = (TextView) root.findViewById(R.id.tv_sex_title);

        llPeople = (RelativeLayout) root.findViewById(R.id.rl_people);

        rlAnonymousContainer = (RelativeLayout) root.findViewById(R.id.rl_anonymous_container);

        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        tv_detail.setOnClickListener(this);

        // Must run after the three sex views are looked up, because the *Set methods restyle them.
        defaultSelectedFemale();

        iv_add = (ImageView) root.findViewById(R.id.iv_add);
        iv_sub = (ImageView) root.findViewById(R.id.iv_sub);

        tv_require_value = (TextView) root.findViewById(R.id.tv_require_value);

        // Called only after iv_add, iv_sub and tv_require_value are assigned, since it uses all
        // three. For example, with count 0 and max 3 the text keeps its layout value, plus is
        // enabled and minus is disabled.
        checkPeopleCount();

        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);

        rl_drink_container = (RelativeLayout) root.findViewById(R.id.rl_drink_container);

        areaTagFlowLayout = root.findViewById(R.id.choose_area);

        mSwitchButtonDrink = (SwitchButton) root.findViewById(R.id.sb_dating_drink);
        mSwitchButtonAnonymous = root.findViewById(R.id.sb_dating_anonymous);

        // The drink row is shown only for drink orders. The listener keeps isOpenDrink in step
        // with the switch.
        if (isDrink) {
            rl_drink_container.setVisibility(View.VISIBLE);
            mSwitchButtonDrink.setChecked(isOpenDrink);
            mSwitchButtonDrink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    isOpenDrink = isChecked;
                }
            });
        } else {
            rl_drink_container.setVisibility(View.GONE);
        }

        // The initial state is set before the listener is attached, so this setChecked call cannot
        // reach isAnonymous or mOnCheckedChangeListener.
        mSwitchButtonAnonymous.setChecked(isAnonymous);
        mSwitchButtonAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The field is updated before the external listener is notified, so the listener
                // sees the new state if it reads back.
                isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });

        // For non-game orders none of the visibility below is touched, and the views keep the
        // visibility the layout gives them.
        if (isGameType) {
            // 是否是再来一单
            if (isAgainOrder) {
                tvSexTitle.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);
                llPeople.setVisibility(View.GONE);
                rlAnonymousContainer.setVisibility(View.GONE);
            } else {
                tvSexTitle.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.VISIBLE);
                llPeople.setVisibility(View.VISIBLE);
                rlAnonymousContainer.setVisibility(View.VISIBLE);
            }

            if (areaList != null && areaList.size() > 0) {
                // With 1 to 3 areas the tags are shown at once. With 4 or more only tv_detail is
                // shown, and the tags appear when it is tapped.
                if (areaList.size() < 4) {
                    tv_detail.setVisibility(View.GONE);
                    areaTagFlowLayout.setVisibility(View.VISIBLE);
                } else {
                    tv_detail.setVisibility(View.VISIBLE);
                }

                rl_game_area.setVisibility(View.VISIBLE);
                tltv.setVisibility(View.VISIBLE);

                if (tagAdapter == null) {
                    this.areaList = areaList;
                    final LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    tagAdapter = new TagAdapter<String>(areaList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String region) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_area_tag,
                                    areaTagFlowLayout, false);
                            tv.setText(region);
                            return tv;
                        }
                    };
                    // Together with the click handler, this limits the layout to one highlighted
                    // tag.
                    areaTagFlowLayout.setMaxSelectCount(1);
                    areaTagFlowLayout.setAdapter(tagAdapter);
                    areaTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Clearing first and then selecting keeps exactly one tag highlighted.
                            // gameArea takes that tag's text, and returning true marks the click
                            // as handled.
                            tagAdapter.clearSelectList();
                            tagAdapter.setSelectedList(position);
                            gameArea = areaList.get(position);
                            return true;
                        }
                    });

                } else {
                    tagAdapter.notifyDataChanged();
                }

                // Restores the highlight for a preset gameArea. For example, with areas [A, B, C]
                // and gameArea "B", index 1 is selected. A null gameArea matches nothing.
                if (tagAdapter != null) {
                    tagAdapter.clearSelectList();
                    for (int i = 0; i < areaList.size(); i++) {
                        if (areaList.get(i).equals(gameArea)) {
                            tagAdapter.setSelectedList(i);
                        }
                    }
                }

            } else {
                rl_game_area.setVisibility(View.GONE);
                tltv.setVisibility(View.GONE);
                tv_detail.setVisibility(View.GONE);
            }
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist by onStart.
        // Outside touches do not dismiss the dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Bottom gravity with full width and wrap height places the dialog as a sheet along
            // the bottom edge, and the transparent background lets the layout's own shape show.
            wlp.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // A game order with a non-empty area list needs a chosen area. Without one, a toast is
            // shown and the dialog stays open.
            if (isGameType && TextUtils.isEmpty(gameArea) && areaList != null && areaList.size() > 0) {
                ToastUtils.showToast("请选择游戏大区");
                return;
            }
            // Every field is read after dismiss, but the fields stay intact, so the Bundle still
            // gets the current values.
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("sex", sex);
            bundle.putInt("peopleCount", peopleCount);
            bundle.putBoolean("isDrink", isDrink);
            bundle.putBoolean("isOpenDrink", isOpenDrink);
            // The gameArea key is present only for game orders with a chosen area, so receivers
            // must allow for it being missing.
            if (isGameType && !TextUtils.isEmpty(gameArea)) {
                bundle.putString("gameArea", gameArea);
            }
            bundle.putBoolean("isAnonymous", isAnonymous);
            if (isAgainOrder) {
                RxBus.get().post(requestCode, bundle);
            } else {
                RxBus.get().post(EventType.CODE_RELEASE_DATING_REQUIRE, bundle);
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_demand_female) {
            femaleSet();
        } else if (id == R.id.tv_demand_male) {
            maleSet();
        } else if (id == R.id.tv_demand_sex) {
            allSet();
        } else if (id == R.id.iv_add) {
            // The count is capped at the max. For example, with max 3 and count 3 a tap leaves it
            // at 3.
            if (peopleCount < maxPeopleCount) {
                peopleCount++;
            }
            checkPeopleCount();
        } else if (id == R.id.iv_sub) {
            // There is no floor here. checkPeopleCount disables iv_sub once the count is 1 or
            // less, so taps cannot push it lower.
            peopleCount--;
            checkPeopleCount();
        } else if (id == R.id.tv_detail) {
            // setAreaList is given the field's own list, so the list is unchanged. Only the tag
            // layout's visibility changes.
            areaTagFlowLayout.setVisibility(View.VISIBLE);
            setAreaList(areaList);
            if (!TextUtils.isEmpty(gameArea)) {
                setGameArea(gameArea);
                // 等待标签布局显示后再恢复已选大区
                areaTagFlowLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread after the 10 ms delay. gameArea is known to be
                        // non-empty here because of the check above.
                        for (int i = 0; i < areaList.size(); i++) {
                            if (gameArea.equals(areaList.get(i))) {
                                tagAdapter.setSelectedList(i);
                            }
                        }
                    }
                }, 10);
            }
        }
    }


    /**
     * If called before onCreateView, the restore loop there highlights the matching tag.
     */
    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    /**
     * Chooses no limit. The pill background and white text go to tv_demand_sex, and the two
     * circles are reset, so one option stays highlighted.
     */
    private void allSet() {
        sex = Constants.SEX_NO_LIMIT;
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * Needs an attached fragment because getContext is used to resolve colors. It is public, so
     * callers can also use it once the view exists.
     */
    public void femaleSet() {
        sex = Constants.SEX_FEMALE;
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_female.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    /**
     * Mirror of femaleSet for SEX_MALE. Both reset tv_demand_sex to its unselected pill.
     */
    public void maleSet() {
        sex = Constants.SEX_MALE;
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }


    /**
     * Maps sex to a highlighted option: SEX_MALE goes to male, SEX_FEMALE or -1 goes to female,
     * and any other value, SEX_NO_LIMIT included, goes to the no-limit option.
     */
    public void defaultSelectedFemale() {
        if (sex == Constants.SEX_MALE) {
            maleSet();
        } else if (sex == Constants.SEX_FEMALE || sex == -1) {
            femaleSet();
        } else {
            allSet();
        }
    }

    /**
     * The text is updated only for counts from 1 to the max, so out-of-range values leave the last
     * shown number. Plus stays enabled while the count is at most the max, and minus is enabled
     * above 1. For example, with count 1 and max 3, "1" is shown, plus is enabled and minus is
     * disabled.
     */
    public void checkPeopleCount() {
        if (peopleCount > 0 && peopleCount <= maxPeopleCount) {
            tv_require_value.setText(String.valueOf(peopleCount));
        }
        iv_add.setEnabled(peopleCount <= maxPeopleCount);
        iv_sub.setEnabled(peopleCount > 1);
    }


    /**
     * Must be set before confirm for repeat orders, because onClick posts under this code.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
