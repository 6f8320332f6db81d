/*
 * Holds the state of the servicer's offer page and makes its Apis calls. The config must load
 * first, because uploadFile reads the upload url and fields from it. Images go up in pairs: the
 * cropped one first, then its original once the view calls back, which builds two index-aligned
 * lists. setPublishData then captures the form and the image paths, and one of the two publish
 * methods turns that state into a form map. Network results reach the view only while it is
 * attached.
 */
package com.torlenor.xiaoju.servicer.publish;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailBlock;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The servicer's own offer: loads the coach publish config (speedy_config/coach), or first the
 * offer published before (coach_speedy_my/renew), keeps the uploaded images (up to three, each
 * cropped and original) and publishes the offer (coach_speedy/add).
 */
public class PublishDatingViewModel extends MvvmBaseViewModel<ReleaseConfig, PublishDatingView> {

    private static final String TAG = "PublishDatingViewModel";
    /**
     * Limit on both image lists. Once three images are held, the empty add slot is dropped.
     */
    private static final int MAX_IMAGES = 3;

    /**
     * Set only by getCoachSpeedyConfig. Until then, uploadFile refuses every upload.
     */
    private ReleaseConfig mReleaseConfig;
    /**
     * Sent as speedy_id only when above zero, so the default 0 leaves the field out.
     */
    private int mSpeedyId;
    private String mCoachUid;
    private String mCallVideoPrice;
    private CategoryInfo mCategoryInfo;
    private Bundle mDateBundle;
    private DatingAddress mAddress;
    private Bundle mRequireBundle;
    private SelectionEntity mPriceData;
    private UseCouponInfo mUseCouponInfo;
    private ArrayList<CategoryInfo> mMultiSelectCategory;
    /**
     * Fixed by the offline setPublishData. Later image changes reach publishOffLineSpeedy only
     * after that method is called again.
     */
    private String mImagePaths;
    private String mCropImagePaths;
    /**
     * Uploaded images followed by one empty "add" slot while fewer than three.
     */
    private final ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();
    /**
     * The cropped images, index for index with mUpImgList.
     */
    private final ArrayList<UpImgInfo> mUpCropImgList = new ArrayList<>();

    public void getCoachSpeedyConfig() {
        Apis.getCoachSpeedyConfig(new ResponseListener<ReleaseConfig>() {
            @Override
            public void onResponse(ReleaseConfig response) {
                // Stored before the view check, so uploads can work even if the view was detached
                // when the config arrived.
                mReleaseConfig = response;
                if (isViewAttached()) {
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().onCancelProgress();
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    /**
     * Loads the offer to publish again.
     */
    public void getMySpeedyDetail(int speedyId) {
        Apis.getMySpeedyDetail2(speedyId, new ResponseListener<InviteDetailBlock>() {
            @Override
            public void onResponse(InviteDetailBlock response) {
                if (isViewAttached()) {
                    // When the answer holds no earlier offer, the page falls back to the plain
                    // config load.
                    if (response.speedy_info != null) {
                        getView().onServiceDatingInfo(response.speedy_info);
                    } else {
                        getCoachSpeedyConfig();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().onCancelProgress();
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    public void setSpeedyId(int speedyId) {
        mSpeedyId = speedyId;
    }

    public void setSelectCategory(ArrayList<CategoryInfo> multiSelectCategory) {
        mMultiSelectCategory = multiSelectCategory;
    }

    /**
     * An offer to meet (线下): the image paths are taken from the lists as they stand now.
     */
    public void setPublishData(CategoryInfo categoryInfo, Bundle dateBundle, DatingAddress address,
                               Bundle requireBundle, SelectionEntity priceData) {
        mCategoryInfo = categoryInfo;
        mDateBundle = dateBundle;
        mAddress = address;
        mRequireBundle = requireBundle;
        mPriceData = priceData;
        mImagePaths = getImagePaths(mUpImgList);
        mCropImagePaths = getCropImagePaths(mUpCropImgList);
    }

    /**
     * An offer of a video call (线上).
     */
    public void setPublishData(String coachUid, CategoryInfo categoryInfo, String callPrice, UseCouponInfo couponInfo) {
        mCoachUid = coachUid;
        mCategoryInfo = categoryInfo;
        mCallVideoPrice = callPrice;
        mUseCouponInfo = couponInfo;
    }

    /**
     * Builds the form only from fields that are set. Each block is skipped when its source is
     * null, and most strings are skipped when empty. The offline setPublishData must run first.
     */
    public void publishOffLineSpeedy() {
        HashMap<String, String> map = new HashMap<>();
        if (mSpeedyId > 0) {
            map.put("speedy_id", String.valueOf(mSpeedyId));
        }
        if (mCategoryInfo != null) {
            // Type 2 is sent as category 0, with the free text want_to instead of an id.
            if (mCategoryInfo.type == 2) {
                map.put("category_id", "0");
                if (!TextUtils.isEmpty(mCategoryInfo.want_to)) {
                    map.put("want_to", mCategoryInfo.want_to);
                }
            } else {
                map.put("category_id", String.valueOf(mCategoryInfo.category_id));
            }
            if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                map.put("want_desc", mCategoryInfo.category_desc);
            }
        }
        String ids = getMultiCategoryIds();
        if (!TextUtils.isEmpty(ids)) {
            // The extra categories' ids, joined with commas, for example "3,7".
            map.put("ext_category_ids", ids);
        }
        if (mAddress != null) {
            putIfNotEmpty(map, "gym_id", mAddress.gymId);
            putIfNotEmpty(map, "gym_name", mAddress.gymName);
            // Unlike its neighbours, gymFrom is an int and is always sent once an address is set.
            map.put("gym_from", String.valueOf(mAddress.gymFrom));
            putIfNotEmpty(map, "long_lat", mAddress.longLat);
            putIfNotEmpty(map, "addr", mAddress.address);
            putIfNotEmpty(map, "addr_desc", mAddress.addressRemarks);
            putIfNotEmpty(map, "city_name", mAddress.cityName);
        }
        if (!TextUtils.isEmpty(mImagePaths)) {
            map.put("img_path", mImagePaths);
            // card_img_path is sent only alongside img_path.
            map.put("card_img_path", mCropImagePaths);
        }
        if (mRequireBundle != null) {
            // Reads the keys sex, isCreditScore, isVip, isDrink and gameArea. A missing key gives
            // 0, false or null, and each boolean is sent as "1" or "0".
            map.put("want_sex", String.valueOf(mRequireBundle.getInt("sex")));
            map.put("is_credit", mRequireBundle.getBoolean("isCreditScore") ? "1" : "0");
            map.put("is_vip", mRequireBundle.getBoolean("isVip") ? "1" : "0");
            map.put("is_drink", mRequireBundle.getBoolean("isDrink") ? "1" : "0");
            String gameArea = mRequireBundle.getString("gameArea");
            if (mCategoryInfo != null && mCategoryInfo.skill_type == 4 && mCategoryInfo.addition != null) {
                // want_area is the index that addition.indexOf finds for gameArea. It is sent only
                // for skill type 4 and only when the area is found.
                int index = mCategoryInfo.addition.indexOf(gameArea);
                if (index >= 0) {
                    map.put("want_area", String.valueOf(index));
                }
            }
        }
        if (mDateBundle != null) {
            // Both values are sent as the strings held under beginTime and duration, or null if a
            // key is absent.
            map.put("begin_time", mDateBundle.getString("beginTime"));
            map.put("duration", mDateBundle.getString("duration"));
        }
        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }
        MLog.i(TAG, "map: " + map);
        Apis.addSpeedyCoach(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                if (isViewAttached()) {
                    getView().onBackClickable();
                    // A banner is shown only when there is no callback and msg is non-empty. The
                    // back button is freed either way.
                    if (response.callback == null && !TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().onBackClickable();
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    /**
     * Needs the online setPublishData first. coach_uid and price are left out when empty.
     */
    public void publishOnLineSpeedy() {
        HashMap<String, String> map = new HashMap<>();
        putIfNotEmpty(map, "coach_uid", mCoachUid);
        if (mCategoryInfo != null) {
            map.put("category_id", String.valueOf(mCategoryInfo.category_id));
        }
        putIfNotEmpty(map, "price", mCallVideoPrice);
        // A missing coupon sends no coupon_id, and neither does an id of "0".
        if (mUseCouponInfo != null && !TextUtils.equals("0", mUseCouponInfo.id)) {
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }
        MLog.i(TAG, "map: " + map);
        Apis.addSpeedyCoach(map, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                if (!isViewAttached()) {
                    return;
                }
                // With a callback the view goes to the video call and onBackClickable is not
                // called. Otherwise publishing ends as in the offline case.
                if (response.callback != null) {
                    getView().onCallVideoChat(response.callback);
                } else {
                    getView().onBackClickable();
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().onBackClickable();
                    getView().showErrorMessage(exception);
                }
            }
        });
    }

    private static void putIfNotEmpty(HashMap<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    public ArrayList<UpImgInfo> getUpImgList() {
        return mUpImgList;
    }

    public ArrayList<UpImgInfo> getUpCropImgList() {
        return mUpCropImgList;
    }

    /**
     * @return the list with just the empty "add" slot
     */
    public List<UpImgInfo> resetUpImgList() {
        // Clears both lists, so any cropped images are dropped too.
        clearImages();
        mUpImgList.add(new UpImgInfo());
        return mUpImgList;
    }

    /**
     * Shows again the images of the offer published before (each serves as crop and original).
     */
    public void restoreUpImgList(ArrayList<UpImgInfo> list) {
        // A null or empty list leaves the current images untouched. The same objects fill both
        // lists, so crop and original stay index-aligned. With three images, no slot is added.
        if (list != null && list.size() > 0) {
            clearImages();
            mUpCropImgList.addAll(list);
            mUpImgList.addAll(list);
            if (mUpImgList.size() < MAX_IMAGES) {
                mUpImgList.add(new UpImgInfo());
            }
        }
    }

    public void clearImages() {
        mUpImgList.clear();
        mUpCropImgList.clear();
    }

    /**
     * Counts entries with a non-empty small_img_url, which is the number of originals uploaded or
     * restored.
     */
    public int getSelectedCount() {
        int count = 0;
        for (UpImgInfo info : mUpImgList) {
            if (!TextUtils.isEmpty(info.small_img_url)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Compresses (when asked) and uploads an image: the cropped one first (isOriginal false), then
     * its original, which the view starts on uploadOriginalImages.
     */
    public void uploadImage(String imagePath, final boolean isOriginal, boolean compress) {
        // BitmapUtil reports the file to send through onNext, which starts the upload.
        BitmapUtil.image(imagePath, compress, new ObserverAdapter<String>() {
            @Override
            public void onNext(String filePath) {
                uploadFile(filePath, isOriginal);
            }
        });
    }

    private void uploadFile(String filePath, final boolean isOriginal) {
        // Without the config there is no upload url, so the progress is closed and nothing is
        // sent.
        if (mReleaseConfig == null || mReleaseConfig.speedyData == null
                || mReleaseConfig.speedyData.up_config == null || mReleaseConfig.speedyData.up_config.photos == null) {
            if (isViewAttached()) {
                getView().onCancelProgress();
            }
            return;
        }
        UploadPhotoConfig config = mReleaseConfig.speedyData.up_config.photos;
        // Extra form fields come from the config's postData through UploadPhotoUtil.
        HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);
        // The upload is queued, and its answer arrives through this listener, parsed as UpImgInfo.
        new OKUpload<>(config.url, config.filename, filePath, params, new ResponseListener<UpImgInfo>() {
            @Override
            public void onResponse(UpImgInfo upImgInfo) {
                // An original completes an image: it joins mUpImgList and the view redraws. A crop
                // only joins mUpCropImgList and asks the view to send the original.
                if (isOriginal) {
                    addImage(upImgInfo);
                    if (isViewAttached()) {
                        getView().onCancelProgress();
                        getView().updateImages(mUpImgList);
                    }
                } else {
                    addCropImage(upImgInfo);
                    if (isViewAttached()) {
                        getView().uploadOriginalImages();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // If a crop went up but its original failed, the crop list is one entry longer
                // than the shown images, so its last entry is dropped to keep the lists aligned.
                // For example, one image shown plus a new crop gives 2 against 1, and the crop is
                // removed.
                if (isOriginal && mUpCropImgList.size() > getSelectedCount()) {
                    mUpCropImgList.remove(mUpCropImgList.size() - 1);
                }
                if (isViewAttached()) {
                    getView().onCancelProgress();
                    getView().showErrorMessage(exception);
                }
            }
        }, UpImgInfo.class).enqueue();
    }

    /**
     * Inserts before the trailing slot, and on the third image replaces the slot itself. For
     * example, [a, slot] becomes [a, c, slot] and [a, b, slot] becomes [a, b, c].
     */
    private void addImage(UpImgInfo upImgInfo) {
        UpImgInfo imgInfo = copyOf(upImgInfo);
        // An empty list first gets a slot, so the insert index below is never -1.
        if (mUpImgList.isEmpty()) {
            mUpImgList.add(new UpImgInfo());
        }
        if (mUpImgList.size() == MAX_IMAGES) {
            mUpImgList.set(MAX_IMAGES - 1, imgInfo);
        } else {
            mUpImgList.add(mUpImgList.size() - 1, imgInfo);
        }
    }

    private void addCropImage(UpImgInfo upImgInfo) {
        // Crops past the third are ignored.
        if (mUpCropImgList.size() < MAX_IMAGES) {
            UpImgInfo imgInfo = copyOf(upImgInfo);
            // Only the crop keeps card_img_url, since copyOf leaves it out.
            imgInfo.card_img_url = upImgInfo.card_img_url;
            mUpCropImgList.add(imgInfo);
        }
    }

    /**
     * Copies img_path and both image urls into a new object, so the lists do not hold the response
     * object itself.
     */
    private static UpImgInfo copyOf(UpImgInfo upImgInfo) {
        UpImgInfo imgInfo = new UpImgInfo();
        imgInfo.img_path = upImgInfo.img_path;
        imgInfo.big_img_url = upImgInfo.big_img_url;
        imgInfo.small_img_url = upImgInfo.small_img_url;
        return imgInfo;
    }

    /**
     * @return the uploaded paths joined with "|" ("a|b")
     */
    private static String getImagePaths(ArrayList<UpImgInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (UpImgInfo info : list) {
            // A non-empty img_path wins, otherwise base_img is used. Entries with neither are
            // skipped, so p1, an entry with neither, then p3 gives "p1|p3".
            String path = !TextUtils.isEmpty(info.img_path) ? info.img_path : info.base_img;
            if (!TextUtils.isEmpty(path)) {
                sb.append(sb.length() > 0 ? "|" : "").append(path);
            }
        }
        return sb.toString();
    }

    private static String getCropImagePaths(ArrayList<UpImgInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (UpImgInfo info : list) {
            // Joins like getImagePaths, but falls back to base_card_img.
            String path = !TextUtils.isEmpty(info.img_path) ? info.img_path : info.base_card_img;
            if (!TextUtils.isEmpty(path)) {
                sb.append(sb.length() > 0 ? "|" : "").append(path);
            }
        }
        return sb.toString();
    }

    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> infoList = new ArrayList<>();
        for (UpImgInfo info : mUpImgList) {
            // Only entries with a big url become photos, each using the small url as thumbnail and
            // the big one as original.
            if (!TextUtils.isEmpty(info.big_img_url)) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = info.small_img_url;
                photoInfo.originalUrl = info.big_img_url;
                infoList.add(photoInfo);
            }
        }
        return infoList;
    }

    /**
     * Removes the image (and its cropped twin) and puts the "add" slot back.
     */
    public void deletedImage(String smallImgUrl) {
        // Matches on small_img_url and removes only the first hit. The crop at the same index goes
        // too, since the lists are index-aligned.
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.equals(smallImgUrl, mUpImgList.get(i).small_img_url)) {
                mUpImgList.remove(i);
                if (i < mUpCropImgList.size()) {
                    mUpCropImgList.remove(i);
                }
                // An entry with an empty small_img_url counts as the slot, and a new one is added
                // only if none is left. Deleting b from [a, b, c] gives [a, c, slot], while
                // deleting b from [a, b, slot] gives [a, slot].
                boolean hasSlot = false;
                for (UpImgInfo info : mUpImgList) {
                    hasSlot |= TextUtils.isEmpty(info.small_img_url);
                }
                if (!hasSlot) {
                    mUpImgList.add(new UpImgInfo());
                }
                if (isViewAttached()) {
                    getView().updateImages(mUpImgList);
                }
                return;
            }
        }
    }

    private String getMultiCategoryIds() {
        StringBuilder sb = new StringBuilder();
        if (mMultiSelectCategory != null) {
            for (CategoryInfo info : mMultiSelectCategory) {
                // Joins the category_id values with commas and no trailing comma. A null list
                // gives "", so no ext_category_ids is sent.
                sb.append(sb.length() > 0 ? "," : "").append(info.category_id);
            }
        }
        return sb.toString();
    }
}
