/*
 * Resolves Android layout resources to their data-binding classes. getDataBinder maps an R.layout
 * id to a dense internal id from 1 to 190 through INTERNAL_LAYOUT_ID_LOOKUP and rejects a root
 * view that has no tag. It then picks one of four internalGetViewDataBinding methods by
 * (internalId - 1) / 50, and that method accepts only the tag "layout/<name>_0" before
 * constructing the matching binding. getLayoutId goes the other way, from such a tag string to the
 * R.layout id, and convertBrIdToString turns a binding-variable id into its name. Both reverse
 * tables live in nested holder classes that are filled on first use.
 */
package com.torlenor.xiaoju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.databinding.BannerLooperFrameAgreementBindingImpl;
import com.torlenor.xiaoju.databinding.BannerLooperFrameBindingImpl;
import com.torlenor.xiaoju.databinding.ChosenCategoryItemBindingImpl;
import com.torlenor.xiaoju.databinding.CustomItemContentBindingImpl;
import com.torlenor.xiaoju.databinding.DefaultItemContentBindingImpl;
import com.torlenor.xiaoju.databinding.DialogUpdateBindingImpl;
import com.torlenor.xiaoju.databinding.FragmentCropImageBindingImpl;
import com.torlenor.xiaoju.databinding.FragmentCropRectImageBindingImpl;
import com.torlenor.xiaoju.databinding.FragmentPhotoAlbumBindingImpl;
import com.torlenor.xiaoju.databinding.FragmentServiceSkillBindingImpl;
import com.torlenor.xiaoju.databinding.FragmentVideoAlbumBindingImpl;
import com.torlenor.xiaoju.databinding.HomeBannerItemBindingImpl;
import com.torlenor.xiaoju.databinding.HomeCategoryVideoItemBindingImpl;
import com.torlenor.xiaoju.databinding.IncludeAgreementBindingImpl;
import com.torlenor.xiaoju.databinding.IncludeSpaceActionBarBindingImpl;
import com.torlenor.xiaoju.databinding.IncludeTelItemBindingImpl;
import com.torlenor.xiaoju.databinding.IncludeTransportSpaceActionBarBindingImpl;
import com.torlenor.xiaoju.databinding.ItemCateNewBindingImpl;
import com.torlenor.xiaoju.databinding.ItemGameLabelBindingImpl;
import com.torlenor.xiaoju.databinding.ItemSkillRectBindingImpl;
import com.torlenor.xiaoju.databinding.LayoutCalledOnThePhoneBindingImpl;
import com.torlenor.xiaoju.databinding.LayoutCalledRingingBindingImpl;
import com.torlenor.xiaoju.databinding.LayoutCallingOnThePhoneBindingImpl;
import com.torlenor.xiaoju.databinding.LayoutCallingRingingBindingImpl;
import com.torlenor.xiaoju.databinding.LayoutVideoChatHeaderBindingImpl;
import com.torlenor.xiaoju.databinding.LbsAdapterItemBindingImpl;
import com.torlenor.xiaoju.databinding.RecordCategoryItemBindingImpl;
import com.torlenor.xiaoju.databinding.ServiceFragmentBindingImpl;
import com.torlenor.xiaoju.databinding.SpeedyQiangTuiBindingImpl;
import com.torlenor.xiaoju.databinding.VdbAppointmentConfirmDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbBuyMedalConfirmDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentCommentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentCommentItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentCommentItemMoreBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentShangBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsHeadBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCarefulTipsDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCategoryImageItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCategoryShareDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCategyItemLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChatConfirmOrderItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChatOrderItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChatSystemTxtBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChatTimeStampBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChooseAddressBindingImpl;
import com.torlenor.xiaoju.databinding.VdbChooseItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCommonShareDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbConfinePublishDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbConfirmDialog2BindingImpl;
import com.torlenor.xiaoju.databinding.VdbConfirmDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCustomThemeDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbCustomerPageBottomBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingAddrChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingCustomCategoryRecycleviewBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingDefaultCategoryBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingPriceChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingThemeChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingTimeChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingVideoSexRequireBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDatingWantChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDefaultVhProviderBindingImpl;
import com.torlenor.xiaoju.databinding.VdbDelegateFragmentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbEditVideoDescDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFindPwdStepOneBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFindPwdStepThreeBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentCateNewBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentCusSpaceBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentCusSpaceEditBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentFindPwdBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentMapBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentPerfectInfoBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentServiceSpaceBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentServiceSpaceEditBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentServicerTagsBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentSplashBindingImpl;
import com.torlenor.xiaoju.databinding.VdbFragmentWaitGrabBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGrabOrderConfirmDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGrabOrderHintDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGrabOrderSwitcherDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGrabServiceItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGrabUserItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbGreenNoticeConfirmDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbHeadDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbHiMessageDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbHomeDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbIncludeAuthBindingImpl;
import com.torlenor.xiaoju.databinding.VdbInviteDetailBindingImpl;
import com.torlenor.xiaoju.databinding.VdbItemCateTabBindingImpl;
import com.torlenor.xiaoju.databinding.VdbItemNewServicerSpaceBindingImpl;
import com.torlenor.xiaoju.databinding.VdbItemNewServicerSpaceInfoBindingImpl;
import com.torlenor.xiaoju.databinding.VdbItemSkillBindingImpl;
import com.torlenor.xiaoju.databinding.VdbLikePayDiamondDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbLikeUserItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbLuckyWheelGameInvitesDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbMessageItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbMyInviteDetailBindingImpl;
import com.torlenor.xiaoju.databinding.VdbNewServicerBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDelegateFragmentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailClientItemRateBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailImgChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemLongerBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemRateBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopInfoBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopThemeUserBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopUserBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderDetailServiceItemRateBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderListItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderLongerBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderNextItemUserBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderOnlineListItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbOrderVerifyItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbPaySecurityPaymentsDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbProfessionalItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbProgressDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbPublishImageItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbPublishStatusImageBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageGiftBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageImageBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageLbsBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageSmallFlowerBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageStoreBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageTxtBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageUnknownBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageVideoChatBindingImpl;
import com.torlenor.xiaoju.databinding.VdbReceivedMessageVoiceBindingImpl;
import com.torlenor.xiaoju.databinding.VdbRedEnvelopeUserItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbRegisterInputPwdBindingImpl;
import com.torlenor.xiaoju.databinding.VdbRegisterInviteCodeBindingImpl;
import com.torlenor.xiaoju.databinding.VdbRegisterStepFourBindingImpl;
import com.torlenor.xiaoju.databinding.VdbRegisterStepOneBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendGiftDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageGiftBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageImageBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageLbsBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageSmallFlowerBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageStoreBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageTxtBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageVideoChatBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSendMessageVoiceBindingImpl;
import com.torlenor.xiaoju.databinding.VdbServicePageBottomBindingImpl;
import com.torlenor.xiaoju.databinding.VdbServiceWishSearchBindingImpl;
import com.torlenor.xiaoju.databinding.VdbServicerAgreementFragmentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbServicerItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSettingItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSettingLogoutItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyImgChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemOnlineBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyListItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyNoticeBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyTxtChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyUserChipBindingImpl;
import com.torlenor.xiaoju.databinding.VdbSpeedyUserChipOnlineBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusDetailFragmentBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusImageGridLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusImageLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusTxtLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStatusVideoLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreDetailBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreEmptyItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreHistoryItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreHistoryTitleBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreItemBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreListHeadBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreListHistoryBindingImpl;
import com.torlenor.xiaoju.databinding.VdbStoreListHistoryHeadBindingImpl;
import com.torlenor.xiaoju.databinding.VdbUpdateDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbUserDetailLayoutBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVerifyItemUsersBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideoFeeDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideoListBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstOrderRewardsDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayInSpaceDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayOfflineDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstfreeDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatOrderHintDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbVideochatShareDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbViewholderCateNewBindingImpl;
import com.torlenor.xiaoju.databinding.VdbWishGiftDialogBindingImpl;
import com.torlenor.xiaoju.databinding.VdbWorkerNoticeConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public lookup reports "not one of mine" with null or 0 rather than throwing. Exceptions
 * arise only when this mapper knows the layout but the view carries no tag or the wrong one.
 * collectDependencies names two further mappers for layouts and ids outside this table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1, not 0, because SparseIntArray.get answers 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". (1-1)/50 = 0 puts this id in the first
   * bucket.
   */
  private static final int LAYOUT_BANNERLOOPERFRAME = 1;

  /**
   * banner_looper_frame_agreement extends the name banner_looper_frame, so it sorts one place
   * later and takes id 2; bucket (2-1)/50 = 0.
   */
  private static final int LAYOUT_BANNERLOOPERFRAMEAGREEMENT = 2;

  /**
   * Id 3 for chosen_category_item. The ids run in the order of the layout names, so "chosen" after
   * "banner" gives 3, handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CHOSENCATEGORYITEM = 3;

  /**
   * Id 4 for custom_item_content, bucket (4-1)/50 = 0.
   */
  private static final int LAYOUT_CUSTOMITEMCONTENT = 4;

  /**
   * Id 5 for default_item_content; "default" sorts before "dialog" because 'e' comes before 'i',
   * so this precedes id 6.
   */
  private static final int LAYOUT_DEFAULTITEMCONTENT = 5;

  /**
   * Id 6 for dialog_update, bucket (6-1)/50 = 0.
   */
  private static final int LAYOUT_DIALOGUPDATE = 6;

  /**
   * Id 7 for fragment_crop_image; "crop_image" precedes "crop_rect_image" since 'i' sorts before
   * 'r'.
   */
  private static final int LAYOUT_FRAGMENTCROPIMAGE = 7;

  /**
   * Id 8 for fragment_crop_rect_image, bucket (8-1)/50 = 0.
   */
  private static final int LAYOUT_FRAGMENTCROPRECTIMAGE = 8;

  /**
   * Id 9 for fragment_photo_album, handled in the first switch like every id up to 50.
   */
  private static final int LAYOUT_FRAGMENTPHOTOALBUM = 9;

  /**
   * Id 10 for fragment_service_skill; (10-1)/50 = 0 by integer division.
   */
  private static final int LAYOUT_FRAGMENTSERVICESKILL = 10;

  /**
   * Id 11 for fragment_video_album, the last fragment_ layout outside the vdb_ group.
   */
  private static final int LAYOUT_FRAGMENTVIDEOALBUM = 11;

  /**
   * Id 12 for home_banner_item, bucket 0.
   */
  private static final int LAYOUT_HOMEBANNERITEM = 12;

  /**
   * Id 13 for home_category_video_item; "banner" before "category" gives it the next id.
   */
  private static final int LAYOUT_HOMECATEGORYVIDEOITEM = 13;

  /**
   * Id 14 for include_agreement, first of the four include_ layouts that hold ids 14 to 17.
   */
  private static final int LAYOUT_INCLUDEAGREEMENT = 14;

  /**
   * Id 15 for include_space_action_bar, bucket (15-1)/50 = 0.
   */
  private static final int LAYOUT_INCLUDESPACEACTIONBAR = 15;

  /**
   * Id 16 for include_tel_item; "tel" sorts between "space" and "transport".
   */
  private static final int LAYOUT_INCLUDETELITEM = 16;

  /**
   * Id 17 for include_transport_space_action_bar, the last include_ layout.
   */
  private static final int LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR = 17;

  /**
   * Id 18 for item_cate_new; the item_ layouts take ids 18 to 20.
   */
  private static final int LAYOUT_ITEMCATENEW = 18;

  /**
   * Id 19 for item_game_label, bucket 0.
   */
  private static final int LAYOUT_ITEMGAMELABEL = 19;

  /**
   * Id 20 for item_skill_rect; (20-1)/50 = 0.
   */
  private static final int LAYOUT_ITEMSKILLRECT = 20;

  /**
   * Id 21 for layout_called_on_the_phone. "called" sorts before "calling" because 'e' precedes
   * 'i', so both called_ layouts come first.
   */
  private static final int LAYOUT_LAYOUTCALLEDONTHEPHONE = 21;

  /**
   * Id 22 for layout_called_ringing; "on_the_phone" precedes "ringing", so ringing follows at 22.
   */
  private static final int LAYOUT_LAYOUTCALLEDRINGING = 22;

  /**
   * Id 23 for layout_calling_on_the_phone, bucket 0.
   */
  private static final int LAYOUT_LAYOUTCALLINGONTHEPHONE = 23;

  /**
   * Id 24 for layout_calling_ringing, bucket (24-1)/50 = 0.
   */
  private static final int LAYOUT_LAYOUTCALLINGRINGING = 24;

  /**
   * Id 25 for layout_video_chat_header, the midpoint of the first bucket's range 1 to 50.
   */
  private static final int LAYOUT_LAYOUTVIDEOCHATHEADER = 25;

  /**
   * Id 26 for lbs_adapter_item; "lbs" follows "layout" since 'b' comes after 'a'.
   */
  private static final int LAYOUT_LBSADAPTERITEM = 26;

  /**
   * Id 27 for record_category_item, bucket 0.
   */
  private static final int LAYOUT_RECORDCATEGORYITEM = 27;

  /**
   * Id 28 for service_fragment, which has no vdb_ prefix and is a different entry from
   * vdb_service_page_bottom at 146.
   */
  private static final int LAYOUT_SERVICEFRAGMENT = 28;

  /**
   * Id 29 for speedy_qiang_tui, the last layout before the vdb_ group begins at 30.
   */
  private static final int LAYOUT_SPEEDYQIANGTUI = 29;

  /**
   * Id 30 for vdb_appointment_confirm_dialog, the first of the vdb_ layouts, which fill ids 30 to
   * 190.
   */
  private static final int LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG = 30;

  /**
   * Id 31 for vdb_buy_medal_confirm_dialog, bucket (31-1)/50 = 0.
   */
  private static final int LAYOUT_VDBBUYMEDALCONFIRMDIALOG = 31;

  /**
   * Id 32 for vdb_careful_details_content. The five careful_details_content layouts take 32 to 36
   * because each longer name extends a shorter one and sorts right after it.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSCONTENT = 32;

  /**
   * Id 33 for vdb_careful_details_content_comment, directly after its prefix layout at 32.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENT = 33;

  /**
   * Id 34 for vdb_careful_details_content_comment_item.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEM = 34;

  /**
   * Id 35 for vdb_careful_details_content_comment_item_more, the longest name in this run.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEMMORE = 35;

  /**
   * Id 36 for vdb_careful_details_content_shang; "shang" sorts after "comment", so it closes the
   * run.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSCONTENTSHANG = 36;

  /**
   * Id 37 for vdb_careful_details_head; "head" follows "content" since 'h' comes after 'c'.
   */
  private static final int LAYOUT_VDBCAREFULDETAILSHEAD = 37;

  /**
   * Id 38 for vdb_careful_tips_dialog, bucket 0.
   */
  private static final int LAYOUT_VDBCAREFULTIPSDIALOG = 38;

  /**
   * Id 39 for vdb_category_image_item; the vdb_category_ layouts take 39 and 40.
   */
  private static final int LAYOUT_VDBCATEGORYIMAGEITEM = 39;

  /**
   * Id 40 for vdb_category_share_dialog; (40-1)/50 = 0.
   */
  private static final int LAYOUT_VDBCATEGORYSHAREDIALOG = 40;

  /**
   * Id 41 for vdb_categy_item_layout; "categy" sorts after "category" since 'y' follows 'o'.
   */
  private static final int LAYOUT_VDBCATEGYITEMLAYOUT = 41;

  /**
   * Id 42 for vdb_chat_confirm_order_item, first of the four vdb_chat_ layouts at 42 to 45.
   */
  private static final int LAYOUT_VDBCHATCONFIRMORDERITEM = 42;

  /**
   * Id 43 for vdb_chat_order_item, bucket 0.
   */
  private static final int LAYOUT_VDBCHATORDERITEM = 43;

  /**
   * Id 44 for vdb_chat_system_txt.
   */
  private static final int LAYOUT_VDBCHATSYSTEMTXT = 44;

  /**
   * Id 45 for vdb_chat_time_stamp; (45-1)/50 = 0.
   */
  private static final int LAYOUT_VDBCHATTIMESTAMP = 45;

  /**
   * Id 46 for vdb_choose_address; "choose" follows "chat" since 'o' comes after 'a'.
   */
  private static final int LAYOUT_VDBCHOOSEADDRESS = 46;

  /**
   * Id 47 for vdb_choose_item.
   */
  private static final int LAYOUT_VDBCHOOSEITEM = 47;

  /**
   * Id 48 for vdb_common_share_dialog, bucket 0.
   */
  private static final int LAYOUT_VDBCOMMONSHAREDIALOG = 48;

  /**
   * Id 49 for vdb_confine_publish_dialog; "confin" precedes "confir" because 'n' sorts before 'r'.
   */
  private static final int LAYOUT_VDBCONFINEPUBLISHDIALOG = 49;

  /**
   * Id 50 is the last id of bucket 0: (50-1)/50 = 0, so vdb_confirm_dialog is still built in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VDBCONFIRMDIALOG = 50;

  /**
   * Id 51 opens bucket 1: (51-1)/50 = 1. vdb_confirm_dialog2 is therefore built by
   * internalGetViewDataBinding1, although its name only adds a 2 to the layout above.
   */
  private static final int LAYOUT_VDBCONFIRMDIALOG2 = 51;

  /**
   * Declared before VDBCUSTOMTHEMEDIALOG yet valued 53. The ids follow the layout names with
   * underscores kept, and "vdb_custom_theme_dialog" sorts ahead of "vdb_customer_page_bottom"
   * because '_' is below 'e'. That gives 52 to the theme dialog and 53 here.
   */
  private static final int LAYOUT_VDBCUSTOMERPAGEBOTTOM = 53;

  /**
   * Id 52 for vdb_custom_theme_dialog, one below the declaration above it; both sit in bucket
   * (52-1)/50 = 1.
   */
  private static final int LAYOUT_VDBCUSTOMTHEMEDIALOG = 52;

  /**
   * Id 54 for vdb_dating_addr_chip, first of the ten vdb_dating_ layouts that occupy 54 to 63.
   */
  private static final int LAYOUT_VDBDATINGADDRCHIP = 54;

  /**
   * Id 55 for vdb_dating_custom_category_recycleview, bucket 1.
   */
  private static final int LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW = 55;

  /**
   * Id 56 for vdb_dating_default_category.
   */
  private static final int LAYOUT_VDBDATINGDEFAULTCATEGORY = 56;

  /**
   * Id 57 for vdb_dating_price_chip; (57-1)/50 = 1.
   */
  private static final int LAYOUT_VDBDATINGPRICECHIP = 57;

  /**
   * Id 58 for vdb_dating_theme_chip; "theme_chip" precedes "theme_content_chip" because 'h' sorts
   * before 'o'.
   */
  private static final int LAYOUT_VDBDATINGTHEMECHIP = 58;

  /**
   * Id 59 for vdb_dating_theme_content_chip.
   */
  private static final int LAYOUT_VDBDATINGTHEMECONTENTCHIP = 59;

  /**
   * Id 60 for vdb_dating_time_chip; "time" follows "theme" since 'i' comes after 'h'.
   */
  private static final int LAYOUT_VDBDATINGTIMECHIP = 60;

  /**
   * Id 61 for vdb_dating_video_price_chip, which comes before video_sex_require because 'p'
   * precedes 's'.
   */
  private static final int LAYOUT_VDBDATINGVIDEOPRICECHIP = 61;

  /**
   * Id 62 for vdb_dating_video_sex_require, bucket 1.
   */
  private static final int LAYOUT_VDBDATINGVIDEOSEXREQUIRE = 62;

  /**
   * Id 63 for vdb_dating_want_chip, the last of the dating layouts.
   */
  private static final int LAYOUT_VDBDATINGWANTCHIP = 63;

  /**
   * Id 64 for vdb_default_vh_provider; (64-1)/50 = 1.
   */
  private static final int LAYOUT_VDBDEFAULTVHPROVIDER = 64;

  /**
   * Id 65 for vdb_delegate_fragment. It is distinct from vdb_order_delegate_fragment at 101, which
   * lives in bucket 2.
   */
  private static final int LAYOUT_VDBDELEGATEFRAGMENT = 65;

  /**
   * Id 66 for vdb_edit_video_desc_dialog.
   */
  private static final int LAYOUT_VDBEDITVIDEODESCDIALOG = 66;

  /**
   * Id 67 for vdb_find_pwd_step_one; "one" precedes "three", giving 67 and 68.
   */
  private static final int LAYOUT_VDBFINDPWDSTEPONE = 67;

  /**
   * Id 68 for vdb_find_pwd_step_three, bucket 1.
   */
  private static final int LAYOUT_VDBFINDPWDSTEPTHREE = 68;

  /**
   * Id 69 for vdb_fragment_cate_new, first of the vdb_fragment_ layouts at 69 to 79.
   */
  private static final int LAYOUT_VDBFRAGMENTCATENEW = 69;

  /**
   * Id 70 for vdb_fragment_cus_space.
   */
  private static final int LAYOUT_VDBFRAGMENTCUSSPACE = 70;

  /**
   * Id 71 for vdb_fragment_cus_space_edit, right after its prefix layout.
   */
  private static final int LAYOUT_VDBFRAGMENTCUSSPACEEDIT = 71;

  /**
   * Id 72 for vdb_fragment_find_pwd; (72-1)/50 = 1.
   */
  private static final int LAYOUT_VDBFRAGMENTFINDPWD = 72;

  /**
   * Id 73 for vdb_fragment_map.
   */
  private static final int LAYOUT_VDBFRAGMENTMAP = 73;

  /**
   * Id 74 for vdb_fragment_perfect_info.
   */
  private static final int LAYOUT_VDBFRAGMENTPERFECTINFO = 74;

  /**
   * Valued 77 though declared before 75 and 76. "vdb_fragment_service_space" and its _edit form
   * sort ahead of "vdb_fragment_servicer_tags" because '_' is below 'r', so the servicer layout
   * comes third.
   */
  private static final int LAYOUT_VDBFRAGMENTSERVICERTAGS = 77;

  /**
   * Id 75 for vdb_fragment_service_space; all three of these shuffled ids stay in bucket 1.
   */
  private static final int LAYOUT_VDBFRAGMENTSERVICESPACE = 75;

  /**
   * Id 76 for vdb_fragment_service_space_edit; (76-1)/50 = 1.
   */
  private static final int LAYOUT_VDBFRAGMENTSERVICESPACEEDIT = 76;

  /**
   * Id 78 for vdb_fragment_splash, where the declared order matches the values again after the 75
   * to 77 shuffle.
   */
  private static final int LAYOUT_VDBFRAGMENTSPLASH = 78;

  /**
   * Id 79 for vdb_fragment_wait_grab, the last vdb_fragment_ layout.
   */
  private static final int LAYOUT_VDBFRAGMENTWAITGRAB = 79;

  /**
   * Id 80 for vdb_grab_order_confirm_dialog; the vdb_grab_ layouts hold 80 to 84.
   */
  private static final int LAYOUT_VDBGRABORDERCONFIRMDIALOG = 80;

  /**
   * Id 81 for vdb_grab_order_hint_dialog.
   */
  private static final int LAYOUT_VDBGRABORDERHINTDIALOG = 81;

  /**
   * Id 82 for vdb_grab_order_switcher_dialog; (82-1)/50 = 1.
   */
  private static final int LAYOUT_VDBGRABORDERSWITCHERDIALOG = 82;

  /**
   * Id 83 for vdb_grab_service_item; "order" precedes "service", so the three dialogs come first.
   */
  private static final int LAYOUT_VDBGRABSERVICEITEM = 83;

  /**
   * Id 84 for vdb_grab_user_item.
   */
  private static final int LAYOUT_VDBGRABUSERITEM = 84;

  /**
   * Id 85 for vdb_green_notice_confirm_dialog; "green" follows "grab" because 'e' comes after 'a'.
   */
  private static final int LAYOUT_VDBGREENNOTICECONFIRMDIALOG = 85;

  /**
   * Id 86 for vdb_head_dialog.
   */
  private static final int LAYOUT_VDBHEADDIALOG = 86;

  /**
   * Id 87 for vdb_hi_message_dialog; "hi" follows "head" because 'i' comes after 'e'.
   */
  private static final int LAYOUT_VDBHIMESSAGEDIALOG = 87;

  /**
   * Id 88 for vdb_home_dialog, bucket 1.
   */
  private static final int LAYOUT_VDBHOMEDIALOG = 88;

  /**
   * Id 89 for vdb_include_auth.
   */
  private static final int LAYOUT_VDBINCLUDEAUTH = 89;

  /**
   * Id 90 for vdb_invite_detail; (90-1)/50 = 1.
   */
  private static final int LAYOUT_VDBINVITEDETAIL = 90;

  /**
   * Id 91 for vdb_item_cate_tab, first of the four vdb_item_ layouts at 91 to 94.
   */
  private static final int LAYOUT_VDBITEMCATETAB = 91;

  /**
   * Id 92 for vdb_item_new_servicer_space.
   */
  private static final int LAYOUT_VDBITEMNEWSERVICERSPACE = 92;

  /**
   * Id 93 for vdb_item_new_servicer_space_info, right after its prefix layout.
   */
  private static final int LAYOUT_VDBITEMNEWSERVICERSPACEINFO = 93;

  /**
   * Id 94 for vdb_item_skill; "skill" follows "new" since 's' comes after 'n'.
   */
  private static final int LAYOUT_VDBITEMSKILL = 94;

  /**
   * Id 95 for vdb_like_pay_diamond_dialog; "pay" precedes "user".
   */
  private static final int LAYOUT_VDBLIKEPAYDIAMONDDIALOG = 95;

  /**
   * Id 96 for vdb_like_user_item.
   */
  private static final int LAYOUT_VDBLIKEUSERITEM = 96;

  /**
   * Id 97 for vdb_lucky_wheel_game_invites_dialog; (97-1)/50 = 1.
   */
  private static final int LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG = 97;

  /**
   * Id 98 for vdb_message_item.
   */
  private static final int LAYOUT_VDBMESSAGEITEM = 98;

  /**
   * Id 99 for vdb_my_invite_detail.
   */
  private static final int LAYOUT_VDBMYINVITEDETAIL = 99;

  /**
   * Id 100 is the top of bucket 1: (100-1)/50 = 1, so vdb_new_servicer is the last case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VDBNEWSERVICER = 100;

  /**
   * Id 101 opens bucket 2: (101-1)/50 = 2. "vdb_order_delegate_fragment" precedes
   * "vdb_order_detail" since 'l' sorts before 't'.
   */
  private static final int LAYOUT_VDBORDERDELEGATEFRAGMENT = 101;

  /**
   * Id 102 for vdb_order_detail, the prefix of the nine order_detail_ layouts at 103 to 111.
   */
  private static final int LAYOUT_VDBORDERDETAIL = 102;

  /**
   * Id 103 for vdb_order_detail_client_item_rate.
   */
  private static final int LAYOUT_VDBORDERDETAILCLIENTITEMRATE = 103;

  /**
   * Id 104 for vdb_order_detail_img_chip; (104-1)/50 = 2.
   */
  private static final int LAYOUT_VDBORDERDETAILIMGCHIP = 104;

  /**
   * Id 105 for vdb_order_detail_item_longer; the item_ forms run from 105 to 110.
   */
  private static final int LAYOUT_VDBORDERDETAILITEMLONGER = 105;

  /**
   * Id 106 for vdb_order_detail_item_rate.
   */
  private static final int LAYOUT_VDBORDERDETAILITEMRATE = 106;

  /**
   * Id 107 for vdb_order_detail_item_top, the prefix of the next three names.
   */
  private static final int LAYOUT_VDBORDERDETAILITEMTOP = 107;

  /**
   * Id 108 for vdb_order_detail_item_top_info.
   */
  private static final int LAYOUT_VDBORDERDETAILITEMTOPINFO = 108;

  /**
   * Id 109 for vdb_order_detail_item_top_theme_user; "theme" precedes "user".
   */
  private static final int LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER = 109;

  /**
   * Id 110 for vdb_order_detail_item_top_user.
   */
  private static final int LAYOUT_VDBORDERDETAILITEMTOPUSER = 110;

  /**
   * Id 111 for vdb_order_detail_service_item_rate; "service" follows "item", so it closes the
   * order_detail run.
   */
  private static final int LAYOUT_VDBORDERDETAILSERVICEITEMRATE = 111;

  /**
   * Id 112 for vdb_order_list_item; (112-1)/50 = 2.
   */
  private static final int LAYOUT_VDBORDERLISTITEM = 112;

  /**
   * Id 113 for vdb_order_longer.
   */
  private static final int LAYOUT_VDBORDERLONGER = 113;

  /**
   * Id 114 for vdb_order_next_item_user.
   */
  private static final int LAYOUT_VDBORDERNEXTITEMUSER = 114;

  /**
   * Id 115 for vdb_order_online_list_item.
   */
  private static final int LAYOUT_VDBORDERONLINELISTITEM = 115;

  /**
   * Id 116 for vdb_order_verify_item, the last of the vdb_order_ layouts.
   */
  private static final int LAYOUT_VDBORDERVERIFYITEM = 116;

  /**
   * Id 117 for vdb_pay_security_payments_dialog.
   */
  private static final int LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG = 117;

  /**
   * Id 118 for vdb_professional_item; "prof" precedes "prog" because 'f' comes before 'g'.
   */
  private static final int LAYOUT_VDBPROFESSIONALITEM = 118;

  /**
   * Id 119 for vdb_progress_dialog; (119-1)/50 = 2.
   */
  private static final int LAYOUT_VDBPROGRESSDIALOG = 119;

  /**
   * Id 120 for vdb_publish_image_item.
   */
  private static final int LAYOUT_VDBPUBLISHIMAGEITEM = 120;

  /**
   * Id 121 for vdb_publish_status_image.
   */
  private static final int LAYOUT_VDBPUBLISHSTATUSIMAGE = 121;

  /**
   * Id 122 for vdb_received_message_gift. The nine received_message_ layouts take 122 to 130 and
   * carry the same suffixes as the send_message_ ones at 138 to 145, plus unknown.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGEGIFT = 122;

  /**
   * Id 123 for vdb_received_message_image.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGEIMAGE = 123;

  /**
   * Id 124 for vdb_received_message_lbs.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGELBS = 124;

  /**
   * Id 125 for vdb_received_message_small_flower.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER = 125;

  /**
   * Id 126 for vdb_received_message_store; (126-1)/50 = 2.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGESTORE = 126;

  /**
   * Id 127 for vdb_received_message_txt.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGETXT = 127;

  /**
   * Id 128 for vdb_received_message_unknown, which has no send_message_ counterpart.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN = 128;

  /**
   * Id 129 for vdb_received_message_video_chat.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT = 129;

  /**
   * Id 130 for vdb_received_message_voice.
   */
  private static final int LAYOUT_VDBRECEIVEDMESSAGEVOICE = 130;

  /**
   * Id 131 for vdb_red_envelope_user_item; "red" follows "rec" because 'd' comes after 'c'.
   */
  private static final int LAYOUT_VDBREDENVELOPEUSERITEM = 131;

  /**
   * Id 132 for vdb_register_input_pwd; "input" precedes "invite" because 'p' sorts before 'v'.
   */
  private static final int LAYOUT_VDBREGISTERINPUTPWD = 132;

  /**
   * Id 133 for vdb_register_invite_code.
   */
  private static final int LAYOUT_VDBREGISTERINVITECODE = 133;

  /**
   * Id 134 for vdb_register_step_four; "four" precedes "one", so step four gets the lower id.
   */
  private static final int LAYOUT_VDBREGISTERSTEPFOUR = 134;

  /**
   * Id 135 for vdb_register_step_one; (135-1)/50 = 2.
   */
  private static final int LAYOUT_VDBREGISTERSTEPONE = 135;

  /**
   * Id 136 for vdb_send_gift_dialog.
   */
  private static final int LAYOUT_VDBSENDGIFTDIALOG = 136;

  /**
   * Id 137 for vdb_send_message_dialog; "dialog" sorts ahead of "gift", so it leads the
   * send_message_ run.
   */
  private static final int LAYOUT_VDBSENDMESSAGEDIALOG = 137;

  /**
   * Id 138 for vdb_send_message_gift.
   */
  private static final int LAYOUT_VDBSENDMESSAGEGIFT = 138;

  /**
   * Id 139 for vdb_send_message_image.
   */
  private static final int LAYOUT_VDBSENDMESSAGEIMAGE = 139;

  /**
   * Id 140 for vdb_send_message_lbs; (140-1)/50 = 2.
   */
  private static final int LAYOUT_VDBSENDMESSAGELBS = 140;

  /**
   * Id 141 for vdb_send_message_small_flower.
   */
  private static final int LAYOUT_VDBSENDMESSAGESMALLFLOWER = 141;

  /**
   * Id 142 for vdb_send_message_store.
   */
  private static final int LAYOUT_VDBSENDMESSAGESTORE = 142;

  /**
   * Id 143 for vdb_send_message_txt.
   */
  private static final int LAYOUT_VDBSENDMESSAGETXT = 143;

  /**
   * Id 144 for vdb_send_message_video_chat.
   */
  private static final int LAYOUT_VDBSENDMESSAGEVIDEOCHAT = 144;

  /**
   * Id 145 for vdb_send_message_voice.
   */
  private static final int LAYOUT_VDBSENDMESSAGEVOICE = 145;

  /**
   * Id 146 for vdb_service_page_bottom. This layout and vdb_service_wish_search (147) sort ahead
   * of both vdb_servicer_ layouts because '_' is below 'r'.
   */
  private static final int LAYOUT_VDBSERVICEPAGEBOTTOM = 146;

  /**
   * Valued 148, after vdb_service_wish_search at 147 although declared before it, for the same
   * '_'-before-'r' reason.
   */
  private static final int LAYOUT_VDBSERVICERAGREEMENTFRAGMENT = 148;

  /**
   * Id 149 for vdb_servicer_item; (149-1)/50 = 2.
   */
  private static final int LAYOUT_VDBSERVICERITEM = 149;

  /**
   * Id 147 sits between 146 and 148 even though its declaration comes last of these four.
   */
  private static final int LAYOUT_VDBSERVICEWISHSEARCH = 147;

  /**
   * Id 150 is the top of bucket 2: (150-1)/50 = 2, so vdb_setting_item is the final case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VDBSETTINGITEM = 150;

  /**
   * Id 151 opens bucket 3: (151-1)/50 = 3. vdb_setting_logout_item therefore goes to
   * internalGetViewDataBinding3, although its sibling vdb_setting_item sits in bucket 2.
   */
  private static final int LAYOUT_VDBSETTINGLOGOUTITEM = 151;

  /**
   * Id 152 for vdb_speedy_chip_item, first of the nine vdb_speedy_ layouts at 152 to 160.
   */
  private static final int LAYOUT_VDBSPEEDYCHIPITEM = 152;

  /**
   * Id 153 for vdb_speedy_img_chip; "img" precedes "item" because 'm' sorts before 't'.
   */
  private static final int LAYOUT_VDBSPEEDYIMGCHIP = 153;

  /**
   * Id 154 for vdb_speedy_item.
   */
  private static final int LAYOUT_VDBSPEEDYITEM = 154;

  /**
   * Id 155 for vdb_speedy_item_online, right after its prefix layout.
   */
  private static final int LAYOUT_VDBSPEEDYITEMONLINE = 155;

  /**
   * Id 156 for vdb_speedy_list_item; (156-1)/50 = 3.
   */
  private static final int LAYOUT_VDBSPEEDYLISTITEM = 156;

  /**
   * Id 157 for vdb_speedy_notice.
   */
  private static final int LAYOUT_VDBSPEEDYNOTICE = 157;

  /**
   * Id 158 for vdb_speedy_txt_chip.
   */
  private static final int LAYOUT_VDBSPEEDYTXTCHIP = 158;

  /**
   * Id 159 for vdb_speedy_user_chip.
   */
  private static final int LAYOUT_VDBSPEEDYUSERCHIP = 159;

  /**
   * Id 160 for vdb_speedy_user_chip_online, the last speedy_ layout.
   */
  private static final int LAYOUT_VDBSPEEDYUSERCHIPONLINE = 160;

  /**
   * Id 161 for vdb_status_bottom_layout, first of the seven vdb_status_ layouts at 161 to 167.
   */
  private static final int LAYOUT_VDBSTATUSBOTTOMLAYOUT = 161;

  /**
   * Id 162 for vdb_status_detail_fragment.
   */
  private static final int LAYOUT_VDBSTATUSDETAILFRAGMENT = 162;

  /**
   * Id 163 for vdb_status_image_grid_layout; "image_grid" precedes "image_layout" because 'g'
   * sorts before 'l'.
   */
  private static final int LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT = 163;

  /**
   * Id 164 for vdb_status_image_layout; (164-1)/50 = 3.
   */
  private static final int LAYOUT_VDBSTATUSIMAGELAYOUT = 164;

  /**
   * Id 165 for vdb_status_top_layout.
   */
  private static final int LAYOUT_VDBSTATUSTOPLAYOUT = 165;

  /**
   * Id 166 for vdb_status_txt_layout.
   */
  private static final int LAYOUT_VDBSTATUSTXTLAYOUT = 166;

  /**
   * Id 167 for vdb_status_video_layout.
   */
  private static final int LAYOUT_VDBSTATUSVIDEOLAYOUT = 167;

  /**
   * Id 168 for vdb_store_detail, first of the eight vdb_store_ layouts at 168 to 175.
   */
  private static final int LAYOUT_VDBSTOREDETAIL = 168;

  /**
   * Id 169 for vdb_store_empty_item.
   */
  private static final int LAYOUT_VDBSTOREEMPTYITEM = 169;

  /**
   * Id 170 for vdb_store_history_item.
   */
  private static final int LAYOUT_VDBSTOREHISTORYITEM = 170;

  /**
   * Id 171 for vdb_store_history_title.
   */
  private static final int LAYOUT_VDBSTOREHISTORYTITLE = 171;

  /**
   * Id 172 for vdb_store_item; "item" follows "history" because 'i' comes after 'h'.
   */
  private static final int LAYOUT_VDBSTOREITEM = 172;

  /**
   * Id 173 for vdb_store_list_head; (173-1)/50 = 3.
   */
  private static final int LAYOUT_VDBSTORELISTHEAD = 173;

  /**
   * Id 174 for vdb_store_list_history; "head" precedes "history".
   */
  private static final int LAYOUT_VDBSTORELISTHISTORY = 174;

  /**
   * Id 175 for vdb_store_list_history_head.
   */
  private static final int LAYOUT_VDBSTORELISTHISTORYHEAD = 175;

  /**
   * Id 176 for vdb_update_dialog; "update" precedes "user" because 'p' sorts before 's'.
   */
  private static final int LAYOUT_VDBUPDATEDIALOG = 176;

  /**
   * Id 177 for vdb_user_detail_layout.
   */
  private static final int LAYOUT_VDBUSERDETAILLAYOUT = 177;

  /**
   * Id 178 for vdb_verify_item_users.
   */
  private static final int LAYOUT_VDBVERIFYITEMUSERS = 178;

  /**
   * Valued 185, the largest of the videochat_first group. Every "first_..." name sorts ahead of
   * "firstfree" because '_' is below 'f', so vdb_videochat_firstfree_dialog follows 181 to 184.
   */
  private static final int LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG = 185;

  /**
   * Id 181. The vdb_videochat_ names follow both vdb_video_ layouts (179, 180) because after
   * "video" the '_' sorts before 'c'.
   */
  private static final int LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG = 181;

  /**
   * Id 182 for vdb_videochat_first_pay_dialog; "order" precedes "pay".
   */
  private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG = 182;

  /**
   * Id 183 for vdb_videochat_first_pay_in_space_dialog; "pay_dialog" precedes "pay_in_space"
   * because 'd' sorts before 'i'.
   */
  private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG = 183;

  /**
   * Id 184 for vdb_videochat_first_pay_offline_dialog; (184-1)/50 = 3.
   */
  private static final int LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG = 184;

  /**
   * Id 186 for vdb_videochat_order_hint_dialog, right after firstfree at 185.
   */
  private static final int LAYOUT_VDBVIDEOCHATORDERHINTDIALOG = 186;

  /**
   * Id 187 for vdb_videochat_share_dialog.
   */
  private static final int LAYOUT_VDBVIDEOCHATSHAREDIALOG = 187;

  /**
   * Valued 179 though declared after 181 to 187, because "vdb_video_fee_dialog" sorts before every
   * vdb_videochat_ name.
   */
  private static final int LAYOUT_VDBVIDEOFEEDIALOG = 179;

  /**
   * Id 180 for vdb_video_list, still below the videochat ids.
   */
  private static final int LAYOUT_VDBVIDEOLIST = 180;

  /**
   * Id 188 for vdb_viewholder_cate_new; "view" follows "video" because 'w' comes after 'd'.
   */
  private static final int LAYOUT_VDBVIEWHOLDERCATENEW = 188;

  /**
   * Id 189 for vdb_wish_gift_dialog.
   */
  private static final int LAYOUT_VDBWISHGIFTDIALOG = 189;

  /**
   * Id 190 is the largest internal id; (190-1)/50 = 3, so bucket 3 holds 40 ids (151 to 190)
   * against 50 in each of the others.
   */
  private static final int LAYOUT_VDBWORKERNOTICECONFIRMDIALOG = 190;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 190 equals the number of puts that follow, so the arrays do not grow while the static block
   * runs. A layout id that is absent from this table yields 0 from get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  static {
    // The values climb from 1 to 190 in the same order as the layout names in these puts. That is
    // why the constant declarations above look shuffled wherever an underscore outranks a letter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_looper_frame, LAYOUT_BANNERLOOPERFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_looper_frame_agreement, LAYOUT_BANNERLOOPERFRAMEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chosen_category_item, LAYOUT_CHOSENCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_item_content, LAYOUT_CUSTOMITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_item_content, LAYOUT_DEFAULTITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_rect_image, LAYOUT_FRAGMENTCROPRECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_album, LAYOUT_FRAGMENTPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_skill, LAYOUT_FRAGMENTSERVICESKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_album, LAYOUT_FRAGMENTVIDEOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_video_item, LAYOUT_HOMECATEGORYVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_agreement, LAYOUT_INCLUDEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_space_action_bar, LAYOUT_INCLUDESPACEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tel_item, LAYOUT_INCLUDETELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_transport_space_action_bar, LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cate_new, LAYOUT_ITEMCATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_label, LAYOUT_ITEMGAMELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill_rect, LAYOUT_ITEMSKILLRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_called_on_the_phone, LAYOUT_LAYOUTCALLEDONTHEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_called_ringing, LAYOUT_LAYOUTCALLEDRINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calling_on_the_phone, LAYOUT_LAYOUTCALLINGONTHEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calling_ringing, LAYOUT_LAYOUTCALLINGRINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_chat_header, LAYOUT_LAYOUTVIDEOCHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbs_adapter_item, LAYOUT_LBSADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_category_item, LAYOUT_RECORDCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment, LAYOUT_SERVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedy_qiang_tui, LAYOUT_SPEEDYQIANGTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_appointment_confirm_dialog, LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_buy_medal_confirm_dialog, LAYOUT_VDBBUYMEDALCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_content, LAYOUT_VDBCAREFULDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_content_comment, LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_content_comment_item, LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_content_comment_item_more, LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_content_shang, LAYOUT_VDBCAREFULDETAILSCONTENTSHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_details_head, LAYOUT_VDBCAREFULDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_careful_tips_dialog, LAYOUT_VDBCAREFULTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_category_image_item, LAYOUT_VDBCATEGORYIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_category_share_dialog, LAYOUT_VDBCATEGORYSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_categy_item_layout, LAYOUT_VDBCATEGYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_confirm_order_item, LAYOUT_VDBCHATCONFIRMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_order_item, LAYOUT_VDBCHATORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_system_txt, LAYOUT_VDBCHATSYSTEMTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_chat_time_stamp, LAYOUT_VDBCHATTIMESTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_choose_address, LAYOUT_VDBCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_choose_item, LAYOUT_VDBCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_common_share_dialog, LAYOUT_VDBCOMMONSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confine_publish_dialog, LAYOUT_VDBCONFINEPUBLISHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confirm_dialog, LAYOUT_VDBCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_confirm_dialog2, LAYOUT_VDBCONFIRMDIALOG2);
    // vdb_custom_theme_dialog is put before vdb_customer_page_bottom and receives 52, one less
    // than the 53 put on the next line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_custom_theme_dialog, LAYOUT_VDBCUSTOMTHEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_customer_page_bottom, LAYOUT_VDBCUSTOMERPAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_addr_chip, LAYOUT_VDBDATINGADDRCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_custom_category_recycleview, LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_default_category, LAYOUT_VDBDATINGDEFAULTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_price_chip, LAYOUT_VDBDATINGPRICECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_theme_chip, LAYOUT_VDBDATINGTHEMECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_theme_content_chip, LAYOUT_VDBDATINGTHEMECONTENTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_time_chip, LAYOUT_VDBDATINGTIMECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_video_price_chip, LAYOUT_VDBDATINGVIDEOPRICECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_video_sex_require, LAYOUT_VDBDATINGVIDEOSEXREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_dating_want_chip, LAYOUT_VDBDATINGWANTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_default_vh_provider, LAYOUT_VDBDEFAULTVHPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_delegate_fragment, LAYOUT_VDBDELEGATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_edit_video_desc_dialog, LAYOUT_VDBEDITVIDEODESCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_find_pwd_step_one, LAYOUT_VDBFINDPWDSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_find_pwd_step_three, LAYOUT_VDBFINDPWDSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cate_new, LAYOUT_VDBFRAGMENTCATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cus_space, LAYOUT_VDBFRAGMENTCUSSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_cus_space_edit, LAYOUT_VDBFRAGMENTCUSSPACEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_find_pwd, LAYOUT_VDBFRAGMENTFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_map, LAYOUT_VDBFRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_perfect_info, LAYOUT_VDBFRAGMENTPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_service_space, LAYOUT_VDBFRAGMENTSERVICESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_service_space_edit, LAYOUT_VDBFRAGMENTSERVICESPACEEDIT);
    // vdb_fragment_servicer_tags is put after both service_space entries and so receives 77.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_servicer_tags, LAYOUT_VDBFRAGMENTSERVICERTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_splash, LAYOUT_VDBFRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_fragment_wait_grab, LAYOUT_VDBFRAGMENTWAITGRAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_confirm_dialog, LAYOUT_VDBGRABORDERCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_hint_dialog, LAYOUT_VDBGRABORDERHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_order_switcher_dialog, LAYOUT_VDBGRABORDERSWITCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_service_item, LAYOUT_VDBGRABSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_grab_user_item, LAYOUT_VDBGRABUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_green_notice_confirm_dialog, LAYOUT_VDBGREENNOTICECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_head_dialog, LAYOUT_VDBHEADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_hi_message_dialog, LAYOUT_VDBHIMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_home_dialog, LAYOUT_VDBHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_include_auth, LAYOUT_VDBINCLUDEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_invite_detail, LAYOUT_VDBINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_cate_tab, LAYOUT_VDBITEMCATETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_new_servicer_space, LAYOUT_VDBITEMNEWSERVICERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_new_servicer_space_info, LAYOUT_VDBITEMNEWSERVICERSPACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_item_skill, LAYOUT_VDBITEMSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_pay_diamond_dialog, LAYOUT_VDBLIKEPAYDIAMONDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_like_user_item, LAYOUT_VDBLIKEUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_lucky_wheel_game_invites_dialog, LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_message_item, LAYOUT_VDBMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_my_invite_detail, LAYOUT_VDBMYINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_new_servicer, LAYOUT_VDBNEWSERVICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_delegate_fragment, LAYOUT_VDBORDERDELEGATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail, LAYOUT_VDBORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_client_item_rate, LAYOUT_VDBORDERDETAILCLIENTITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_img_chip, LAYOUT_VDBORDERDETAILIMGCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_longer, LAYOUT_VDBORDERDETAILITEMLONGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_rate, LAYOUT_VDBORDERDETAILITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top, LAYOUT_VDBORDERDETAILITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_info, LAYOUT_VDBORDERDETAILITEMTOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_theme_user, LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_item_top_user, LAYOUT_VDBORDERDETAILITEMTOPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_detail_service_item_rate, LAYOUT_VDBORDERDETAILSERVICEITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_list_item, LAYOUT_VDBORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_longer, LAYOUT_VDBORDERLONGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_next_item_user, LAYOUT_VDBORDERNEXTITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_online_list_item, LAYOUT_VDBORDERONLINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_order_verify_item, LAYOUT_VDBORDERVERIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_pay_security_payments_dialog, LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_professional_item, LAYOUT_VDBPROFESSIONALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_progress_dialog, LAYOUT_VDBPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_publish_image_item, LAYOUT_VDBPUBLISHIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_publish_status_image, LAYOUT_VDBPUBLISHSTATUSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_gift, LAYOUT_VDBRECEIVEDMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_image, LAYOUT_VDBRECEIVEDMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_lbs, LAYOUT_VDBRECEIVEDMESSAGELBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_small_flower, LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_store, LAYOUT_VDBRECEIVEDMESSAGESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_txt, LAYOUT_VDBRECEIVEDMESSAGETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_unknown, LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_video_chat, LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_received_message_voice, LAYOUT_VDBRECEIVEDMESSAGEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_red_envelope_user_item, LAYOUT_VDBREDENVELOPEUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_input_pwd, LAYOUT_VDBREGISTERINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_invite_code, LAYOUT_VDBREGISTERINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_step_four, LAYOUT_VDBREGISTERSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_register_step_one, LAYOUT_VDBREGISTERSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_gift_dialog, LAYOUT_VDBSENDGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_dialog, LAYOUT_VDBSENDMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_gift, LAYOUT_VDBSENDMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_image, LAYOUT_VDBSENDMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_lbs, LAYOUT_VDBSENDMESSAGELBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_small_flower, LAYOUT_VDBSENDMESSAGESMALLFLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_store, LAYOUT_VDBSENDMESSAGESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_txt, LAYOUT_VDBSENDMESSAGETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_video_chat, LAYOUT_VDBSENDMESSAGEVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_send_message_voice, LAYOUT_VDBSENDMESSAGEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_service_page_bottom, LAYOUT_VDBSERVICEPAGEBOTTOM);
    // vdb_service_wish_search (147) is put before the two vdb_servicer_ layouts (148, 149).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_service_wish_search, LAYOUT_VDBSERVICEWISHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_servicer_agreement_fragment, LAYOUT_VDBSERVICERAGREEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_servicer_item, LAYOUT_VDBSERVICERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_setting_item, LAYOUT_VDBSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_setting_logout_item, LAYOUT_VDBSETTINGLOGOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_chip_item, LAYOUT_VDBSPEEDYCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_img_chip, LAYOUT_VDBSPEEDYIMGCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_item, LAYOUT_VDBSPEEDYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_item_online, LAYOUT_VDBSPEEDYITEMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_list_item, LAYOUT_VDBSPEEDYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_notice, LAYOUT_VDBSPEEDYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_txt_chip, LAYOUT_VDBSPEEDYTXTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_user_chip, LAYOUT_VDBSPEEDYUSERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_speedy_user_chip_online, LAYOUT_VDBSPEEDYUSERCHIPONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_bottom_layout, LAYOUT_VDBSTATUSBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_detail_fragment, LAYOUT_VDBSTATUSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_image_grid_layout, LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_image_layout, LAYOUT_VDBSTATUSIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_top_layout, LAYOUT_VDBSTATUSTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_txt_layout, LAYOUT_VDBSTATUSTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_status_video_layout, LAYOUT_VDBSTATUSVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_detail, LAYOUT_VDBSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_empty_item, LAYOUT_VDBSTOREEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_history_item, LAYOUT_VDBSTOREHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_history_title, LAYOUT_VDBSTOREHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_item, LAYOUT_VDBSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_head, LAYOUT_VDBSTORELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_history, LAYOUT_VDBSTORELISTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_store_list_history_head, LAYOUT_VDBSTORELISTHISTORYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_update_dialog, LAYOUT_VDBUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_user_detail_layout, LAYOUT_VDBUSERDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_verify_item_users, LAYOUT_VDBVERIFYITEMUSERS);
    // vdb_video_fee_dialog (179) and vdb_video_list (180) are put before the videochat entries 181
    // to 187.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_video_fee_dialog, LAYOUT_VDBVIDEOFEEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_video_list, LAYOUT_VDBVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_order_rewards_dialog, LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_in_space_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_first_pay_offline_dialog, LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG);
    // vdb_videochat_firstfree_dialog follows the four first_ entries and receives 185.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_firstfree_dialog, LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_order_hint_dialog, LAYOUT_VDBVIDEOCHATORDERHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_videochat_share_dialog, LAYOUT_VDBVIDEOCHATSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_viewholder_cate_new, LAYOUT_VDBVIEWHOLDERCATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_wish_gift_dialog, LAYOUT_VDBWISHGIFTDIALOG);
    // Last put: 190 entries in all, matching the capacity given at construction, with no internal
    // id used twice.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vdb_worker_notice_confirm_dialog, LAYOUT_VDBWORKERNOTICECONFIRMDIALOG);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the first bucket. Each case either returns a new
   * binding or throws, so no case falls into the next. The tag is never null here because
   * getDataBinder throws before dispatch when it is.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The literal sits on the left of equals, so a tag that is not a String, or any other text,
      // simply fails the test instead of throwing a ClassCastException. Only
      // "layout/banner_looper_frame_0" builds this binding.
      case  LAYOUT_BANNERLOOPERFRAME: {
        if ("layout/banner_looper_frame_0".equals(tag)) {
          return new BannerLooperFrameBindingImpl(component, view);
        }
        // Throwing rather than returning null means a view from another layout is never wrapped in
        // this binding class. The message names the expected layout and appends the tag that
        // actually arrived.
        throw new IllegalArgumentException("The tag for banner_looper_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERLOOPERFRAMEAGREEMENT: {
        if ("layout/banner_looper_frame_agreement_0".equals(tag)) {
          return new BannerLooperFrameAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_looper_frame_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOSENCATEGORYITEM: {
        if ("layout/chosen_category_item_0".equals(tag)) {
          return new ChosenCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chosen_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMITEMCONTENT: {
        if ("layout/custom_item_content_0".equals(tag)) {
          return new CustomItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTITEMCONTENT: {
        if ("layout/default_item_content_0".equals(tag)) {
          return new DefaultItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for default_item_content is invalid. Received: " + tag);
      }
      // dialog_update (id 6) and vdb_update_dialog (id 176) are different layouts with different
      // tags, handled in different buckets.
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPIMAGE: {
        if ("layout/fragment_crop_image_0".equals(tag)) {
          return new FragmentCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPRECTIMAGE: {
        if ("layout/fragment_crop_rect_image_0".equals(tag)) {
          return new FragmentCropRectImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_rect_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOALBUM: {
        if ("layout/fragment_photo_album_0".equals(tag)) {
          return new FragmentPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICESKILL: {
        if ("layout/fragment_service_skill_0".equals(tag)) {
          return new FragmentServiceSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOALBUM: {
        if ("layout/fragment_video_album_0".equals(tag)) {
          return new FragmentVideoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_album is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBANNERITEM: {
        if ("layout/home_banner_item_0".equals(tag)) {
          return new HomeBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECATEGORYVIDEOITEM: {
        if ("layout/home_category_video_item_0".equals(tag)) {
          return new HomeCategoryVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_category_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEAGREEMENT: {
        if ("layout/include_agreement_0".equals(tag)) {
          return new IncludeAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPACEACTIONBAR: {
        if ("layout/include_space_action_bar_0".equals(tag)) {
          return new IncludeSpaceActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_space_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETELITEM: {
        if ("layout/include_tel_item_0".equals(tag)) {
          return new IncludeTelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRANSPORTSPACEACTIONBAR: {
        if ("layout/include_transport_space_action_bar_0".equals(tag)) {
          return new IncludeTransportSpaceActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_transport_space_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATENEW: {
        if ("layout/item_cate_new_0".equals(tag)) {
          return new ItemCateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMELABEL: {
        if ("layout/item_game_label_0".equals(tag)) {
          return new ItemGameLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKILLRECT: {
        if ("layout/item_skill_rect_0".equals(tag)) {
          return new ItemSkillRectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_rect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLEDONTHEPHONE: {
        if ("layout/layout_called_on_the_phone_0".equals(tag)) {
          return new LayoutCalledOnThePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_called_on_the_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLEDRINGING: {
        if ("layout/layout_called_ringing_0".equals(tag)) {
          return new LayoutCalledRingingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_called_ringing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLINGONTHEPHONE: {
        if ("layout/layout_calling_on_the_phone_0".equals(tag)) {
          return new LayoutCallingOnThePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calling_on_the_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLINGRINGING: {
        if ("layout/layout_calling_ringing_0".equals(tag)) {
          return new LayoutCallingRingingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calling_ringing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOCHATHEADER: {
        if ("layout/layout_video_chat_header_0".equals(tag)) {
          return new LayoutVideoChatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_chat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LBSADAPTERITEM: {
        if ("layout/lbs_adapter_item_0".equals(tag)) {
          return new LbsAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbs_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDCATEGORYITEM: {
        if ("layout/record_category_item_0".equals(tag)) {
          return new RecordCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_category_item is invalid. Received: " + tag);
      }
      // service_fragment, id 28, has no vdb_ prefix and in this table has nothing to do with
      // vdb_service_page_bottom at 146.
      case  LAYOUT_SERVICEFRAGMENT: {
        if ("layout/service_fragment_0".equals(tag)) {
          return new ServiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPEEDYQIANGTUI: {
        if ("layout/speedy_qiang_tui_0".equals(tag)) {
          return new SpeedyQiangTuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for speedy_qiang_tui is invalid. Received: " + tag);
      }
      // From id 30 onward every layout name starts with vdb_, and so does every tag checked in the
      // rest of the bucket methods.
      case  LAYOUT_VDBAPPOINTMENTCONFIRMDIALOG: {
        if ("layout/vdb_appointment_confirm_dialog_0".equals(tag)) {
          return new VdbAppointmentConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_appointment_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBBUYMEDALCONFIRMDIALOG: {
        if ("layout/vdb_buy_medal_confirm_dialog_0".equals(tag)) {
          return new VdbBuyMedalConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_buy_medal_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSCONTENT: {
        if ("layout/vdb_careful_details_content_0".equals(tag)) {
          return new VdbCarefulDetailsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENT: {
        if ("layout/vdb_careful_details_content_comment_0".equals(tag)) {
          return new VdbCarefulDetailsContentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_content_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEM: {
        if ("layout/vdb_careful_details_content_comment_item_0".equals(tag)) {
          return new VdbCarefulDetailsContentCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_content_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSCONTENTCOMMENTITEMMORE: {
        if ("layout/vdb_careful_details_content_comment_item_more_0".equals(tag)) {
          return new VdbCarefulDetailsContentCommentItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_content_comment_item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSCONTENTSHANG: {
        if ("layout/vdb_careful_details_content_shang_0".equals(tag)) {
          return new VdbCarefulDetailsContentShangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_content_shang is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULDETAILSHEAD: {
        if ("layout/vdb_careful_details_head_0".equals(tag)) {
          return new VdbCarefulDetailsHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_details_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCAREFULTIPSDIALOG: {
        if ("layout/vdb_careful_tips_dialog_0".equals(tag)) {
          return new VdbCarefulTipsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_careful_tips_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCATEGORYIMAGEITEM: {
        if ("layout/vdb_category_image_item_0".equals(tag)) {
          return new VdbCategoryImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_category_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCATEGORYSHAREDIALOG: {
        if ("layout/vdb_category_share_dialog_0".equals(tag)) {
          return new VdbCategoryShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_category_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCATEGYITEMLAYOUT: {
        if ("layout/vdb_categy_item_layout_0".equals(tag)) {
          return new VdbCategyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_categy_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHATCONFIRMORDERITEM: {
        if ("layout/vdb_chat_confirm_order_item_0".equals(tag)) {
          return new VdbChatConfirmOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_chat_confirm_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHATORDERITEM: {
        if ("layout/vdb_chat_order_item_0".equals(tag)) {
          return new VdbChatOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_chat_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHATSYSTEMTXT: {
        if ("layout/vdb_chat_system_txt_0".equals(tag)) {
          return new VdbChatSystemTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_chat_system_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHATTIMESTAMP: {
        if ("layout/vdb_chat_time_stamp_0".equals(tag)) {
          return new VdbChatTimeStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_chat_time_stamp is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHOOSEADDRESS: {
        if ("layout/vdb_choose_address_0".equals(tag)) {
          return new VdbChooseAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_choose_address is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCHOOSEITEM: {
        if ("layout/vdb_choose_item_0".equals(tag)) {
          return new VdbChooseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCOMMONSHAREDIALOG: {
        if ("layout/vdb_common_share_dialog_0".equals(tag)) {
          return new VdbCommonShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_common_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBCONFINEPUBLISHDIALOG: {
        if ("layout/vdb_confine_publish_dialog_0".equals(tag)) {
          return new VdbConfinePublishDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_confine_publish_dialog is invalid. Received: " + tag);
      }
      // Id 50 is the last case here; (50-1)/50 = 0, while vdb_confirm_dialog2 at 51 already
      // belongs to internalGetViewDataBinding1.
      case  LAYOUT_VDBCONFIRMDIALOG: {
        if ("layout/vdb_confirm_dialog_0".equals(tag)) {
          return new VdbConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_confirm_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder routes only ids 1 to 50
    // here, and each of those has a case, so that path returns or throws first.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the second bucket, with the same return-or-throw
   * pattern per case. Case labels are constants, so their listing order has no effect; here the
   * case for 52 precedes 53 even though their constants are declared the other way round.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51-1)/50 = 1 lands here, as the first case of this bucket.
      case  LAYOUT_VDBCONFIRMDIALOG2: {
        if ("layout/vdb_confirm_dialog2_0".equals(tag)) {
          return new VdbConfirmDialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_confirm_dialog2 is invalid. Received: " + tag);
      }
      // Id 52. The theme dialog's name sorts before vdb_customer_page_bottom because '_' is below
      // 'e'.
      case  LAYOUT_VDBCUSTOMTHEMEDIALOG: {
        if ("layout/vdb_custom_theme_dialog_0".equals(tag)) {
          return new VdbCustomThemeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_custom_theme_dialog is invalid. Received: " + tag);
      }
      // Id 53. Even without the -1 in getDataBinder's division, 53/50 = 1 would still reach this
      // bucket, but id 50 would then be misrouted, so the subtraction matters only at the edges.
      case  LAYOUT_VDBCUSTOMERPAGEBOTTOM: {
        if ("layout/vdb_customer_page_bottom_0".equals(tag)) {
          return new VdbCustomerPageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_customer_page_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGADDRCHIP: {
        if ("layout/vdb_dating_addr_chip_0".equals(tag)) {
          return new VdbDatingAddrChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_addr_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGCUSTOMCATEGORYRECYCLEVIEW: {
        if ("layout/vdb_dating_custom_category_recycleview_0".equals(tag)) {
          return new VdbDatingCustomCategoryRecycleviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_custom_category_recycleview is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGDEFAULTCATEGORY: {
        if ("layout/vdb_dating_default_category_0".equals(tag)) {
          return new VdbDatingDefaultCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_default_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGPRICECHIP: {
        if ("layout/vdb_dating_price_chip_0".equals(tag)) {
          return new VdbDatingPriceChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_price_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGTHEMECHIP: {
        if ("layout/vdb_dating_theme_chip_0".equals(tag)) {
          return new VdbDatingThemeChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_theme_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGTHEMECONTENTCHIP: {
        if ("layout/vdb_dating_theme_content_chip_0".equals(tag)) {
          return new VdbDatingThemeContentChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_theme_content_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGTIMECHIP: {
        if ("layout/vdb_dating_time_chip_0".equals(tag)) {
          return new VdbDatingTimeChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_time_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGVIDEOPRICECHIP: {
        if ("layout/vdb_dating_video_price_chip_0".equals(tag)) {
          return new VdbDatingVideoPriceChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_video_price_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGVIDEOSEXREQUIRE: {
        if ("layout/vdb_dating_video_sex_require_0".equals(tag)) {
          return new VdbDatingVideoSexRequireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_video_sex_require is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDATINGWANTCHIP: {
        if ("layout/vdb_dating_want_chip_0".equals(tag)) {
          return new VdbDatingWantChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_dating_want_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBDEFAULTVHPROVIDER: {
        if ("layout/vdb_default_vh_provider_0".equals(tag)) {
          return new VdbDefaultVhProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_default_vh_provider is invalid. Received: " + tag);
      }
      // vdb_delegate_fragment (65) is a separate layout from vdb_order_delegate_fragment (101),
      // and each checks its own tag.
      case  LAYOUT_VDBDELEGATEFRAGMENT: {
        if ("layout/vdb_delegate_fragment_0".equals(tag)) {
          return new VdbDelegateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_delegate_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBEDITVIDEODESCDIALOG: {
        if ("layout/vdb_edit_video_desc_dialog_0".equals(tag)) {
          return new VdbEditVideoDescDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_edit_video_desc_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFINDPWDSTEPONE: {
        if ("layout/vdb_find_pwd_step_one_0".equals(tag)) {
          return new VdbFindPwdStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_find_pwd_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFINDPWDSTEPTHREE: {
        if ("layout/vdb_find_pwd_step_three_0".equals(tag)) {
          return new VdbFindPwdStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_find_pwd_step_three is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTCATENEW: {
        if ("layout/vdb_fragment_cate_new_0".equals(tag)) {
          return new VdbFragmentCateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_cate_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTCUSSPACE: {
        if ("layout/vdb_fragment_cus_space_0".equals(tag)) {
          return new VdbFragmentCusSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_cus_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTCUSSPACEEDIT: {
        if ("layout/vdb_fragment_cus_space_edit_0".equals(tag)) {
          return new VdbFragmentCusSpaceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_cus_space_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTFINDPWD: {
        if ("layout/vdb_fragment_find_pwd_0".equals(tag)) {
          return new VdbFragmentFindPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_find_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTMAP: {
        if ("layout/vdb_fragment_map_0".equals(tag)) {
          return new VdbFragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTPERFECTINFO: {
        if ("layout/vdb_fragment_perfect_info_0".equals(tag)) {
          return new VdbFragmentPerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_perfect_info is invalid. Received: " + tag);
      }
      // Ids 75, 76 and 77 appear here in numeric order, and all three satisfy (id-1)/50 = 1.
      case  LAYOUT_VDBFRAGMENTSERVICESPACE: {
        if ("layout/vdb_fragment_service_space_0".equals(tag)) {
          return new VdbFragmentServiceSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_service_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTSERVICESPACEEDIT: {
        if ("layout/vdb_fragment_service_space_edit_0".equals(tag)) {
          return new VdbFragmentServiceSpaceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_service_space_edit is invalid. Received: " + tag);
      }
      // Id 77. Its tag differs from the service_space tags above only by "servicer", and equals
      // needs the full string.
      case  LAYOUT_VDBFRAGMENTSERVICERTAGS: {
        if ("layout/vdb_fragment_servicer_tags_0".equals(tag)) {
          return new VdbFragmentServicerTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_servicer_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTSPLASH: {
        if ("layout/vdb_fragment_splash_0".equals(tag)) {
          return new VdbFragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBFRAGMENTWAITGRAB: {
        if ("layout/vdb_fragment_wait_grab_0".equals(tag)) {
          return new VdbFragmentWaitGrabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_fragment_wait_grab is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGRABORDERCONFIRMDIALOG: {
        if ("layout/vdb_grab_order_confirm_dialog_0".equals(tag)) {
          return new VdbGrabOrderConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_grab_order_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGRABORDERHINTDIALOG: {
        if ("layout/vdb_grab_order_hint_dialog_0".equals(tag)) {
          return new VdbGrabOrderHintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_grab_order_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGRABORDERSWITCHERDIALOG: {
        if ("layout/vdb_grab_order_switcher_dialog_0".equals(tag)) {
          return new VdbGrabOrderSwitcherDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_grab_order_switcher_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGRABSERVICEITEM: {
        if ("layout/vdb_grab_service_item_0".equals(tag)) {
          return new VdbGrabServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_grab_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGRABUSERITEM: {
        if ("layout/vdb_grab_user_item_0".equals(tag)) {
          return new VdbGrabUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_grab_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBGREENNOTICECONFIRMDIALOG: {
        if ("layout/vdb_green_notice_confirm_dialog_0".equals(tag)) {
          return new VdbGreenNoticeConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_green_notice_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBHEADDIALOG: {
        if ("layout/vdb_head_dialog_0".equals(tag)) {
          return new VdbHeadDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_head_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBHIMESSAGEDIALOG: {
        if ("layout/vdb_hi_message_dialog_0".equals(tag)) {
          return new VdbHiMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_hi_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBHOMEDIALOG: {
        if ("layout/vdb_home_dialog_0".equals(tag)) {
          return new VdbHomeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_home_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBINCLUDEAUTH: {
        if ("layout/vdb_include_auth_0".equals(tag)) {
          return new VdbIncludeAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_include_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBINVITEDETAIL: {
        if ("layout/vdb_invite_detail_0".equals(tag)) {
          return new VdbInviteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_invite_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBITEMCATETAB: {
        if ("layout/vdb_item_cate_tab_0".equals(tag)) {
          return new VdbItemCateTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_item_cate_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBITEMNEWSERVICERSPACE: {
        if ("layout/vdb_item_new_servicer_space_0".equals(tag)) {
          return new VdbItemNewServicerSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_item_new_servicer_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBITEMNEWSERVICERSPACEINFO: {
        if ("layout/vdb_item_new_servicer_space_info_0".equals(tag)) {
          return new VdbItemNewServicerSpaceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_item_new_servicer_space_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBITEMSKILL: {
        if ("layout/vdb_item_skill_0".equals(tag)) {
          return new VdbItemSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_item_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBLIKEPAYDIAMONDDIALOG: {
        if ("layout/vdb_like_pay_diamond_dialog_0".equals(tag)) {
          return new VdbLikePayDiamondDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_like_pay_diamond_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBLIKEUSERITEM: {
        if ("layout/vdb_like_user_item_0".equals(tag)) {
          return new VdbLikeUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_like_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBLUCKYWHEELGAMEINVITESDIALOG: {
        if ("layout/vdb_lucky_wheel_game_invites_dialog_0".equals(tag)) {
          return new VdbLuckyWheelGameInvitesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_lucky_wheel_game_invites_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBMESSAGEITEM: {
        if ("layout/vdb_message_item_0".equals(tag)) {
          return new VdbMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBMYINVITEDETAIL: {
        if ("layout/vdb_my_invite_detail_0".equals(tag)) {
          return new VdbMyInviteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_my_invite_detail is invalid. Received: " + tag);
      }
      // Id 100, the top of this bucket: (100-1)/50 = 1. Id 101 goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_VDBNEWSERVICER: {
        if ("layout/vdb_new_servicer_0".equals(tag)) {
          return new VdbNewServicerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_new_servicer is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. getDataBinder routes 51 to 100 to this
    // method, and each of them has a case.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, the third bucket. Each case returns a new binding
   * for the one accepted tag or throws IllegalArgumentException naming the layout and the received
   * tag.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101-1)/50 = 2, the first case of the third bucket.
      case  LAYOUT_VDBORDERDELEGATEFRAGMENT: {
        if ("layout/vdb_order_delegate_fragment_0".equals(tag)) {
          return new VdbOrderDelegateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_delegate_fragment is invalid. Received: " + tag);
      }
      // vdb_order_detail (102) and the nine order_detail_ layouts after it each check their own
      // tag, so a view of one never passes the check of another.
      case  LAYOUT_VDBORDERDETAIL: {
        if ("layout/vdb_order_detail_0".equals(tag)) {
          return new VdbOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILCLIENTITEMRATE: {
        if ("layout/vdb_order_detail_client_item_rate_0".equals(tag)) {
          return new VdbOrderDetailClientItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_client_item_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILIMGCHIP: {
        if ("layout/vdb_order_detail_img_chip_0".equals(tag)) {
          return new VdbOrderDetailImgChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_img_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMLONGER: {
        if ("layout/vdb_order_detail_item_longer_0".equals(tag)) {
          return new VdbOrderDetailItemLongerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_longer is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMRATE: {
        if ("layout/vdb_order_detail_item_rate_0".equals(tag)) {
          return new VdbOrderDetailItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMTOP: {
        if ("layout/vdb_order_detail_item_top_0".equals(tag)) {
          return new VdbOrderDetailItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMTOPINFO: {
        if ("layout/vdb_order_detail_item_top_info_0".equals(tag)) {
          return new VdbOrderDetailItemTopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMTOPTHEMEUSER: {
        if ("layout/vdb_order_detail_item_top_theme_user_0".equals(tag)) {
          return new VdbOrderDetailItemTopThemeUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_theme_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILITEMTOPUSER: {
        if ("layout/vdb_order_detail_item_top_user_0".equals(tag)) {
          return new VdbOrderDetailItemTopUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_item_top_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERDETAILSERVICEITEMRATE: {
        if ("layout/vdb_order_detail_service_item_rate_0".equals(tag)) {
          return new VdbOrderDetailServiceItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_detail_service_item_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERLISTITEM: {
        if ("layout/vdb_order_list_item_0".equals(tag)) {
          return new VdbOrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERLONGER: {
        if ("layout/vdb_order_longer_0".equals(tag)) {
          return new VdbOrderLongerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_longer is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERNEXTITEMUSER: {
        if ("layout/vdb_order_next_item_user_0".equals(tag)) {
          return new VdbOrderNextItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_next_item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERONLINELISTITEM: {
        if ("layout/vdb_order_online_list_item_0".equals(tag)) {
          return new VdbOrderOnlineListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_online_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBORDERVERIFYITEM: {
        if ("layout/vdb_order_verify_item_0".equals(tag)) {
          return new VdbOrderVerifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_order_verify_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBPAYSECURITYPAYMENTSDIALOG: {
        if ("layout/vdb_pay_security_payments_dialog_0".equals(tag)) {
          return new VdbPaySecurityPaymentsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_pay_security_payments_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBPROFESSIONALITEM: {
        if ("layout/vdb_professional_item_0".equals(tag)) {
          return new VdbProfessionalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_professional_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBPROGRESSDIALOG: {
        if ("layout/vdb_progress_dialog_0".equals(tag)) {
          return new VdbProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBPUBLISHIMAGEITEM: {
        if ("layout/vdb_publish_image_item_0".equals(tag)) {
          return new VdbPublishImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_publish_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBPUBLISHSTATUSIMAGE: {
        if ("layout/vdb_publish_status_image_0".equals(tag)) {
          return new VdbPublishStatusImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_publish_status_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGEGIFT: {
        if ("layout/vdb_received_message_gift_0".equals(tag)) {
          return new VdbReceivedMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGEIMAGE: {
        if ("layout/vdb_received_message_image_0".equals(tag)) {
          return new VdbReceivedMessageImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGELBS: {
        if ("layout/vdb_received_message_lbs_0".equals(tag)) {
          return new VdbReceivedMessageLbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_lbs is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGESMALLFLOWER: {
        if ("layout/vdb_received_message_small_flower_0".equals(tag)) {
          return new VdbReceivedMessageSmallFlowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_small_flower is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGESTORE: {
        if ("layout/vdb_received_message_store_0".equals(tag)) {
          return new VdbReceivedMessageStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_store is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGETXT: {
        if ("layout/vdb_received_message_txt_0".equals(tag)) {
          return new VdbReceivedMessageTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_txt is invalid. Received: " + tag);
      }
      // vdb_received_message_unknown (128) behaves like every other case: it accepts only its own
      // tag and does not act as a fallback for other message layouts.
      case  LAYOUT_VDBRECEIVEDMESSAGEUNKNOWN: {
        if ("layout/vdb_received_message_unknown_0".equals(tag)) {
          return new VdbReceivedMessageUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGEVIDEOCHAT: {
        if ("layout/vdb_received_message_video_chat_0".equals(tag)) {
          return new VdbReceivedMessageVideoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_video_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBRECEIVEDMESSAGEVOICE: {
        if ("layout/vdb_received_message_voice_0".equals(tag)) {
          return new VdbReceivedMessageVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_received_message_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBREDENVELOPEUSERITEM: {
        if ("layout/vdb_red_envelope_user_item_0".equals(tag)) {
          return new VdbRedEnvelopeUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_red_envelope_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBREGISTERINPUTPWD: {
        if ("layout/vdb_register_input_pwd_0".equals(tag)) {
          return new VdbRegisterInputPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_register_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBREGISTERINVITECODE: {
        if ("layout/vdb_register_invite_code_0".equals(tag)) {
          return new VdbRegisterInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_register_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBREGISTERSTEPFOUR: {
        if ("layout/vdb_register_step_four_0".equals(tag)) {
          return new VdbRegisterStepFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_register_step_four is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBREGISTERSTEPONE: {
        if ("layout/vdb_register_step_one_0".equals(tag)) {
          return new VdbRegisterStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_register_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDGIFTDIALOG: {
        if ("layout/vdb_send_gift_dialog_0".equals(tag)) {
          return new VdbSendGiftDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_gift_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGEDIALOG: {
        if ("layout/vdb_send_message_dialog_0".equals(tag)) {
          return new VdbSendMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGEGIFT: {
        if ("layout/vdb_send_message_gift_0".equals(tag)) {
          return new VdbSendMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGEIMAGE: {
        if ("layout/vdb_send_message_image_0".equals(tag)) {
          return new VdbSendMessageImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGELBS: {
        if ("layout/vdb_send_message_lbs_0".equals(tag)) {
          return new VdbSendMessageLbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_lbs is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGESMALLFLOWER: {
        if ("layout/vdb_send_message_small_flower_0".equals(tag)) {
          return new VdbSendMessageSmallFlowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_small_flower is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGESTORE: {
        if ("layout/vdb_send_message_store_0".equals(tag)) {
          return new VdbSendMessageStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_store is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGETXT: {
        if ("layout/vdb_send_message_txt_0".equals(tag)) {
          return new VdbSendMessageTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGEVIDEOCHAT: {
        if ("layout/vdb_send_message_video_chat_0".equals(tag)) {
          return new VdbSendMessageVideoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_video_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSENDMESSAGEVOICE: {
        if ("layout/vdb_send_message_voice_0".equals(tag)) {
          return new VdbSendMessageVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_send_message_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSERVICEPAGEBOTTOM: {
        if ("layout/vdb_service_page_bottom_0".equals(tag)) {
          return new VdbServicePageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_service_page_bottom is invalid. Received: " + tag);
      }
      // Id 147 comes between 146 and 148 in this switch, although its constant is declared after
      // both servicer_ constants.
      case  LAYOUT_VDBSERVICEWISHSEARCH: {
        if ("layout/vdb_service_wish_search_0".equals(tag)) {
          return new VdbServiceWishSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_service_wish_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSERVICERAGREEMENTFRAGMENT: {
        if ("layout/vdb_servicer_agreement_fragment_0".equals(tag)) {
          return new VdbServicerAgreementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_servicer_agreement_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSERVICERITEM: {
        if ("layout/vdb_servicer_item_0".equals(tag)) {
          return new VdbServicerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_servicer_item is invalid. Received: " + tag);
      }
      // Id 150: (150-1)/50 = 2, the last case of this bucket.
      case  LAYOUT_VDBSETTINGITEM: {
        if ("layout/vdb_setting_item_0".equals(tag)) {
          return new VdbSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_setting_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. getDataBinder routes 101 to 150 to this
    // method, and every one of them has a case.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 190, the last bucket and the smallest, with 40 cases
   * instead of 50.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151: (151-1)/50 = 3. vdb_setting_logout_item is separated from vdb_setting_item (150)
      // only by the bucket size.
      case  LAYOUT_VDBSETTINGLOGOUTITEM: {
        if ("layout/vdb_setting_logout_item_0".equals(tag)) {
          return new VdbSettingLogoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_setting_logout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYCHIPITEM: {
        if ("layout/vdb_speedy_chip_item_0".equals(tag)) {
          return new VdbSpeedyChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_chip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYIMGCHIP: {
        if ("layout/vdb_speedy_img_chip_0".equals(tag)) {
          return new VdbSpeedyImgChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_img_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYITEM: {
        if ("layout/vdb_speedy_item_0".equals(tag)) {
          return new VdbSpeedyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYITEMONLINE: {
        if ("layout/vdb_speedy_item_online_0".equals(tag)) {
          return new VdbSpeedyItemOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_item_online is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYLISTITEM: {
        if ("layout/vdb_speedy_list_item_0".equals(tag)) {
          return new VdbSpeedyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYNOTICE: {
        if ("layout/vdb_speedy_notice_0".equals(tag)) {
          return new VdbSpeedyNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYTXTCHIP: {
        if ("layout/vdb_speedy_txt_chip_0".equals(tag)) {
          return new VdbSpeedyTxtChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_txt_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYUSERCHIP: {
        if ("layout/vdb_speedy_user_chip_0".equals(tag)) {
          return new VdbSpeedyUserChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_user_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSPEEDYUSERCHIPONLINE: {
        if ("layout/vdb_speedy_user_chip_online_0".equals(tag)) {
          return new VdbSpeedyUserChipOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_speedy_user_chip_online is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSBOTTOMLAYOUT: {
        if ("layout/vdb_status_bottom_layout_0".equals(tag)) {
          return new VdbStatusBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSDETAILFRAGMENT: {
        if ("layout/vdb_status_detail_fragment_0".equals(tag)) {
          return new VdbStatusDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSIMAGEGRIDLAYOUT: {
        if ("layout/vdb_status_image_grid_layout_0".equals(tag)) {
          return new VdbStatusImageGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_image_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSIMAGELAYOUT: {
        if ("layout/vdb_status_image_layout_0".equals(tag)) {
          return new VdbStatusImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSTOPLAYOUT: {
        if ("layout/vdb_status_top_layout_0".equals(tag)) {
          return new VdbStatusTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSTXTLAYOUT: {
        if ("layout/vdb_status_txt_layout_0".equals(tag)) {
          return new VdbStatusTxtLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_txt_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTATUSVIDEOLAYOUT: {
        if ("layout/vdb_status_video_layout_0".equals(tag)) {
          return new VdbStatusVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_status_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTOREDETAIL: {
        if ("layout/vdb_store_detail_0".equals(tag)) {
          return new VdbStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTOREEMPTYITEM: {
        if ("layout/vdb_store_empty_item_0".equals(tag)) {
          return new VdbStoreEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTOREHISTORYITEM: {
        if ("layout/vdb_store_history_item_0".equals(tag)) {
          return new VdbStoreHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTOREHISTORYTITLE: {
        if ("layout/vdb_store_history_title_0".equals(tag)) {
          return new VdbStoreHistoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_history_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTOREITEM: {
        if ("layout/vdb_store_item_0".equals(tag)) {
          return new VdbStoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTORELISTHEAD: {
        if ("layout/vdb_store_list_head_0".equals(tag)) {
          return new VdbStoreListHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_list_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTORELISTHISTORY: {
        if ("layout/vdb_store_list_history_0".equals(tag)) {
          return new VdbStoreListHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_list_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBSTORELISTHISTORYHEAD: {
        if ("layout/vdb_store_list_history_head_0".equals(tag)) {
          return new VdbStoreListHistoryHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_store_list_history_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBUPDATEDIALOG: {
        if ("layout/vdb_update_dialog_0".equals(tag)) {
          return new VdbUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_update_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBUSERDETAILLAYOUT: {
        if ("layout/vdb_user_detail_layout_0".equals(tag)) {
          return new VdbUserDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_user_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVERIFYITEMUSERS: {
        if ("layout/vdb_verify_item_users_0".equals(tag)) {
          return new VdbVerifyItemUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_verify_item_users is invalid. Received: " + tag);
      }
      // Id 179: vdb_video_fee_dialog sorts before all vdb_videochat_ names, so it precedes 181 to
      // 187 here.
      case  LAYOUT_VDBVIDEOFEEDIALOG: {
        if ("layout/vdb_video_fee_dialog_0".equals(tag)) {
          return new VdbVideoFeeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_video_fee_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOLIST: {
        if ("layout/vdb_video_list_0".equals(tag)) {
          return new VdbVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATFIRSTORDERREWARDSDIALOG: {
        if ("layout/vdb_videochat_first_order_rewards_dialog_0".equals(tag)) {
          return new VdbVideochatFirstOrderRewardsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_first_order_rewards_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATFIRSTPAYDIALOG: {
        if ("layout/vdb_videochat_first_pay_dialog_0".equals(tag)) {
          return new VdbVideochatFirstPayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATFIRSTPAYINSPACEDIALOG: {
        if ("layout/vdb_videochat_first_pay_in_space_dialog_0".equals(tag)) {
          return new VdbVideochatFirstPayInSpaceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_in_space_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATFIRSTPAYOFFLINEDIALOG: {
        if ("layout/vdb_videochat_first_pay_offline_dialog_0".equals(tag)) {
          return new VdbVideochatFirstPayOfflineDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_first_pay_offline_dialog is invalid. Received: " + tag);
      }
      // Id 185 comes after the four first_ dialogs at 181 to 184, since "first_" sorts below
      // "firstf".
      case  LAYOUT_VDBVIDEOCHATFIRSTFREEDIALOG: {
        if ("layout/vdb_videochat_firstfree_dialog_0".equals(tag)) {
          return new VdbVideochatFirstfreeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_firstfree_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATORDERHINTDIALOG: {
        if ("layout/vdb_videochat_order_hint_dialog_0".equals(tag)) {
          return new VdbVideochatOrderHintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_order_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIDEOCHATSHAREDIALOG: {
        if ("layout/vdb_videochat_share_dialog_0".equals(tag)) {
          return new VdbVideochatShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_videochat_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBVIEWHOLDERCATENEW: {
        if ("layout/vdb_viewholder_cate_new_0".equals(tag)) {
          return new VdbViewholderCateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_viewholder_cate_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VDBWISHGIFTDIALOG: {
        if ("layout/vdb_wish_gift_dialog_0".equals(tag)) {
          return new VdbWishGiftDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_wish_gift_dialog is invalid. Received: " + tag);
      }
      // Id 190 is the final case. No entry in INTERNAL_LAYOUT_ID_LOOKUP maps higher, so (id-1)/50
      // never exceeds 3.
      case  LAYOUT_VDBWORKERNOTICECONFIRMDIALOG: {
        if ("layout/vdb_worker_notice_confirm_dialog_0".equals(tag)) {
          return new VdbWorkerNoticeConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vdb_worker_notice_confirm_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. getDataBinder routes only 151 to 190 to
    // this method, and all of them have cases.
    return null;
  }

  /**
   * Entry point for a single root view that was inflated from layoutId. Each successful call
   * returns a new binding instance. The result is null when layoutId is not in this mapper's
   * table, and an exception is thrown for a known layout whose view has a missing or mismatched
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0 from SparseIntArray.get, and the next test treats 0 as unknown. This
    // works only because no internal id is 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For layout ids outside this table nothing else is checked, not even the tag, and the method
    // drops through to return null.
    if(internalId > 0) {
      // The tag is read once and passed down, so the bucket method compares the same object that
      // was null-checked here.
      Object tag = view.getTag();
      // Checked before dispatch, so the bucket methods never see null and their error messages
      // always show a real tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 190 into buckets of fifty: 50 gives 49/50 = 0, 51 gives 50/50
      // = 1, 150 gives 149/50 = 2, and 190 gives 189/50 = 3. Subtracting 1 first keeps 50 in
      // bucket 0; without it, 50/50 = 1 would send id 50 to a method with no case for it, which
      // would return null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts. The switch has no default, but a table id from 1 to 190 always
    // yields a bucket from 0 to 3 with a matching case, so known layouts return or throw above.
    return null;
  }

  /**
   * Variant for several root views. For a null or empty array it returns null; for a known layout
   * it only verifies the first view's tag and still returns null, so every path ends in null or an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return comes before the table is read, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the other entries in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw arrives here, so no layout in this table gets a binding from
    // an array of views through this method.
    return null;
  }

  /**
   * Reverses the tag check: maps a tag such as "layout/vdb_store_item_0" to
   * R.layout.vdb_store_item. It returns 0 for both a null tag and an unmatched one, the same
   * "missing" value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before sKeys is read also means a null tag does not trigger InnerLayoutIdLookup's
    // static block.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/vdb_store_item_0" resolves, but "layout/vdb_store_item_1" or a
    // bare "vdb_store_item" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a miss cannot raise a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup; the first call runs that class's
   * static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so ids outside 0 to 28 come back as null and
    // are passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Also consults the mappers of the base adapters library and of com.solnevel.beyond, so that
   * layouts and BR ids from those modules resolve as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 2 for the two mappers added below. A new list with new mapper instances is built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written with its full package name because it shares the simple name DataBinderMapperImpl
    // with this class.
    result.add(new com.solnevel.beyond.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on the first read of sKeys, so the names table is not
   * built until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds keys 0 to 28 with no gaps, 29 entries against an initial capacity of 30.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Key 0 holds "_all"; each key from 1 to 28 names one binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressRemarks");
      sKeys.put(2, "orderLongerInfo");
      sKeys.put(3, "detailUser");
      sKeys.put(4, "cellModel");
      sKeys.put(5, "showRange");
      sKeys.put(6, "speedyData");
      sKeys.put(7, "showAddressRemarks");
      sKeys.put(8, "delegatePrice");
      sKeys.put(9, "model");
      sKeys.put(10, "info");
      sKeys.put(11, "order");
      sKeys.put(12, "wantDesc");
      sKeys.put(13, "cardInfo");
      sKeys.put(14, "agreement");
      sKeys.put(15, "more");
      sKeys.put(16, "cusInfo");
      sKeys.put(17, "detailInfo");
      sKeys.put(18, "showTimeData");
      sKeys.put(19, "require");
      sKeys.put(20, "check");
      sKeys.put(21, "detailRate");
      sKeys.put(22, "priceShow");
      sKeys.put(23, "confirmOrder");
      sKeys.put(24, "orderAgainUser");
      sKeys.put(25, "addressRemarksHint");
      sKeys.put(26, "nextUser");
      sKeys.put(27, "addressName");
      // 28 is the highest key, so convertBrIdToString(29) returns null.
      sKeys.put(28, "eventHandler");
    }
  }

  /**
   * Holder for the tag-string table behind getLayoutId. Java initializes it on the first access to
   * sKeys, so getDataBinder, which reads only INTERNAL_LAYOUT_ID_LOOKUP, never triggers it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 190 rounds up to 256 buckets, and with the default load factor of
     * 0.75 the resize threshold is 192. The 190 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // Keys are the same tag strings the bucket methods compare, so
      // getLayoutId("layout/banner_looper_frame_0") returns R.layout.banner_looper_frame, which
      // getDataBinder turns back into internal id 1. The fully qualified com.torlenor.xiaoju.R is
      // the same class the static block above reaches as plain R, since this file sits in that
      // package and imports no other R.
      sKeys.put("layout/banner_looper_frame_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.banner_looper_frame));
      sKeys.put("layout/banner_looper_frame_agreement_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.banner_looper_frame_agreement));
      sKeys.put("layout/chosen_category_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.chosen_category_item));
      sKeys.put("layout/custom_item_content_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.custom_item_content));
      sKeys.put("layout/default_item_content_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.default_item_content));
      sKeys.put("layout/dialog_update_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.dialog_update));
      sKeys.put("layout/fragment_crop_image_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.fragment_crop_image));
      sKeys.put("layout/fragment_crop_rect_image_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.fragment_crop_rect_image));
      sKeys.put("layout/fragment_photo_album_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.fragment_photo_album));
      sKeys.put("layout/fragment_service_skill_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.fragment_service_skill));
      sKeys.put("layout/fragment_video_album_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.fragment_video_album));
      sKeys.put("layout/home_banner_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.home_banner_item));
      sKeys.put("layout/home_category_video_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.home_category_video_item));
      sKeys.put("layout/include_agreement_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.include_agreement));
      sKeys.put("layout/include_space_action_bar_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.include_space_action_bar));
      sKeys.put("layout/include_tel_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.include_tel_item));
      sKeys.put("layout/include_transport_space_action_bar_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.include_transport_space_action_bar));
      sKeys.put("layout/item_cate_new_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.item_cate_new));
      sKeys.put("layout/item_game_label_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.item_game_label));
      sKeys.put("layout/item_skill_rect_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.item_skill_rect));
      sKeys.put("layout/layout_called_on_the_phone_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.layout_called_on_the_phone));
      sKeys.put("layout/layout_called_ringing_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.layout_called_ringing));
      sKeys.put("layout/layout_calling_on_the_phone_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.layout_calling_on_the_phone));
      sKeys.put("layout/layout_calling_ringing_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.layout_calling_ringing));
      sKeys.put("layout/layout_video_chat_header_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.layout_video_chat_header));
      sKeys.put("layout/lbs_adapter_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.lbs_adapter_item));
      sKeys.put("layout/record_category_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.record_category_item));
      sKeys.put("layout/service_fragment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.service_fragment));
      sKeys.put("layout/speedy_qiang_tui_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.speedy_qiang_tui));
      sKeys.put("layout/vdb_appointment_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_appointment_confirm_dialog));
      sKeys.put("layout/vdb_buy_medal_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_buy_medal_confirm_dialog));
      sKeys.put("layout/vdb_careful_details_content_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_content));
      sKeys.put("layout/vdb_careful_details_content_comment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_content_comment));
      sKeys.put("layout/vdb_careful_details_content_comment_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_content_comment_item));
      sKeys.put("layout/vdb_careful_details_content_comment_item_more_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_content_comment_item_more));
      sKeys.put("layout/vdb_careful_details_content_shang_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_content_shang));
      sKeys.put("layout/vdb_careful_details_head_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_details_head));
      sKeys.put("layout/vdb_careful_tips_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_careful_tips_dialog));
      sKeys.put("layout/vdb_category_image_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_category_image_item));
      sKeys.put("layout/vdb_category_share_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_category_share_dialog));
      sKeys.put("layout/vdb_categy_item_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_categy_item_layout));
      sKeys.put("layout/vdb_chat_confirm_order_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_chat_confirm_order_item));
      sKeys.put("layout/vdb_chat_order_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_chat_order_item));
      sKeys.put("layout/vdb_chat_system_txt_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_chat_system_txt));
      sKeys.put("layout/vdb_chat_time_stamp_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_chat_time_stamp));
      sKeys.put("layout/vdb_choose_address_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_choose_address));
      sKeys.put("layout/vdb_choose_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_choose_item));
      sKeys.put("layout/vdb_common_share_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_common_share_dialog));
      sKeys.put("layout/vdb_confine_publish_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_confine_publish_dialog));
      // "layout/vdb_confirm_dialog_0" and the next key differ only by the 2, and each maps to its
      // own layout id.
      sKeys.put("layout/vdb_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_confirm_dialog));
      // The "_0" suffix comes after the 2, giving "layout/vdb_confirm_dialog2_0".
      sKeys.put("layout/vdb_confirm_dialog2_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_confirm_dialog2));
      sKeys.put("layout/vdb_custom_theme_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_custom_theme_dialog));
      // Put order here follows the layout names as in the other tables, but for a HashMap only the
      // exact key text matters.
      sKeys.put("layout/vdb_customer_page_bottom_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_customer_page_bottom));
      sKeys.put("layout/vdb_dating_addr_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_addr_chip));
      sKeys.put("layout/vdb_dating_custom_category_recycleview_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_custom_category_recycleview));
      sKeys.put("layout/vdb_dating_default_category_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_default_category));
      sKeys.put("layout/vdb_dating_price_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_price_chip));
      sKeys.put("layout/vdb_dating_theme_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_theme_chip));
      sKeys.put("layout/vdb_dating_theme_content_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_theme_content_chip));
      sKeys.put("layout/vdb_dating_time_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_time_chip));
      sKeys.put("layout/vdb_dating_video_price_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_video_price_chip));
      sKeys.put("layout/vdb_dating_video_sex_require_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_video_sex_require));
      sKeys.put("layout/vdb_dating_want_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_dating_want_chip));
      sKeys.put("layout/vdb_default_vh_provider_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_default_vh_provider));
      sKeys.put("layout/vdb_delegate_fragment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_delegate_fragment));
      sKeys.put("layout/vdb_edit_video_desc_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_edit_video_desc_dialog));
      sKeys.put("layout/vdb_find_pwd_step_one_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_find_pwd_step_one));
      sKeys.put("layout/vdb_find_pwd_step_three_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_find_pwd_step_three));
      sKeys.put("layout/vdb_fragment_cate_new_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_cate_new));
      sKeys.put("layout/vdb_fragment_cus_space_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_cus_space));
      sKeys.put("layout/vdb_fragment_cus_space_edit_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_cus_space_edit));
      sKeys.put("layout/vdb_fragment_find_pwd_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_find_pwd));
      sKeys.put("layout/vdb_fragment_map_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_map));
      sKeys.put("layout/vdb_fragment_perfect_info_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_perfect_info));
      sKeys.put("layout/vdb_fragment_service_space_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_service_space));
      sKeys.put("layout/vdb_fragment_service_space_edit_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_service_space_edit));
      // This key differs from the two service_space keys by "servicer". getLayoutId needs the
      // exact string, so none of the three matches another.
      sKeys.put("layout/vdb_fragment_servicer_tags_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_servicer_tags));
      sKeys.put("layout/vdb_fragment_splash_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_splash));
      sKeys.put("layout/vdb_fragment_wait_grab_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_fragment_wait_grab));
      sKeys.put("layout/vdb_grab_order_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_grab_order_confirm_dialog));
      sKeys.put("layout/vdb_grab_order_hint_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_grab_order_hint_dialog));
      sKeys.put("layout/vdb_grab_order_switcher_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_grab_order_switcher_dialog));
      sKeys.put("layout/vdb_grab_service_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_grab_service_item));
      sKeys.put("layout/vdb_grab_user_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_grab_user_item));
      sKeys.put("layout/vdb_green_notice_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_green_notice_confirm_dialog));
      sKeys.put("layout/vdb_head_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_head_dialog));
      sKeys.put("layout/vdb_hi_message_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_hi_message_dialog));
      sKeys.put("layout/vdb_home_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_home_dialog));
      sKeys.put("layout/vdb_include_auth_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_include_auth));
      sKeys.put("layout/vdb_invite_detail_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_invite_detail));
      sKeys.put("layout/vdb_item_cate_tab_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_item_cate_tab));
      sKeys.put("layout/vdb_item_new_servicer_space_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_item_new_servicer_space));
      sKeys.put("layout/vdb_item_new_servicer_space_info_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_item_new_servicer_space_info));
      sKeys.put("layout/vdb_item_skill_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_item_skill));
      sKeys.put("layout/vdb_like_pay_diamond_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_like_pay_diamond_dialog));
      sKeys.put("layout/vdb_like_user_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_like_user_item));
      sKeys.put("layout/vdb_lucky_wheel_game_invites_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_lucky_wheel_game_invites_dialog));
      sKeys.put("layout/vdb_message_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_message_item));
      sKeys.put("layout/vdb_my_invite_detail_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_my_invite_detail));
      sKeys.put("layout/vdb_new_servicer_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_new_servicer));
      sKeys.put("layout/vdb_order_delegate_fragment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_delegate_fragment));
      sKeys.put("layout/vdb_order_detail_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail));
      sKeys.put("layout/vdb_order_detail_client_item_rate_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_client_item_rate));
      sKeys.put("layout/vdb_order_detail_img_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_img_chip));
      sKeys.put("layout/vdb_order_detail_item_longer_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_longer));
      sKeys.put("layout/vdb_order_detail_item_rate_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_rate));
      sKeys.put("layout/vdb_order_detail_item_top_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_top));
      sKeys.put("layout/vdb_order_detail_item_top_info_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_top_info));
      sKeys.put("layout/vdb_order_detail_item_top_theme_user_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_top_theme_user));
      sKeys.put("layout/vdb_order_detail_item_top_user_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_item_top_user));
      sKeys.put("layout/vdb_order_detail_service_item_rate_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_detail_service_item_rate));
      sKeys.put("layout/vdb_order_list_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_list_item));
      sKeys.put("layout/vdb_order_longer_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_longer));
      sKeys.put("layout/vdb_order_next_item_user_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_next_item_user));
      sKeys.put("layout/vdb_order_online_list_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_online_list_item));
      sKeys.put("layout/vdb_order_verify_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_order_verify_item));
      sKeys.put("layout/vdb_pay_security_payments_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_pay_security_payments_dialog));
      sKeys.put("layout/vdb_professional_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_professional_item));
      sKeys.put("layout/vdb_progress_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_progress_dialog));
      sKeys.put("layout/vdb_publish_image_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_publish_image_item));
      sKeys.put("layout/vdb_publish_status_image_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_publish_status_image));
      sKeys.put("layout/vdb_received_message_gift_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_gift));
      sKeys.put("layout/vdb_received_message_image_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_image));
      sKeys.put("layout/vdb_received_message_lbs_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_lbs));
      sKeys.put("layout/vdb_received_message_small_flower_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_small_flower));
      sKeys.put("layout/vdb_received_message_store_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_store));
      sKeys.put("layout/vdb_received_message_txt_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_txt));
      sKeys.put("layout/vdb_received_message_unknown_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_unknown));
      sKeys.put("layout/vdb_received_message_video_chat_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_video_chat));
      sKeys.put("layout/vdb_received_message_voice_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_received_message_voice));
      sKeys.put("layout/vdb_red_envelope_user_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_red_envelope_user_item));
      sKeys.put("layout/vdb_register_input_pwd_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_register_input_pwd));
      sKeys.put("layout/vdb_register_invite_code_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_register_invite_code));
      sKeys.put("layout/vdb_register_step_four_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_register_step_four));
      sKeys.put("layout/vdb_register_step_one_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_register_step_one));
      sKeys.put("layout/vdb_send_gift_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_gift_dialog));
      sKeys.put("layout/vdb_send_message_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_dialog));
      sKeys.put("layout/vdb_send_message_gift_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_gift));
      sKeys.put("layout/vdb_send_message_image_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_image));
      sKeys.put("layout/vdb_send_message_lbs_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_lbs));
      sKeys.put("layout/vdb_send_message_small_flower_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_small_flower));
      sKeys.put("layout/vdb_send_message_store_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_store));
      sKeys.put("layout/vdb_send_message_txt_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_txt));
      sKeys.put("layout/vdb_send_message_video_chat_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_video_chat));
      sKeys.put("layout/vdb_send_message_voice_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_send_message_voice));
      sKeys.put("layout/vdb_service_page_bottom_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_service_page_bottom));
      sKeys.put("layout/vdb_service_wish_search_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_service_wish_search));
      sKeys.put("layout/vdb_servicer_agreement_fragment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_servicer_agreement_fragment));
      sKeys.put("layout/vdb_servicer_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_servicer_item));
      // vdb_setting_item (150) and vdb_setting_logout_item (151) resolve here side by side,
      // whatever bucket getDataBinder later picks for each.
      sKeys.put("layout/vdb_setting_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_setting_item));
      sKeys.put("layout/vdb_setting_logout_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_setting_logout_item));
      sKeys.put("layout/vdb_speedy_chip_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_chip_item));
      sKeys.put("layout/vdb_speedy_img_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_img_chip));
      sKeys.put("layout/vdb_speedy_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_item));
      sKeys.put("layout/vdb_speedy_item_online_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_item_online));
      sKeys.put("layout/vdb_speedy_list_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_list_item));
      sKeys.put("layout/vdb_speedy_notice_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_notice));
      sKeys.put("layout/vdb_speedy_txt_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_txt_chip));
      sKeys.put("layout/vdb_speedy_user_chip_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_user_chip));
      sKeys.put("layout/vdb_speedy_user_chip_online_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_speedy_user_chip_online));
      sKeys.put("layout/vdb_status_bottom_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_bottom_layout));
      sKeys.put("layout/vdb_status_detail_fragment_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_detail_fragment));
      sKeys.put("layout/vdb_status_image_grid_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_image_grid_layout));
      sKeys.put("layout/vdb_status_image_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_image_layout));
      sKeys.put("layout/vdb_status_top_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_top_layout));
      sKeys.put("layout/vdb_status_txt_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_txt_layout));
      sKeys.put("layout/vdb_status_video_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_status_video_layout));
      sKeys.put("layout/vdb_store_detail_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_detail));
      sKeys.put("layout/vdb_store_empty_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_empty_item));
      sKeys.put("layout/vdb_store_history_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_history_item));
      sKeys.put("layout/vdb_store_history_title_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_history_title));
      sKeys.put("layout/vdb_store_item_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_item));
      sKeys.put("layout/vdb_store_list_head_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_list_head));
      sKeys.put("layout/vdb_store_list_history_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_list_history));
      sKeys.put("layout/vdb_store_list_history_head_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_store_list_history_head));
      sKeys.put("layout/vdb_update_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_update_dialog));
      sKeys.put("layout/vdb_user_detail_layout_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_user_detail_layout));
      sKeys.put("layout/vdb_verify_item_users_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_verify_item_users));
      sKeys.put("layout/vdb_video_fee_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_video_fee_dialog));
      sKeys.put("layout/vdb_video_list_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_video_list));
      sKeys.put("layout/vdb_videochat_first_order_rewards_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_first_order_rewards_dialog));
      sKeys.put("layout/vdb_videochat_first_pay_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_first_pay_dialog));
      sKeys.put("layout/vdb_videochat_first_pay_in_space_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_first_pay_in_space_dialog));
      sKeys.put("layout/vdb_videochat_first_pay_offline_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_first_pay_offline_dialog));
      // The firstfree key resolves to the layout that holds internal id 185 in getDataBinder.
      sKeys.put("layout/vdb_videochat_firstfree_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_firstfree_dialog));
      sKeys.put("layout/vdb_videochat_order_hint_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_order_hint_dialog));
      sKeys.put("layout/vdb_videochat_share_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_videochat_share_dialog));
      sKeys.put("layout/vdb_viewholder_cate_new_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_viewholder_cate_new));
      sKeys.put("layout/vdb_wish_gift_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_wish_gift_dialog));
      // This is the last of 190 entries, which stays under the 192-entry threshold worked out
      // above, so the map never rehashes during this block.
      sKeys.put("layout/vdb_worker_notice_confirm_dialog_0", Integer.valueOf(com.torlenor.xiaoju.R.layout.vdb_worker_notice_confirm_dialog));
    }
  }
}
