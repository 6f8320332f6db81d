/*
 * Binds a servicer skill record and a click handler onto the service skill screen's views. The
 * constructor gathers 50 views into an array by layout tag and by id, hands them to the
 * superclass, then marks everything dirty. setInfo and setEventHandler each store their value, set
 * one dirty bit and request a rebind. executeBindings later snapshots those bits and pushes text,
 * the avatar, age/sex and click listeners only for the parts whose bits are set. The two listener
 * classes forward clicks to the handler and are reused across rebinds.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class FragmentServiceSkillBindingImpl extends FragmentServiceSkillBinding  {

    /**
     * No included layouts exist, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 49 of the bindings array. Views without an entry here
        // (slots 0 to 13) are located by their layout tags instead, which is why the constructor
        // clears exactly those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_indicator, 14);
        sViewsWithIds.put(R.id.service_skill_content, 15);
        sViewsWithIds.put(R.id.service_skill_scroll, 16);
        sViewsWithIds.put(R.id.skill_video, 17);
        sViewsWithIds.put(R.id.info_rl, 18);
        sViewsWithIds.put(R.id.ll_info, 19);
        sViewsWithIds.put(R.id.self_info_rl, 20);
        sViewsWithIds.put(R.id.split_lasttime, 21);
        sViewsWithIds.put(R.id.voice_time, 22);
        sViewsWithIds.put(R.id.order_info_rl, 23);
        sViewsWithIds.put(R.id.skill_game_area_rl, 24);
        sViewsWithIds.put(R.id.skill_game_area_tv, 25);
        sViewsWithIds.put(R.id.skill_tv, 26);
        sViewsWithIds.put(R.id.skill_prove_tv, 27);
        sViewsWithIds.put(R.id.skill_prove_rv, 28);
        sViewsWithIds.put(R.id.rl_attitude, 29);
        sViewsWithIds.put(R.id.tv_impression_title, 30);
        sViewsWithIds.put(R.id.tv_grade, 31);
        sViewsWithIds.put(R.id.ll_manner_detail, 32);
        sViewsWithIds.put(R.id.iv_star_01, 33);
        sViewsWithIds.put(R.id.iv_star_02, 34);
        sViewsWithIds.put(R.id.iv_star_03, 35);
        sViewsWithIds.put(R.id.iv_star_04, 36);
        sViewsWithIds.put(R.id.iv_star_05, 37);
        sViewsWithIds.put(R.id.skill_attitude_view, 38);
        sViewsWithIds.put(R.id.bottom_view, 39);
        sViewsWithIds.put(R.id.ll_bottom_btn, 40);
        sViewsWithIds.put(R.id.ll_bottom_btns, 41);
        sViewsWithIds.put(R.id.btn_bottom_wish, 42);
        sViewsWithIds.put(R.id.btn_bottom_choose_user, 43);
        sViewsWithIds.put(R.id.btn_bottom_wish_all, 44);
        sViewsWithIds.put(R.id.btn_bottom_choose_user_all, 45);
        sViewsWithIds.put(R.id.toolbar_two, 46);
        sViewsWithIds.put(R.id.actionbar_back, 47);
        sViewsWithIds.put(R.id.actionbar_title, 48);
        sViewsWithIds.put(R.id.actionbar_right, 49);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private com.torlenor.xiaoju.databinding.FragmentServiceSkillBindingImpl.OnClickListenerImpl mEventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener;
    /**
     * Both cached listener objects are created on the first bind that has a non-null handler and
     * are reused afterwards; each rebind only swaps the handler held inside them.
     */
    private com.torlenor.xiaoju.databinding.FragmentServiceSkillBindingImpl.OnClickListenerImpl1 mEventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's hierarchy into a 50-slot array, with index 0 the root
     * FrameLayout and 1 to 49 the other views; the private constructor then unpacks that array.
     */
    public FragmentServiceSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentServiceSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in index order, and each
        // cast picks that slot's view type; 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[39]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[45]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[42]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[44]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.torlenor.xiaoju.widgets.FrameImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (com.torlenor.xiaoju.widgets.AdvanceScrollView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.torlenor.xiaoju.servicer.servicespace.widget.SkillVideoView) bindings[17]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[46]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the lookup tags of slots 0 to 13 once those views are mapped; views found by id
        // keep their tags.
        this.headIcon.setTag(null);
        this.introVoice.setTag(null);
        this.labelTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumTv.setTag(null);
        this.orderRateTv.setTag(null);
        this.serviceSpaceRl.setTag(null);
        this.skillGameAreaInfo.setTag(null);
        this.skillInfo.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLastTime.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        this.voicefl.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x4 bit. That bit falls inside both the 0x5 and 0x6
                // masks in executeBindings, so every block runs, including the frame animation
                // setup that only this bit triggers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 10 goes to setInfo and 28 goes to setEventHandler, the same
        // ids those setters report through notifyPropertyChanged. Any other id returns false, so
        // the caller knows the variable was not taken; a value of the wrong type fails the cast.
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServicerSkillInfo) variable);
        }
        else if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServicerSkillInfo Info) {
        // The field is written before the bit is set, so the scheduled pass reads the new value.
        // The 0x1 bit reaches only the text and image block: 0x1 & 0x5 = 0x1 runs it, while 0x1 &
        // 0x6 = 0 leaves the listeners untouched.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler EventHandler) {
        // The 0x2 bit alone reaches only the listener blocks: 0x2 & 0x6 = 0x2, while 0x2 & 0x5 =
        // 0.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never trigger a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter called while the views are being
        // updated therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep null or 0 unless filled below. A null info or a null userinfo therefore
        // pushes null text, a null image url and sex 0 to the views.
        java.lang.String infoGetAge = null;
        int infoSex = 0;
        java.lang.String infoUserinfoFace_url = null;
        java.lang.String infoUserinfoNickname = null;
        java.lang.String infoIntro = null;
        com.torlenor.xiaoju.servicer.model.UserInfo infoUserinfo = null;
        java.lang.String infoLogin_time = null;
        java.lang.String infoLevel = null;
        com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler eventHandler = mEventHandler;
        com.torlenor.xiaoju.databinding.FragmentServiceSkillBindingImpl.OnClickListenerImpl eventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener = null;
        com.torlenor.xiaoju.databinding.FragmentServiceSkillBindingImpl.OnClickListenerImpl1 eventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener = null;
        java.lang.String infoGame_area = null;
        java.lang.String infoDistance = null;
        java.lang.String infoOrder_num = null;
        java.lang.String infoGood_rate = null;
        com.torlenor.xiaoju.servicer.model.ServicerSkillInfo info = mInfo;

        // 0x5 combines the info bit with the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (info != null) {
                    // read info.game_area
                    infoGame_area = info.game_area;
                    // read info.intro
                    infoIntro = info.intro;
                    // read info.userinfo
                    infoUserinfo = info.userinfo;
                    // read info.login_time
                    infoLogin_time = info.login_time;
                    // read info.level
                    infoLevel = info.level;
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.order_num
                    infoOrder_num = info.order_num;
                    // read info.good_rate
                    infoGood_rate = info.good_rate;
                }


                // This check comes after the info block because infoUserinfo is read there.
                if (infoUserinfo != null) {
                    // read info.userinfo.sex
                    infoSex = infoUserinfo.sex;
                    // read info.userinfo.nickname
                    infoUserinfoNickname = infoUserinfo.nickname;
                    // read info.userinfo.face_url
                    infoUserinfoFace_url = infoUserinfo.face_url;
                    // read info.userinfo.Age
                    infoGetAge = infoUserinfo.getAge();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler both locals stay null, which clears the click listeners
                // further down. Otherwise each cached listener is created once, and setValue
                // points it at the current handler and returns that same object.
                if (eventHandler != null) {
                    // read eventHandler::onClickServiceSpace
                    eventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener = (((mEventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickSkillVoice
                    eventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener = (((mEventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Applies the values read above under the same 0x5 mask, so an info-only change never
            // touches the listeners.
            ImageBindingAdapter.loadImage(this.headIcon, infoUserinfoFace_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, infoLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumTv, infoOrder_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderRateTv, infoGood_rate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skillGameAreaInfo, infoGame_area);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skillInfo, infoIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastTime, infoLogin_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoUserinfoNickname);
            AgeSexViewAdapter
.setAgeSex(this.tvSexAge, infoGetAge, infoSex);
        }
        // Only a full invalidation sets 0x4, and the drawable is a fixed resource. The frame
        // animation is therefore installed once per invalidateAll rather than on every info
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            FrameAnimAdapter
.setFrameAnimation(this.introVoice, getDrawableFromResource(this.introVoice, R.drawable.game_voice_from_icon));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When no handler is set, null is passed here, which removes any earlier listener from
            // both views.
            this.serviceSpaceRl.setOnClickListener(((android.view.View.OnClickListener)eventHandlerOnClickServiceSpaceAndroidViewViewOnClickListener));
            this.voicefl.setOnClickListener(((android.view.View.OnClickListener)eventHandlerOnClickSkillVoiceAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler value;
        /**
         * Returns null for a null handler so that the caller installs no listener; otherwise it
         * returns itself.
         */
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler's onClickServiceSpace.
            this.value.onClickServiceSpace(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler value;
        /**
         * Works like OnClickListenerImpl.setValue: null in gives null out, otherwise it returns
         * itself.
         */
        public OnClickListenerImpl1 setValue(com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler's onClickSkillVoice.
            this.value.onClickSkillVoice(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
