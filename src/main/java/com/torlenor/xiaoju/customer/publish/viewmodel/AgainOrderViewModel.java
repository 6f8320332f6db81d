/*
 * Holds the state for placing an order again and turns it into requests. The screen feeds it
 * through setAgainData, setSelectCategory and one of the two setPublishData overloads.
 * publishOffLineSpeedy or publishOnLineSpeedy then builds a string map from those fields, posts it
 * with Apis.payOrderAgain and routes the reply to the attached view. Images travel in pairs: a
 * crop upload lands in mUpCropImgList and tells the view to upload the original, whose result
 * lands at the same index in mUpImgList. Every callback checks isViewAttached, so replies arriving
 * after the view detaches change at most the image lists.
 */
package com.torlenor.xiaoju.customer.publish.viewmodel;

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
import com.torlenor.xiaoju.customer.model.AgainData;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.view.AgainOrderView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgainOrderViewModel extends MvvmBaseViewModel<AgainData, AgainOrderView> {

    private static final String TAG = "AgainOrderViewModel";

    private String mFromPage;
    private String mCoachUID;
    /**
     * Pipe-joined paths of mUpImgList and mUpCropImgList, captured only when the nine-argument
     * setPublishData runs; images changed afterwards are not sent until it runs again.
     */
    private String mImagePaths;
    private String mCropImagePaths;
    private String mKeyDo;
    private CategoryInfo mCategoryInfo;
    /**
     * Images shown on screen, up to three entries, ending in an empty UpImgInfo placeholder while
     * fewer than three images are present; addImage inserts before that placeholder.
     */
    private ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();
    /**
     * Uploaded crop images in the same order as mUpImgList but without the placeholder, so index i
     * in both lists is the same picture; deletedImage removes both by one index.
     */
    private ArrayList<UpImgInfo> mUpCropImgList = new ArrayList<>();
    private Bundle mDateBundle;
    private DatingAddress mAddress;
    private Bundle mRequireBundle;
    private SelectionEntity mPriceData;
    private UseCouponInfo mUseCouponInfo;
    /**
     * Source of the upload config read by uploadFile; only setAgainData assigns it, and loadData
     * does not.
     */
    private AgainData mAgainData;
    private ArrayList<CategoryInfo> mMultiSelectCategory;
    /**
     * Price sent by publishOnLineSpeedy; set only by the four-argument setPublishData.
     */
    private String mCallVideoPrice;

    public void setAgainData(AgainData againData){
        mAgainData = againData;
    }

    public void setSelectCategory(ArrayList<CategoryInfo> categoryInfo){
        mMultiSelectCategory = categoryInfo;
    }

    /**
     * Stores what the online video-call order needs; fields set only by the other overload, such
     * as mAddress or mFromPage, keep their earlier values.
     */
    public void setPublishData(String coachUid, CategoryInfo categoryInfo, String callPrice, UseCouponInfo couponInfo){
        mCategoryInfo = categoryInfo;
        mUseCouponInfo = couponInfo;
        mCoachUID = coachUid;
        mCallVideoPrice = callPrice;
    }

    /**
     * Stores what the offline order needs and snapshots the image paths, so it must run after
     * image uploads finish and before publishOffLineSpeedy; mCallVideoPrice is left untouched.
     */
    public void setPublishData(String coachUid, String fromPage, CategoryInfo categoryInfo, Bundle dateBundle, DatingAddress address,
                               Bundle requireBundle, SelectionEntity priceData, UseCouponInfo couponInfo, String keyDo) {
        mCoachUID = coachUid;
        mFromPage = fromPage;
        mKeyDo = keyDo;
        mCategoryInfo = categoryInfo;
        mDateBundle = dateBundle;
        mAddress = address;
        mRequireBundle = requireBundle;
        mPriceData = priceData;

        mImagePaths = getImagePaths(mUpImgList);
        mCropImagePaths = getCropImagePaths(mUpCropImgList);

        mUseCouponInfo = couponInfo;
    }

    /**
     * Optional keys are added only when their source is non-null or non-empty, so the server sees
     * them missing rather than empty.
     */
    public void publishOffLineSpeedy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("coach_uid", mCoachUID);
        MLog.i("mFromPage = " + mFromPage);
        if (!TextUtils.isEmpty(mFromPage)) {
            map.put("_sid", mFromPage);
        }
        if (!TextUtils.isEmpty(mKeyDo)) {
            map.put("key_do", mKeyDo);
        }

        if (mCategoryInfo != null) {
            // Type 1 sends the real category id, while type 2 sends id 0 plus the free text
            // want_to. Any other type sends no category_id, and want_desc below is added for every
            // type.
            if(mCategoryInfo.type == 1) {
                map.put("category_id", String.valueOf(mCategoryInfo.category_id));
            }else if(mCategoryInfo.type == 2){
                map.put("category_id", "0");
                String themeTitle = mCategoryInfo.want_to;
                MLog.i(TAG, "themeTitle = " + themeTitle);
                if (!TextUtils.isEmpty(themeTitle)) {
                    map.put("want_to", themeTitle);
                }
            }
            String themeDesc = mCategoryInfo.category_desc;
            MLog.i(TAG, "themeDesc = " + themeDesc);
            if (!TextUtils.isEmpty(themeDesc)) {
                map.put("want_desc", themeDesc);
            }
        }

        String ids = getMultiCategoryIds();
        if (!TextUtils.isEmpty(ids)) {
            map.put("ext_category_ids", ids);
        }

        if (mAddress != null) {
            map.put("gym_id", mAddress.gymId);
            map.put("gym_name", mAddress.gymName);
            map.put("gym_from", String.valueOf(mAddress.gymFrom));
            if (!TextUtils.isEmpty(mAddress.longLat)) {
                map.put("long_lat", mAddress.longLat);
            }
            if (!TextUtils.isEmpty(mAddress.address)) {
                map.put("addr", mAddress.address);
            }
            String remarks = mAddress.addressRemarks;
            MLog.i(TAG, "remarks = " + remarks);
            if (!TextUtils.isEmpty(remarks)) {
                map.put("addr_desc", remarks);
            }
            if (!TextUtils.isEmpty(mAddress.cityName)) {
                map.put("city_name", mAddress.cityName);
            }
        }

        // Both keys depend on mImagePaths alone, so card_img_path may go out empty when no crop
        // paths were collected.
        if (!TextUtils.isEmpty(mImagePaths)) {
            map.put("img_path", mImagePaths);
            map.put("card_img_path", mCropImagePaths);
        }

        // This block reads mCategoryInfo without a null check, so a requirement bundle needs a
        // category set too.
        if (mRequireBundle != null) {
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            String gameArea = mRequireBundle.getString("gameArea");

            MLog.i(TAG, "isOpenDrink = " + isOpenDrink);
            map.put("is_drink", isOpenDrink ? "1" : "0");

            // want_area is the index of the chosen game area in addition: addition [A, B, C] with
            // gameArea B gives "1", and no match leaves the key out.
            if (mCategoryInfo.skill_type == 4 && mCategoryInfo.addition != null) {
                for (int i = 0; i < mCategoryInfo.addition.size(); i++) {
                    if(TextUtils.equals(gameArea, mCategoryInfo.addition.get(i))){
                        map.put("want_area", String.valueOf(i));
                        break;
                    }
                }
            }
        }

        if (mDateBundle != null) {
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);

            // Bundle values are put as they are, so a missing key puts null into the map.
            map.put("begin_time", beginTime);
            map.put("duration", duration);
        }

        if (mPriceData != null) {
            map.put("price", mPriceData.price);
        }

        // A coupon id of "0" counts as no coupon.
        if(mUseCouponInfo != null && !TextUtils.equals("0", mUseCouponInfo.id)){
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        MLog.i(TAG, "map: " + map.toString());
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity response) {
                // Back is re-enabled on every reply, and the message banner shows only when the
                // reply carries no callback.
                if (isViewAttached()) {
                    getView().onBackClickable();
                    if(response.callback == null) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().onBackClickable();
                    getView().showErrorMessage(error);
                }
            }
        }, map);
    }

    /**
     * Uses the fields from the four-argument setPublishData; mCategoryInfo must be non-null
     * because its id is read unconditionally.
     */
    public void publishOnLineSpeedy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("coach_uid", mCoachUID);
        map.put("category_id", String.valueOf(mCategoryInfo.category_id));
        map.put("price", mCallVideoPrice);

        if(mUseCouponInfo != null && !TextUtils.equals("0", mUseCouponInfo.id)){
            map.put("coupon_id", String.valueOf(mUseCouponInfo.id));
        }

        MLog.i(TAG, "map: " + map);
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity response) {
                // Reply cases are checked in order: first-pay alert, then ok == 2 for a price
                // change, then a callback. Only the callback case leaves back disabled, handing
                // control to onCallVideoChat, and any other reply shows msg.
                if (isViewAttached()) {
                    if (response.first_pay_alert != null) {
                        getView().onBackClickable();
                        getView().showFirstPayDialog(response.first_pay_alert);
                        return;
                    }
                    if (response.ok == 2) {
                        getView().onBackClickable();
                        getView().showPriceChangedDialog(response.price_changed);
                        return;
                    }
                    if (response.callback != null) {
                        getView().onCallVideoChat(response.callback);
                        return;
                    } else {
                        getView().onBackClickable();
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().onBackClickable();
                    getView().showErrorMessage(error);
                }
            }
        }, map);
    }

    /**
     * Both getters return the live lists, so callers that modify them change this model's state.
     */
    public ArrayList<UpImgInfo> getUpImgList(){
        return mUpImgList;
    }

    public ArrayList<UpImgInfo> getUpCropImgList(){
        return mUpCropImgList;
    }

    /**
     * 加号
     */
    public List<UpImgInfo> resetUpImgList() {
        // Leaves the display list holding a single placeholder and the crop list empty.
        clearImages();
        UpImgInfo upImgInfo = new UpImgInfo();
        mUpImgList.add(upImgInfo);
        return mUpImgList;
    }

    /**
     * For two saved images this gives [a, b, +] and crop [a, b], with the same UpImgInfo objects
     * in both lists. A null or empty list leaves the current lists untouched.
     */
    public void restoreUpImgList(ArrayList<UpImgInfo> list){
        if(list != null && list.size() > 0){
            clearImages();

            mUpCropImgList.addAll(list);
            mUpImgList.addAll(list);

            if(mUpImgList.size() < 3){
                UpImgInfo upImgInfo = new UpImgInfo();
                mUpImgList.add(upImgInfo);
            }
        }
    }

    /**
     * Both lists are emptied together so their indexes stay aligned.
     */
    public void clearImages() {
        if (mUpImgList.size() > 0) {
            mUpImgList.clear();
        }
        if (mUpCropImgList.size() > 0) {
            mUpCropImgList.clear();
        }
    }

    /**
     * Counts entries with a non-empty small_img_url, which leaves out the placeholder: [a, b, +]
     * gives 2.
     */
    public int getSelectedCount() {
        int count = 0;
        if (mUpImgList != null && mUpImgList.size() > 0) {
            for (int i = 0; i < mUpImgList.size(); i++) {
                if (!TextUtils.isEmpty(mUpImgList.get(i).small_img_url)) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    public void uploadImage(String imagePath, boolean isOriginal, boolean compress) {
        // BitmapUtil.image is given the compress flag and emits a file path, which uploadFile
        // sends; isOriginal decides which list the result joins.
        BitmapUtil.image(imagePath, compress, new ObserverAdapter<String>() {

            @Override
            public void onNext(String filePath) {
                uploadFile(filePath, isOriginal);
            }

        });
    }

    public void uploadFile(String filePath, final boolean isOriginal) {
        // Requires mAgainData with speedy_data.up_config.photos, which supplies the upload URL,
        // form field name and extra post data.
        UploadPhotoConfig config = mAgainData.speedy_data.up_config.photos;
        HashMap<String, String> mapParam = UploadPhotoUtil.addPostParam(config.postData);
        OKUpload<UpImgInfo> upload = new OKUpload<>(config.url, config.filename, filePath, mapParam,
                new ResponseListener<UpImgInfo>() {
                    @Override
                    public void onResponse(UpImgInfo upImgInfo) {
                        // A crop result goes in first and tells the view to upload the original
                        // next; the original then completes the pair and the view redraws the
                        // grid.
                        if (isOriginal) {
                            addImage(upImgInfo);
                            if (isViewAttached()) {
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
                    public void onErrorResponse(Exception error) {
                        // When an original fails after its crop succeeded, the crop list is longer
                        // than the count of shown images; dropping its last entry keeps the
                        // indexes paired.
                        if (isOriginal && mUpCropImgList.size() > getSelectedCount()) {
                            mUpCropImgList.remove(mUpCropImgList.size() - 1);
                        }
                        if (isViewAttached()) {
                            getView().showErrorMessage(error);
                        }
                    }
                }, UpImgInfo.class);
        upload.enqueue();
    }

    /**
     * Inserts a copy before the trailing placeholder, so [a, +] becomes [a, new, +]. At three
     * entries the one at index 2 is replaced instead, so [a, b, +] becomes [a, b, new] and the
     * placeholder is gone. An empty list receives nothing.
     */
    public void addImage(UpImgInfo upImgInfo) {
        if (mUpImgList.size() <= 3) {
            if (mUpImgList.size() == 3) {
                mUpImgList.remove(2);
                UpImgInfo imgInfo = new UpImgInfo();
                imgInfo.img_path = upImgInfo.img_path;
                imgInfo.big_img_url = upImgInfo.big_img_url;
                imgInfo.small_img_url = upImgInfo.small_img_url;
                mUpImgList.add(imgInfo);
                return;
            } else if (mUpImgList.size() > 0) {
                UpImgInfo imgInfo = new UpImgInfo();
                imgInfo.img_path = upImgInfo.img_path;
                imgInfo.big_img_url = upImgInfo.big_img_url;
                imgInfo.small_img_url = upImgInfo.small_img_url;
                mUpImgList.add(mUpImgList.size() - 1, imgInfo);
            }
        }
        MLog.i(TAG, "mUpImgList.size(): " + mUpImgList.size());
    }

    public void addCropImage(UpImgInfo upImgInfo) {
        // A copy is appended while the crop list holds three or fewer entries.
        if (mUpCropImgList.size() <= 3) {
            UpImgInfo imgInfo = new UpImgInfo();
            imgInfo.img_path = upImgInfo.img_path;
            imgInfo.big_img_url = upImgInfo.big_img_url;
            imgInfo.small_img_url = upImgInfo.small_img_url;
            mUpCropImgList.add(imgInfo);
        }
        MLog.i(TAG, "mUpCropImgList.size(): " + mUpCropImgList.size());
    }

    /**
     * Joins each entry's img_path, or base_card_img when img_path is empty, with "|" and drops the
     * trailing separator, skipping entries with neither. For example p1 and a card-only c2 give
     * "p1|c2", and an empty list gives "".
     */
    public String getCropImagePaths(ArrayList<UpImgInfo> upImgInfoList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < upImgInfoList.size(); i++) {
            UpImgInfo info = upImgInfoList.get(i);
            if (!TextUtils.isEmpty(info.img_path)) {
                sb.append(info.img_path);
                sb.append("|");
            }else if (!TextUtils.isEmpty(info.base_card_img)) {
                sb.append(info.base_card_img);
                sb.append("|");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf("|"));
        }
        String path = sb.toString();
        MLog.i("imgPath = " + path);
        return path;
    }

    /**
     * Same joining as getCropImagePaths, but falling back to base_img.
     */
    public String getImagePaths(ArrayList<UpImgInfo> upImgInfoList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < upImgInfoList.size(); i++) {
            UpImgInfo info = upImgInfoList.get(i);
            if (!TextUtils.isEmpty(info.img_path)) {
                sb.append(info.img_path);
                sb.append("|");
            } else if (!TextUtils.isEmpty(info.base_img)) {
                sb.append(info.base_img);
                sb.append("|");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf("|"));
        }
        String path = sb.toString();
        MLog.i("imgPath = " + path);
        return path;
    }

    /**
     * Only entries with a non-empty big_img_url become preview photos, using the small URL as
     * thumbnail and the big URL as original.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> infoList = new ArrayList<>();
        for (int i = 0; i < mUpImgList.size(); i++) {
            UpImgInfo info = mUpImgList.get(i);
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
     * Removes the first entry whose small_img_url matches from both lists at the same index, then
     * appends a placeholder if no entry without a small_img_url remains. So [a, b, c] minus b
     * gives [a, c, +], while [a, +] minus a gives [+].
     */
    public void deletedImage(String small_img_url) {
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.equals(small_img_url, mUpImgList.get(i).small_img_url)) {
                mUpImgList.remove(i);
                mUpCropImgList.remove(i);
                if(!isEmptyItem()){
                    mUpImgList.add(new UpImgInfo());
                }
                if (isViewAttached()) {
                    getView().updateImages(mUpImgList);
                }
                break;
            }
        }
    }

    /**
     * 判断图片列表中是否存在空项
     *
     * @return boolean 列表中是否存在没有图片的项
     */
    private boolean isEmptyItem() {
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.isEmpty(mUpImgList.get(i).small_img_url)) {
                return true;
            }
        }
        return false;
    }

    public void getUseCoupon(int category_id, String coach_uid) {
        // The scene string "create_order" is sent with the category and coach, and only the
        // response's row reaches the view.
        Apis.getUseCoupon(category_id, coach_uid, "create_order",new ResponseListener<CouponBlock>() {

            @Override
            public void onResponse(CouponBlock response) {
                if (isViewAttached()) {
                    getView().onUseCoupon(response.row);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Comma-joins the category_id of each multi-selected category, so 3 and 7 give "3,7". A null
     * or empty selection gives "", and the caller then omits ext_category_ids.
     */
    private String getMultiCategoryIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if(mMultiSelectCategory != null) {
            int size = mMultiSelectCategory.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    stringBuilder.append(mMultiSelectCategory.get(i).category_id);
                    stringBuilder.append(",");
                }

                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
                }
            }
        }
        String ids = stringBuilder.toString();
        MLog.i("ids = " + ids);
        return ids;
    }

    /**
     * Data already given through setAgainData is shown at once with no request. Otherwise the view
     * shows loading and AgainData is fetched for the order id and source, and the fetched data
     * goes only to the view.
     */
    public void loadData(String orderId, String orderSource) {
        if (mAgainData != null) {
            if (isViewAttached()) {
                getView().setData(mAgainData);
            }
        } else {
            if (isViewAttached()) {
                getView().showLoading(false);
            }

            Apis.getNewOrderAgain(new ResponseListener<AgainData>() {

                @Override
                public void onResponse(AgainData response) {
                    // A response with a callback (e.g. an alert) carries no config to show; the
                    // request posts the callback itself, and the view only leaves its loading state.
                    if(response.callback != null){
                        if (isViewAttached()) {
                            getView().showContent();
                        }
                        return;
                    }
                    if (isViewAttached()) {
                        getView().setData(response);
                        getView().showContent();
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    if (isViewAttached()) {
                        // Load failures use showError, the whole-screen error state, unlike the
                        // showErrorMessage used when an action fails.
                        getView().showError(error);
                    }
                }

            }, orderId, orderSource);
        }
    }
}
