/*
 * Fetches one status through Apis.getFeedDetail, reshapes it for display and drives the attached
 * detail view. loadData either replays the cached mStatusInfo or requests the status and moves the
 * view through loading, then content or error. loadData2 repeats the request only to refresh the
 * like list, also writing it into the cache so a later replay shows it. convert picks the display
 * section from the post type and media count and copies media URLs into display fields; every
 * callback rechecks isViewAttached because the response can arrive after the view has gone.
 */
package com.torlenor.xiaoju.status.detail;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.model.StatusSectionType;

import java.util.ArrayList;

public class StatusDetailViewModel extends MvvmBaseViewModel<StatusInfo, StatusDetailView> {
    private StatusInfo mStatusInfo;
    public StatusDetailViewModel() {

    }

    public void loadData(long feedId) {
        // The cache is used only while a view is attached; with a cached status but no view, the
        // request is sent again and replaces the cache on success.
        if (mStatusInfo != null && isViewAttached()) {
            getView().setData(mStatusInfo);
        } else {
            if (isViewAttached()) {
                getView().showLoading(false);
            }
            Apis.getFeedDetail(feedId,  new ResponseListener<StatusInfo>() {
                @Override
                public void onResponse(StatusInfo response) {
                    if (response.ok == HttpRespondCode.OK) {
                        StatusInfo newInfo = convert(response);
                        mStatusInfo = newInfo;
                        if (isViewAttached()) {
                            getView().setData(newInfo);
                            getView().showContent();
                        }
                    } else if (response.ok == -2) {
                        if (isViewAttached()) {
                            getView().closePage();
                        }
                    } else {
                        // The banner needs a non-empty message, but the error state is shown in
                        // any case, with the message (possibly null) inside the exception.
                        if (isViewAttached() && !TextUtils.isEmpty(response.msg)) {
                            getView().showBannerTips(response.msg);
                        }
                        if (isViewAttached()) {
                            getView().showError(new Exception(response.msg));
                        }
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }
            });
        }
    }
    public void loadData2(long feedId) {
                Apis.getFeedDetail(feedId,  new ResponseListener<StatusInfo>() {
                    @Override
                    public void onResponse(StatusInfo response) {
                        if (response.ok == HttpRespondCode.OK) {
                            // When nothing is cached, only the view receives the new list. Non-OK
                            // codes and network errors are ignored, so the list on screen stays as
                            // it was.
                            if (mStatusInfo != null){
                                mStatusInfo.like_list=response.like_list;
                            }
                            if (isViewAttached())
                                getView().setLikeFlowerData(response.like_list);

                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {

                    }
                });
    }

    /**
     * Mutates and returns the same object. Type 1 is text, 2 images, 3 video; any other type
     * leaves showType untouched.
     */
    private StatusInfo convert(StatusInfo info) {
        if (info.type == 1) {
            info.showType = StatusSectionType.STATUS_TYPE_TXT;
        } else if (info.type == 2) {
            // With a null or empty image list, a type 2 post keeps its previous showType.
            if (info.img_data != null) {
                int size = info.img_data.size();
                if (size > 1) {
                    // Two or four images use the four-cell grid; three, or five and more, use the
                    // general grid, e.g. 3 images give STATUS_TYPE_MULTIPLE_IMAGE_GRID.
                    if (size == 2 || size == 4) {
                        info.showType = StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID;
                    } else {
                        info.showType = StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_GRID;
                    }
                    ArrayList<String> images = new ArrayList<>();
                    ArrayList<String> originalImages = new ArrayList<>();
                    for (UpImgInfo img : info.img_data) {
                        images.add(img.small_img_url);
                        originalImages.add(img.big_img_url);
                    }
                    info.images = images;
                    info.originalImages = originalImages;
                } else if (size > 0) {
                    info.showType = StatusSectionType.STATUS_TYPE_IMAGE;
                    UpImgInfo img = info.img_data.get(0);
                    if (img != null) {
                        info.url = img.small_img_url;
                        info.originalImageUrl = img.big_img_url;
                    }
                }
            }


        } else if (info.type == 3) {
            // showType is set to video even when video_data is null; cover and url are then left
            // as they were.
            info.showType = StatusSectionType.STATUS_TYPE_VIDEO;
            if (info.video_data != null) {
                info.cover = info.video_data.video_small_img_url;
                info.url = info.video_data.video_url;
            }

        }
        return info;
    }
}
