/*
 * Shows one servicer's skill detail page and starts orders, wish-list changes and block or report
 * actions from it. onActivityCreated calls loadData, which either re-renders the cached
 * mServicerSkillInfo or asks ServiceSkillViewModel to fetch it from mUrl and mPostData. setData
 * then lays out the video, voice intro, proof images, rating stars and bottom buttons. isSelf,
 * which compares the logged-in uid with mUid, decides whether the page gets owner controls (edit)
 * or visitor controls (order, wish, block, report). Setting mServicerSkillInfo to null and calling
 * loadData forces a fresh fetch, and RxBus subscribers use that to reload, close the page or
 * update the wish button.
 */
package com.torlenor.xiaoju.servicer.servicespace.professional

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.anbetter.log.MLog
import com.dating.rxbus.RxBus
import com.dating.rxbus.annotation.Subscribe
import com.dating.rxbus.thread.ThreadMode
import com.facebook.fresco.helper.photoview.PhotoX
import com.facebook.fresco.helper.utils.DensityUtil
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment
import com.solnevel.beyond.permission.OnPermission
import com.solnevel.beyond.permission.XPermissions
import com.solnevel.beyond.rxview.RxView
import com.torlenor.klog.KLog
import com.torlenor.xiaoju.R
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity
import com.torlenor.xiaoju.callback.SyncMessageCount
import com.torlenor.xiaoju.chat.voice.play.OnMediaPlayerListener
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager
import com.torlenor.xiaoju.common.EventType
import com.torlenor.xiaoju.common.HeadsetPlugReceiver
import com.torlenor.xiaoju.common.model.AjaxResultBlock
import com.torlenor.xiaoju.common.model.CategoryInfo
import com.torlenor.xiaoju.customer.model.FirstPayAlert
import com.torlenor.xiaoju.customer.model.PriceChanged
import com.torlenor.xiaoju.databinding.FragmentServiceSkillBinding
import com.torlenor.xiaoju.dialog.ConfirmDialog
import com.torlenor.xiaoju.dialog.VideoChatFirstPayInSpaceDialog
import com.torlenor.xiaoju.nav.Navigator
import com.torlenor.xiaoju.network.model.CallbackInfo
import com.torlenor.xiaoju.order.DrawableCenterButton
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment
import com.torlenor.xiaoju.servicer.adapter.ServiceSkillProveAdapter
import com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler
import com.torlenor.xiaoju.servicer.model.BottomRightButton
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSkillView
import com.torlenor.xiaoju.servicer.servicespace.viewmodel.ServiceSkillViewModel
import com.torlenor.xiaoju.servicer.wish.model.WishButton
import com.torlenor.xiaoju.sharedpreference.AppConfig
import com.torlenor.xiaoju.utils.CollectManager
import com.torlenor.xiaoju.utils.DeviceUtils
import com.torlenor.xiaoju.utils.PermissionUtil
import com.torlenor.xiaoju.utils.ToastUtils
import com.torlenor.xiaoju.videochat.util.VideoChatConsts
import com.torlenor.xiaoju.web.model.ParamUtils

/**
 *  邀约技能详情页面
 */
class ProfessionalSkillFragment : BaseVdbMvvmFragment<ServicerSkillInfo, ServiceSkillView, ServiceSkillViewModel, FragmentServiceSkillBinding>(),
    ServiceSkillView, ServiceSkillEventHandler {
    /**
     * Cached detail. While it is non-null, loadData re-renders it without a request. refreshData
     * and the price-change dialog clear it to force a reload.
     */
    private var mServicerSkillInfo: ServicerSkillInfo? = null
    //传递过来的url 和PostData 获取详情时需要
    private var mUrl: String? = null
    /**
     * Raw post data from the bundle. It is sent with mUrl to load the skill, and onOrderBtnClick
     * parses "_sid" from it when mSid is empty.
     */
    private var mPostData: String? = null
    private var mFrom: String? = null
    /**
     * The value "home" makes onClickServiceSpace go back instead of opening the service space. An
     * empty value makes onOrderBtnClick fill it from mPostData.
     */
    private var mSid: String? = null
    /**
     * Uid of the servicer whose skill is shown. isSelf compares it with the logged-in uid, and it
     * is passed to order, collect and block calls.
     */
    private var mUid: String? = null
    /**
     * Starts with the bundle value. onBtnClick overwrites it in the "grab_list" case, based on the
     * button text.
     */
    private var mIsVideoOrder: Boolean = false
    /**
     * Chooses the category-based order route in onOrderBtnClick when it is non-null and the
     * skill's category_id is not -1.
     */
    private var mCategoryInfo: CategoryInfo? = null
    /**
     * Copied from call_video_price in setData and passed to addCreateOrder when a non-grab order
     * is created.
     */
    private var mCallVideoPrice: String? = null

    //首次开通视频聊天 并点击视频聊天dialog
    private var mFirstPayInSpaceDialog: VideoChatFirstPayInSpaceDialog? = null

    //订单变价dialog----去下单按钮
    private var mConfirmDialog: ConfirmDialog? = null

    /**
     * Returns a new, unshared view model on each call.
     */
    override fun createViewModel(): ServiceSkillViewModel {
        return ServiceSkillViewModel()
    }

    companion object {
        /**
         * Copies the bundle values straight into fields rather than keeping them as arguments. A
         * missing key leaves the field null, or false for EXTRA_IS_VIDEO_TYPE.
         */
        fun newInstance(bundle: Bundle): ProfessionalSkillFragment {
            val fragment = ProfessionalSkillFragment()
            fragment.mPostData = bundle.getString("EXTRA_POST_DATA")
            fragment.mUrl = bundle.getString("EXTRA_URL")
            fragment.mFrom = bundle.getString("EXTRA_FROM_DATA")
            fragment.mSid = bundle.getString("_sid")
            fragment.mUid = bundle.getString("mUid")
            fragment.mIsVideoOrder = bundle.getBoolean("EXTRA_IS_VIDEO_TYPE")
            fragment.mCategoryInfo = bundle.getParcelable("mCategoryInfo")
            return fragment
        }
    }

    /**
     * Hides the host's action bar, because the layout draws its own toolbar (toolbarTwo) over the
     * content.
     */
    override fun rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Toolbar starts transparent with no title. The scroll listener switches it to an opaque bar
     * once the content scrolls far enough.
     */
    private fun setupViews() {
        mBinding.skillVideo.setNeedHind(true)
        mBinding.skillVideo.setScaleScreen(true)
        mBinding.toolbarTwo.title = ""
        mBinding.actionbarTitle.visibility = View.GONE

        // Back arrow leaves the page through the navigator, not through the fragment manager.
        RxView.clicks(mBinding.actionbarBack) {
            Navigator.goBack()

        }
        // Owners open the skill's edit_url in a web page. Visitors get the block and report menu.
        RxView.clicks(mBinding.actionbarRight) {
            if (isSelf()) {
                Navigator.goToWebFragment(mServicerSkillInfo?.edit_url, "")
            } else {
                showReportBlackMenu()
            }
        }

        // Records every scroll offset in mScrollY so recordState and setData can restore it. The
        // switch point is 360dp in pixels; at density 3 that is 1080 px, so an offset of 1100
        // gives the opaque bar.
        mBinding.serviceSkillScroll.setOnScrollListener {
            mScrollY = it
            if (it > DensityUtil.dip2px(mContext, 360f)) {
                mBinding.toolbarTwo.background = ContextCompat.getDrawable(mContext, R.drawable.actionbar_bg)
                mBinding.actionbarTitle.visibility = View.VISIBLE
                mBinding.actionbarBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.actionbar_back_black))
                // Only the owner's right button is swapped, because setData hides that button for
                // visitors.
                if (isSelf()) {
                    mBinding.actionbarRight.background = ContextCompat.getDrawable(mContext, R.drawable.pub_bianji)
                }
            } else {
                mBinding.toolbarTwo.background = ContextCompat.getDrawable(mContext, R.drawable.transparent)
                mBinding.actionbarBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.space_actionbar_back_selector))
                mBinding.actionbarTitle.visibility = View.GONE
                if (isSelf()) {
                    mBinding.actionbarRight.background = ContextCompat.getDrawable(mContext, R.drawable.space_edit_selector)
                }
            }
        }
    }


    /**
     * Saves the scroll offset, so the delayed scroll in setData can return the user to the same
     * place.
     */
    override fun recordState(outState: Bundle) {
        super.recordState(outState)
        outState.putInt("scrollY", mScrollY)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // With no saved bundle the offset is 0, and setData then scrolls by -2, which has no
        // visible effect at the top.
        mScrollY = savedInstanceState?.getInt("scrollY") ?: 0
    }

    private var mScrollY = 0

    override fun onResume() {
        super.onResume()
        mBinding.skillVideo.onResumeVideo()
    }

    /**
     * Stops the video, the voice animation and any playing voice, and releases the player. Voice
     * playback therefore never outlives a pause.
     */
    override fun onPause() {
        super.onPause()
        mBinding.skillVideo.onPauseVideo()
        mBinding.introVoice.stop()
        VoicePlayManager.get().stopVoice()
        VoicePlayManager.get().release()
    }

    /**
     * Dismisses both dialogs before the view goes away and nulls them, so a later show builds
     * fresh instances. It also undoes the translucent status bar set in onActivityCreated.
     */
    override fun onDestroyView() {
        mPageFragmentHost?.translucentStatusBar(false)
        if (null != mFirstPayInSpaceDialog) {
            mFirstPayInSpaceDialog!!.dismiss()
            mFirstPayInSpaceDialog = null
        }
        if (null != mConfirmDialog) {
            mConfirmDialog!!.dismiss()
            mConfirmDialog = null
        }

        super.onDestroyView()
    }
    /**
     * Pairs with registerHeadsetPlugReceiver. Unregistering only when the receiver is non-null
     * keeps a second call from unregistering twice.
     */
    override fun onDestroy() {
        if (null != headsetPlugReceiver) {
            if (mContext != null) {
                mContext!!.unregisterReceiver(headsetPlugReceiver)
            }
            headsetPlugReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Sets the status bar and registers the receiver before the first load, so both are in place
     * when setData first runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPageFragmentHost?.translucentStatusBar(true)
        registerHeadsetPlugReceiver()
        KLog.i("mIsVideoOrder = $mIsVideoOrder")
        KLog.i("mCategoryInfo = $mCategoryInfo")
        loadData(false)
    }

    /**
     * pullToRefresh is ignored. A cached detail is redrawn at once; otherwise a loading state is
     * shown and the view model requests the detail from mUrl and mPostData.
     */
    override fun loadData(pullToRefresh: Boolean) {
        if (mServicerSkillInfo != null) {
            setData(mServicerSkillInfo)
        } else {
            showLoading(false)
            viewModel.loadSkill(mUrl, mPostData)
        }
    }

    /**
     * Renders the whole page from one detail object and caches it. Because loadData also calls it
     * with the cached object, every step here must be safe to repeat.
     */
    override fun setData(data: ServicerSkillInfo?) {
        super.setData(data)
        mServicerSkillInfo = data

        // Default aspect is square, 720 by 720, used when there is no video or no size string.
        var videoWidth = 720
        var videoHight = 720
        if (mServicerSkillInfo?.video != null) {
            if (!TextUtils.isEmpty(mServicerSkillInfo?.video?.size)) {
                // size is expected as "width,height"; for example "540,960" gives width 540 and
                // height 960.
                val split = mServicerSkillInfo?.video?.size?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

                // A missing entry falls back to 720 through the elvis operator. A non-numeric
                // entry also falls back to 720.
                videoWidth = split?.getOrNull(0)?.toIntOrNull() ?: 720
                videoHight = split?.getOrNull(1)?.toIntOrNull() ?: 720
            }
        }

        mBinding.skillVideo.setVideoScreenWidth(videoWidth, videoHight)
        val layoutParams = mBinding.skillVideo.layoutParams as LinearLayout.LayoutParams
        val videoWidthPx = DeviceUtils.dipToPX(mContext, videoWidth)
        val videoHeightPx = DeviceUtils.dipToPX(mContext, videoHight)
        val displayWidth = DensityUtil.getDisplayWidth(mContext)
        // Keeps the video's aspect ratio at full screen width. Both sides go through the same dp
        // conversion, so for "540,960" on a 1080 px wide screen at density 3 the height is 1080 *
        // 2880 / 1620 = 1920 px, using integer division.
        layoutParams.height = displayWidth * videoHeightPx / videoWidthPx
        layoutParams.width = displayWidth
        mBinding.skillVideo.layoutParams = layoutParams
        //刷新视频
        mBinding.skillVideo.setSkillVideoList(mServicerSkillInfo?.video, null)

        // Kept so checkPermission can send it with addCreateOrder.
        mCallVideoPrice = mServicerSkillInfo?.call_video_price

        // Bottom buttons are offered only to visitors; for the owner, setBtnInfo hides the bottom
        // area.
        setBtnInfo(mBinding, !isSelf(), mServicerSkillInfo?.bottom_button, mServicerSkillInfo?.wish_btn)
        //根据情况设置 技能编辑和愿望单的显示隐藏
        if (isSelf()) {
            // Owner view: the self-info row is hidden, so llInfo is centred vertically in its
            // parent, and the edit button appears.
            val params = mBinding.llInfo.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            mBinding.llInfo.layoutParams = params
            mBinding.selfInfoRl.visibility = View.GONE
            mBinding.actionbarRight.visibility = View.VISIBLE
            mBinding.actionbarRight.background = ContextCompat.getDrawable(mContext, R.drawable.space_edit_selector)
        } else {
            mBinding.selfInfoRl.visibility = View.VISIBLE
            mBinding.actionbarRight.visibility = View.GONE
        }

        // skill_type "4" shows the game-area row and the voice row only when those fields are
        // non-empty. voice is split on commas; when it has exactly two parts, the second is shown
        // as seconds, so a second part of "15" displays as 15''.
        if (TextUtils.equals(mServicerSkillInfo?.skill_type, 4.toString())) {
            //没有游戏区时隐藏游戏区一栏
            if (TextUtils.isEmpty(mServicerSkillInfo?.game_area)) {
                mBinding.skillGameAreaRl.visibility = View.GONE
            } else {
                mBinding.skillGameAreaRl.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(mServicerSkillInfo?.voice)) {
                mBinding.voicefl.visibility = View.GONE
            } else {
                mBinding.voicefl.visibility = View.VISIBLE
            }
            val split = mServicerSkillInfo?.voice?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (null != split) {
                // With any other part count, voiceTime keeps its existing text.
                if (split.size == 2) {
                    mBinding.voiceTime.text = split[1] + "''"
                }
            }
        } else if (TextUtils.equals(3.toString(), mServicerSkillInfo?.skill_type)) {
            mBinding.skillGameAreaRl.visibility = View.GONE
            mBinding.voicefl.visibility = View.GONE
        }
        // The distance label and its separator are shown or hidden together.
        if (TextUtils.isEmpty(mServicerSkillInfo?.distance)) {
            mBinding.tvDistance.visibility = View.GONE
            mBinding.splitLasttime.visibility =View.GONE
        } else {
            mBinding.tvDistance.visibility = View.VISIBLE
            mBinding.splitLasttime.visibility =View.VISIBLE
        }

        //证明 data
        val layoutManager = LinearLayoutManager(mContext)
        // Proof thumbnails scroll horizontally.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Thumbnails come from small_img, but a tap opens the full img list at the tapped
        // position. The two lists are therefore expected to share indices.
        if (mServicerSkillInfo?.small_img != null) {
            val serviceSkillProveAdapter = ServiceSkillProveAdapter(mContext, mServicerSkillInfo?.small_img)
            serviceSkillProveAdapter.setClick(object : ServiceSkillProveAdapter.onClickListener {
                override fun onClick(picStr: String?, position: Int) {
                    if (null != mServicerSkillInfo?.img) {
                        // img is cast to ArrayList because the photo browser takes that type.
                        PhotoX.with(mContext, PhotoBrowseActivity::class.java)
                            .setPhotoStringList(mServicerSkillInfo?.img as ArrayList<String>)
                            .setCurrentPosition(position)
                            .start()
                    }
                }
            })
            mBinding.skillProveRv.adapter = serviceSkillProveAdapter
            mBinding.skillProveRv.layoutManager = layoutManager
        }
        // Data binding is given the detail after the manual visibility changes.
        // executePendingBindings below applies it at once instead of on the next frame.
        mBinding.info = mServicerSkillInfo
        // The grade drives the stars. Tags fill the attitude view, and the attitude row is hidden
        // only when both tags and manner_detail are null.
        if (mServicerSkillInfo?.comment != null) {
            mServicerSkillInfo?.let {
                it.comment?.let { comment -> setCommentScore(comment.comment_grade) }
                if (it.comment?.tags != null) {
                    mBinding.skillAttitudeView.setTagData(mServicerSkillInfo?.comment)
                }
                if (it.comment?.tags == null && it.comment?.manner_detail == null) {
                    mBinding.rlAttitude.visibility = View.GONE
                }
            }
        }
        // The layout's click handlers call back into this fragment, such as onClickSkillVoice and
        // onClickServiceSpace.
        mBinding.eventHandler = this
        mBinding.executePendingBindings()
        //延时恢复之前的滚动位置
        mHandler.postDelayed({
            // Runs after 100 ms so the new layout has been measured. The scroll is relative to the
            // current position; a saved offset of 800 scrolls by 798 px.
            mBinding.serviceSkillScroll.smoothScrollBy(0, mScrollY - 2)
        }, 100)
    }

    /**
     * @param view             页面绑定
     * @param isBtnShow        true：显示按钮  false：不显示按钮
     * @param bottom_button    立即下单按钮
     * @param wish_btn         愿望单按钮
     */
    fun setBtnInfo(view: FragmentServiceSkillBinding, isBtnShow: Boolean, bottom_button: BottomRightButton?, wish_btn: WishButton?) {
        // Buttons show only when isBtnShow is true and at least one button model exists. Both
        // present gives the split row, llBottomBtns. Exactly one present gives that button's
        // full-width variant. Otherwise the whole bottom area is hidden.
        if (isBtnShow && (bottom_button != null || wish_btn != null)) {//显示按钮
            view.bottomView.visibility = View.VISIBLE
            if (bottom_button != null && wish_btn != null) {//立即下单/咨询 和 愿望单两按钮都显示
                //既展示立即购买  又展示心愿单
                view.llBottomBtn.visibility = View.VISIBLE
                // Full-width variants are hidden so only the split-row pair is visible.
                view.btnBottomChooseUserAll.visibility = View.GONE
                view.btnBottomWishAll.visibility = View.GONE
                view.llBottomBtns.visibility = View.VISIBLE

                //愿望单
                setBottomWishBtn(wish_btn, view.btnBottomWish)
                //立即下单   关注  咨询
                setBottomChooseBtn(bottom_button, view.btnBottomChooseUser)
            } else if (bottom_button != null && wish_btn == null) {//只显示立即下单【咨询】按钮
                view.llBottomBtn.visibility = View.VISIBLE
                view.llBottomBtns.visibility = View.GONE
                view.btnBottomWishAll.visibility = View.GONE
                view.btnBottomChooseUserAll.visibility = View.VISIBLE
                // The order button takes the whole width when there is no wish button.
                setBottomChooseBtn(bottom_button, view.btnBottomChooseUserAll)
            } else if (bottom_button == null && wish_btn != null) {//只显示愿望单按钮
                view.llBottomBtn.visibility = View.VISIBLE
                view.llBottomBtns.visibility = View.GONE
                view.btnBottomChooseUserAll.visibility = View.GONE
                view.btnBottomWishAll.visibility = View.VISIBLE
                // The wish button takes the whole width when there is no order button.
                setBottomWishBtn(wish_btn, view.btnBottomWishAll)
            }
        } else {//不显示按钮
            view.llBottomBtns.visibility = View.GONE
            view.btnBottomChooseUserAll.visibility = View.GONE
            view.btnBottomWishAll.visibility = View.GONE
            view.bottomView.visibility = View.GONE
        }
    }

    /**
     * 设置立即下单
     */
    private fun setBottomChooseBtn(info: BottomRightButton, mBottomBtn: Button) {
        // A disabled button is drawn grey and gets no click handler, but its text is still set
        // below.
        if (info.disabled == true) {
            mBottomBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBottomBtn.background = ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100)
        } else {
            mBottomBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBottomBtn.background = ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100)

            RxView.clicks(mBottomBtn) {
                // The captured button model is checked again at click time, so a click is ignored
                // if its disabled flag has since become true.
                if (info.disabled != true) {
                    // status 1 goes straight to the permission check and order creation. status 2
                    // opens url when it is present and otherwise falls back to onBtnClick. Any
                    // other status uses onBtnClick.
                    if (info.status == 1) {
                        checkPermission()
                    } else if (info.status == 2) {
                        if (TextUtils.isEmpty(info.url)) {
                            onBtnClick(info)
                        } else {
                            Navigator.goToWebFragment(info.url)
                        }
                    } else {//default
                        onBtnClick(info)
                    }
                }
            }
        }
        mBottomBtn.text = info.text
    }

    /**
     * 设置心愿单
     */
    private fun setBottomWishBtn(info: WishButton, mBottomBtn: DrawableCenterButton?) {
        // status 1 and every other status use different icons. The click sends collect with 1 for
        // status 1 and 0 otherwise; the new state comes back through the RxBus subscribers below.
        if (mBottomBtn != null) {
            if (info.status == 1) {
                setTextViewPic(mBottomBtn, R.drawable.gerenzhuye_xinyuandan_weijiaru)
            } else {
                setTextViewPic(mBottomBtn, R.drawable.gerenzhuye_xinyuandan_yijiaru)
            }
            mBottomBtn.text = info.content

            RxView.clicks(mBottomBtn) {
                if (info.status == 1) {
                    CollectManager.collect(mUid, 1, null)
                } else {
                    CollectManager.collect(mUid, 0, null)
                }
            }
        }
    }

    /**
     * 设置CompoundDrawable 图片
     *
     * @param tv
     * @param resId
     */
    private fun setTextViewPic(tv: DrawableCenterButton, resId: Int) {
        // A resId of 0 clears the left drawable. Otherwise the drawable's bounds are set to its
        // minimum size, because setCompoundDrawables draws nothing for a drawable without bounds.
        if (resId == 0) {
            tv.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(mContext, resId)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * 技能详情底部 按钮点击
     */
    private fun onBtnClick(mButton: BottomRightButton) {
        // Routes by the detail's from value. The explicit list and the else branch both use
        // onOrderBtnClick, so any unlisted source behaves like those four.
        when (mServicerSkillInfo?.from) {
            "grab_list" -> {//抢单
                val text = mButton.text
                // A grab order counts as video when the button text contains the video keyword; a
                // video order needs camera and microphone first.
                mIsVideoOrder = text.contains("视频", false)
                if (mIsVideoOrder) {//视频单
                    //下单前检查相机和录音权限
                    checkPermission()
                } else {
                    // The close event is the one closePage subscribes to, so this page leaves as
                    // the choose event for mUid is posted.
                    RxBus.get().post(EventType.OBSERVABLE_CLOSE_SKILL_SPACE, "skill_space")
                    RxBus.get().post(EventType.CODE_SERVICER_SPACE_CHOOSE, mUid)
                }
            }
            "rocket" -> {
                checkPermission()
            }
            "top_list", "chat", "wish", "orderdetail" -> {
                onOrderBtnClick(mButton)
            }
            else -> {
                onOrderBtnClick(mButton)
            }
        }

    }

    /**
     * 按钮无类型时进入下单
     */
    private fun onOrderBtnClick(mButton: BottomRightButton) {
        // Acts only when the button has no type. The sid comes from mSid, or else from "_sid" in
        // the post data. A category_id of -1 or a missing mCategoryInfo uses the id route, with 0
        // when the id is null; otherwise it uses the CategoryInfo route with its skill_type as a
        // string.
        if (TextUtils.isEmpty(mButton.type)) {
            if (!TextUtils.isEmpty(mSid)) {
                Navigator.goToOrderNext(mUid, mSid, false, mServicerSkillInfo?.category_id ?: 0)
            } else {
                // The parsed sid is stored, so later clicks take the first branch.
                mSid = ParamUtils.bornPostParam(mPostData)["_sid"]
                if (-1 == mServicerSkillInfo?.category_id || null == mCategoryInfo) {
                    Navigator.goToOrderNext(mUid, mSid, false, mServicerSkillInfo?.category_id ?: 0)
                } else {
                    Navigator.goToOrderNext(mCategoryInfo?.skill_type.toString(), mUid, mSid, false, mCategoryInfo)
                }
            }
        }
    }

    /**
     * 注册耳机监听器
     */
    private var headsetPlugReceiver: HeadsetPlugReceiver? = null
    /**
     * Registers at most once per instance; onDestroy unregisters it and clears the field. The
     * headset-plug action is added only on Lollipop and later. The noisy-audio and Bluetooth
     * actions are always added.
     */
    private fun registerHeadsetPlugReceiver() {
        if (null == headsetPlugReceiver) {
            headsetPlugReceiver = HeadsetPlugReceiver()
            val filter = IntentFilter()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filter.addAction("android.intent.action.HEADSET_PLUG")
            }
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

            mContext?.registerReceiver(headsetPlugReceiver, filter)
        }
    }

    /**
     * 收藏状态变化
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    fun onCollectUser(wishButton: WishButton) {
        changeWishSuccess(wishButton)
    }

    /**
     * 收藏状态变化后同步心愿单数量
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    fun onCollectUser2(baseInfo: AjaxResultBlock) {
        // Adjusts the stored wish count from the returned button. With a stored count of 5, status
        // 1 posts 4 and triggers a wish-list refresh, status 2 posts 6, and status 3 or any other
        // value posts 0.
        val wishButton = baseInfo.wish_btn
        if (wishButton != null) {
            val count = when (wishButton.status) {
                1 -> {
                    val newCount = AppConfig.wishNew.get().toInt() - 1
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, 1040.toString())
                    newCount
                }
                2 -> {
                    AppConfig.wishNew.get().toInt() + 1
                }
                3 -> {
                    MLog.i("response.wish_btn.status-->" + wishButton.status)
                    0
                }
                else -> {
                    0
                }
            }

            // The count is posted even when it is 0. The button is then updated the same way as in
            // onCollectUser.
            RxBus.get().post(SyncMessageCount(count))
            changeWishSuccess(wishButton)
        }
    }


    /**
     * 关闭技能空间
     */
    @Subscribe(code = EventType.OBSERVABLE_CLOSE_SKILL_SPACE, threadMode = ThreadMode.MAIN)
    fun closePage(str: String) {
        // The string payload is ignored; any post of this event leaves the page.
        Navigator.goBack()
    }


    /**
     * 重新加载技能数据
     */
    @Subscribe(code = EventType.OBSERVABLE_SERVICE_SKILL, threadMode = ThreadMode.MAIN)
    fun refreshData(str: String) {
        MLog.e("refreshData ServiceSkill str", str)
        // Clearing the cache first makes loadData fetch again instead of redrawing stale data.
        mServicerSkillInfo = null
        loadData(false)
    }

    /**
     * Redraws whichever wish button is visible, then stores the model in the cached detail, so a
     * redraw from cache shows the new state. It also marks the model with reloadKill = 1.
     */
    override fun changeWishSuccess(wishButton: WishButton?) {
        if (wishButton != null) {
            //刷新按钮
            // Updates whichever wish button is displayed: the full-width variant or the split-row one.
            if (mBinding?.btnBottomWish != null) {
                setBottomWishBtn(wishButton, if (mBinding.btnBottomWishAll.visibility == View.VISIBLE) mBinding.btnBottomWishAll else mBinding.btnBottomWish)
            }
            mServicerSkillInfo?.wish_btn = wishButton
            wishButton.reloadKill = 1
        }
    }

    override fun showFillConfirmDialog(bundle: Bundle?) {
        TODO("not implemented")
    }

    /**
     * Stores the new block flag, so the next menu shows the matching first label. A flag of 0
     * offers blocking again.
     */
    override fun backOperateOver(isBlack: Int, msg: String?) {
        //拉黑成功后改变状态
        mServicerSkillInfo?.is_black = isBlack
        ToastUtils.showToast(msg)
    }

    /**
     * 首充确认弹窗
     */
    override fun showChongDialog(firstPayAlert: FirstPayAlert?) {
        mFirstPayInSpaceDialog = VideoChatFirstPayInSpaceDialog(mContext, firstPayAlert)
        mFirstPayInSpaceDialog?.show()
    }

    /**
     * 展示 价格变动 Dialog
     *
     * @param priceChanged
     */
    override fun showPriceChangedDialog(priceChanged: PriceChanged?) {
        // A null change or an empty message shows nothing.
        if (null != priceChanged && !TextUtils.isEmpty(priceChanged.msg)) {
            showConfirmDialog(priceChanged)
        }
    }

    /**
     * Acts only for funcName "video_chat" with non-null data. It starts a ringing call using the
     * coach uid, pre id and order number, tagged as coming from the service space.
     */
    override fun onCallVideoChat(callbackInfo: CallbackInfo?) {
        if (callbackInfo != null) {
            if (TextUtils.equals("video_chat", callbackInfo.funcName)) {
                if (callbackInfo.funcData != null) {
                    val data = callbackInfo.funcData.data
                    if (data != null) {
                        Navigator.goToVideoChat(
                            VideoChatConsts.CALLING_RING,
                            data.coach_uid,
                            data.pre_id,
                            data.order_no,
                            "service_space_call"
                        )
                    }
                }
            }
        }
    }

    override fun onClickServiceSpace(view: View?) {
        // A sid of "home" goes back. Any other sid, including null, opens the servicer's space
        // with the detail's from and order_no.
        if (TextUtils.equals("home", mSid)) {
            Navigator.goBack()
        } else {
            Navigator.goToServiceSpaceFragment(mUid, mServicerSkillInfo?.from, mServicerSkillInfo?.order_no)
        }
        
    }

    /**
     * Toggle state for the voice intro. It is set when playback starts and cleared by a second tap
     * or by the player's stop, completion or error callbacks.
     */
    private var isVoicePlay = false

    /**
     * 技能详情页 点击技能录音
     *
     * @param view
     */
    override fun onClickSkillVoice(view: View?) {
        // The first comma-separated part of voice is handed to downloadAndPlay. When voice is
        // null, the array is null, the check sees null as empty, and the method returns.
        val voiceArr = mServicerSkillInfo?.voice?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (TextUtils.isEmpty(voiceArr?.get(0))) {
            return
        }
        if (isVoicePlay) {
            VoicePlayManager.get().stopVoice()
            mBinding.introVoice.stop()
            isVoicePlay = false
        } else {
            // The animation is stopped before starting, so it restarts from the beginning.
            mBinding.introVoice.stop()
            mBinding.introVoice.start()
            isVoicePlay = true
            VoicePlayManager.get().downloadAndPlay(
                voiceArr?.get(0),
                object : OnMediaPlayerListener {
                    override fun onStart() {
                    }

                    override fun onStop() {
                        mBinding.introVoice.stop()
                        isVoicePlay = false
                    }

                    override fun onCompletion() {
                        mBinding.introVoice.stop()
                        //播放结束后置播放状态 播放过程中点击会暂停 isVoicePlay =false
                        isVoicePlay = false
                    }

                    override fun onError() {
                        mBinding.introVoice.stop()
                        isVoicePlay = false
                    }
                })
        }

    }

    /**
     * 检查相机和录音权限后下单
     */
    fun checkPermission() {
        // Both branches run the same steps once permission is held. againVideoChatVerify can stop
        // the flow, and a null view model ends it. Grab orders submit with order_no; every other
        // order is created with sid, uid and the saved video price.
        if (XPermissions.isHasPermission(
                mContext,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            if (!PermissionUtil.againVideoChatVerify()) {
                return
            }
            if (viewModel == null) {
                return
            }

            if (TextUtils.equals("grab_list", mServicerSkillInfo?.from)) {
                viewModel?.submitOnLineOrder(mServicerSkillInfo?.order_no, mUid)
            } else {
                viewModel?.addCreateOrder(mSid, mUid, mCallVideoPrice)
            }
        } else {
            // The cast requires the fragment's context to be an Activity.
            XPermissions.with(mContext as Activity)
                .constantRequest()
                .permission(
                    *arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                .request(object : OnPermission {
                    override fun hasPermission(granted: List<String?>?, isAll: Boolean) {
                        if (!PermissionUtil.againVideoChatVerify()) {
                            return
                        }
                        if (viewModel == null) {
                            return
                        }

                        if (TextUtils.equals("grab_list", mServicerSkillInfo?.from)) {
                            viewModel?.submitOnLineOrder(mServicerSkillInfo?.order_no, mUid)
                        } else {
                            viewModel?.addCreateOrder(mSid, mUid, mCallVideoPrice)
                        }

                    }

                    override fun noPermission(denied: List<String?>?, quick: Boolean) {
                        // quick is treated as a permanent denial: the user is told and sent to the
                        // permission settings. Otherwise only a failure toast is shown.
                        if (quick) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限")
                            XPermissions.gotoPermissionSettings(mContext)
                        } else {
                            ToastUtils.showToast("获取权限失败")
                        }
                    }
                })
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_service_skill
    }

    private fun isSelf(): Boolean {
        // The logged-in uid is converted to Long and back to a string before comparing, so a
        // numeric uid 123 matches a mUid of "123". A null mUid never matches, so the page treats
        // the viewer as a visitor.
        return TextUtils.equals(AppConfig.uid.get().toLong().toString(), mUid)
    }

    /**
     * Single-button notice. Confirming clears the cache, reloads the detail and posts a space
     * refresh tagged "price_change", so other pages can update their prices too.
     */
    private fun showConfirmDialog(priceChanged: PriceChanged) {
        mConfirmDialog = ConfirmDialog(mContext)
        mConfirmDialog?.setMessage(priceChanged.msg)
            ?.setLeftTitle("我知道了")
            ?.onlyShowOK()
            ?.setOnConfirmListener { dialog ->
                dialog.dismiss()
                //刷新数据
                mServicerSkillInfo = null
                loadData(false)
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "price_change")
            }
        mConfirmDialog?.show()
    }

    /**
     * 显示拉黑/举报菜单
     */
    fun showReportBlackMenu() {
        val params = Bundle()
        // The first label is "block" only when the detail exists and is_black is 0; a null detail
        // offers unblocking.
        val items = if (mServicerSkillInfo != null && mServicerSkillInfo?.is_black == 0) {
            arrayOf("拉黑", "举报")
        } else {
            arrayOf("取消拉黑", "举报")
        }
        params.putStringArray(WhiteListDialogFragment.EXTRA_LIST, items)
        val whiteListDialogFragment = WhiteListDialogFragment.createInstance(params)
        whiteListDialogFragment.show(
            childFragmentManager,
            "tag"
        )
        whiteListDialogFragment.setOnItemClickListener(object : WhiteListDialogFragment.OnItemClickListener {
            override fun OnItemClicked(index: Int) {
                // Index 0 repeats the same is_black test as the labels, so the action always
                // matches the text shown. Index 1 opens the report URL.
                if (index == 0) {
                    if (mServicerSkillInfo != null && mServicerSkillInfo?.is_black == 0) {
                        viewModel?.addBlack(mUid, "skill")
                    } else {//取消拉黑
                        viewModel?.cancelBlack(mUid, "skill")
                    }
                } else if (index == 1) {
                    //举报
                    viewModel?.reportUrl(mServicerSkillInfo?.report_url)
                }
            }

            override fun onCancelClicked() {}
        })
    }


    /**
     * Maps a grade to five star images in half-star steps. Below 0.5, the grade text is replaced
     * with a placeholder and all stars use the hui drawable. For example, 3.7 falls in the under-4
     * band: three stars use dianliang, the fourth yiban and the fifth hui.
     */
    private fun setCommentScore(commentScore: Float) {
        if (commentScore < 0.5) {
            mBinding.tvGrade.text = "暂无评价"
            mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_hui)
            mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui)
            mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui)
            mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
            mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
        } else {
            // Shows the float's own string form, so a grade of 4.0 displays as "4.0".
            mBinding.tvGrade.text = "$commentScore"
            if (commentScore < 1) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_yiban)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 1.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 2) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_yiban)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 2.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 3) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_yiban)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 3.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 4) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_yiban)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore < 4.4) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui)
            } else if (commentScore >= 4.4 && commentScore < 4.8) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_yiban)
            } else if (commentScore >= 4.8) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_dianliang)
            }
        }
    }

}
