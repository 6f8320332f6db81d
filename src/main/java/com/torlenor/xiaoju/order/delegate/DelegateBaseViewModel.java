/*
 * Backs a publish form for a release draft (releaseInfo) and a small list of image slots that the
 * view shows as photos. Images arrive by two routes: a batch of picked media sent through
 * UploadFileQueueUtils with one callback per file, or a single file path compressed by BitmapUtil
 * and sent with OKUpload. Both routes add each successful result through addImage and then ask the
 * attached view to refresh. speedy_data supplies the upload endpoint, its parameters and the
 * time-picker limits, so it must be set before uploads or the time dialog can run. The remaining
 * setters copy user choices into releaseInfo, and each skips the write when its target object is
 * null.
 */
package com.torlenor.xiaoju.order.delegate;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.UploadFileQueueUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class DelegateBaseViewModel<M extends PubInfo, V extends PubView<M>>
		extends MvvmBaseViewModel<M, V> {

	private static final String TAG = "PubViewModel";

	/**
	 * Image slots for the form. After resetUpImgList it holds one empty UpImgInfo that acts as the
	 * add slot. addImage inserts new images before the last entry and never grows the list past
	 * three.
	 */
	public ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();
	public ReleaseInfo releaseInfo = new ReleaseInfo();
	/**
	 * Number of batch uploads still waiting for a callback. It is set to the batch size and
	 * decremented once per result, so the progress dialog is hidden only when it reaches zero.
	 */
	public int mUploadFileCount;

	/**
	 * Server-side config. uploadImage(list) and readyTimeData do nothing while it is null, but
	 * uploadFile reads it without a check, so it must be set before that route runs.
	 */
	public SpeedyData speedy_data;

	public void setReleaseInfo(ReleaseInfo res) {
		this.releaseInfo = res;
	}

	public ArrayList<UpImgInfo> getUpImgList() {
		return mUpImgList;
	}

	/**
	 * Keeps a single empty entry. getSelectedCount and getImages skip that entry as long as its
	 * URL and path fields stay empty.
	 */
	public ArrayList<UpImgInfo> resetUpImgList() {
		mUpImgList.clear();
		UpImgInfo info = new UpImgInfo();
		mUpImgList.add(info);
		return mUpImgList;
	}

	public void uploadImage(ArrayList<LocalMedia> list) {

		//图片张数
		mUploadFileCount = list.size();
		MLog.i(TAG, "mUploadFileCount: " + mUploadFileCount);

		// With no photo upload config the method returns without uploading, and mUploadFileCount
		// keeps the batch size.
		if (speedy_data != null
				&& speedy_data.up_config != null
				&& speedy_data.up_config.photos != null) {

			UploadPhotoConfig photoConfig = speedy_data.up_config.photos;

			UploadFileQueueUtils.uploadReleaseFiles(
					photoConfig.url,
					list,
					photoConfig,
					new Consumer<UpImgInfo>() {
						@Override
						public void accept(UpImgInfo upImgInfo) throws Exception {

							MLog.i(TAG, "result: " + upImgInfo);

							// Counts every result, failed or not, so a failed image still lets the
							// counter reach zero.
							mUploadFileCount--;

							// A successful result is added and shown. A failure shows the server
							// message when one is present, otherwise a generic network hint goes
							// out on the banner-tips bus event.
							if (upImgInfo != null && upImgInfo.ok == HttpRespondCode.OK) {
								addImage(upImgInfo);
								if (isViewAttached()) {
									getView().refreshPhotos(mUpImgList);
								}
							} else if (upImgInfo != null &&
									!TextUtils.isEmpty(upImgInfo.msg)) {
								RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, upImgInfo.msg);
							} else {
								RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "图片上传失败，请检查网络");
							}

							if (mUploadFileCount == 0) {
								// 图片上传完了再隐藏加载框
								if (isViewAttached()) {
									getView().hideProgressDlg();
								}
							}
						}
					});
		}
	}

	/**
	 * Counts entries whose small image URL is set. For example, [a, b, empty slot] gives 2.
	 */
	public int getSelectedCount() {
		int selectedCount = 0;

		if (mUpImgList != null
				&& mUpImgList.size() > 0) {
			for (int i = 0; i < mUpImgList.size(); i++) {
				if (!TextUtils.isEmpty(mUpImgList.get(i).small_img_url)) {
					selectedCount++;
				}
			}
		}

		return selectedCount;
	}

	/**
	 * Builds preview items only from entries that have a big image URL, pairing each one with its
	 * small URL as the thumbnail.
	 */
	public ArrayList<PhotoInfo> getPhotos() {

		ArrayList<PhotoInfo> photos = new ArrayList<>();

		for (int i = 0; i < mUpImgList.size(); i++) {
			UpImgInfo upImgInfo = mUpImgList.get(i);

			if (!TextUtils.isEmpty(upImgInfo.big_img_url)) {
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.thumbnailUrl = upImgInfo.small_img_url;
				photoInfo.originalUrl = upImgInfo.big_img_url;
				photos.add(photoInfo);
			}
		}

		return photos;
	}

	public void initCategoryInfo(CategoryInfo categoryInfo) {

		MLog.i(TAG, "categoryId : " + String.valueOf(categoryInfo.category_id));

		// Because && binds tighter than ||, this reads as (address text set) or require set or
		// price set. Any of these triggers the warning, since the new draft below drops them.
		if (releaseInfo.address != null
				&& releaseInfo.address.address != null
				|| releaseInfo.require != null
				|| releaseInfo.price != null) {

			if (isViewAttached()) {
				getView().showBannerTips("请重新选择地点、要求和价格");
			}
		}

		// Replaces the whole draft, so earlier address, requirements and price are discarded.
		setReleaseInfo(new ReleaseInfo(categoryInfo));

		// Images belong to the previous theme, so the slots go back to a single empty entry.
		resetUpImgList();

		if (releaseInfo.isCustomType()
				&& AppConfig.showCustomThemeDialog.get()) {
			// 定制模式下选择主题需要弹窗
			RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
		}

		// 当选择新的主题后,重新确认是否需要显示地址文字描述
		releaseInfo.setShowAddressRemarks(false);

	}

	public void readyTimeData() {

		if (speedy_data != null) {

			// A category delay of 0 means "not set" and falls back to the server default. For
			// example, a category value of 0 and a speedy_data value of 1800 gives 1800.
			int delaySeconds = releaseInfo.categoryInfo.delay_seconds == 0
					? speedy_data.delaySeconds
					: releaseInfo.categoryInfo.delay_seconds;

			// Defaults to 8 when the category has no duration. Casting to int truncates decimals,
			// so "2.5" becomes 2.
			int maxDuration = TextUtils.isEmpty(releaseInfo.categoryInfo.duration)
					? 8
					: (int) StrToBasicDataUtils.strToFloat(releaseInfo.categoryInfo.duration);

			int minDuration = TextUtils.isEmpty(releaseInfo.categoryInfo.min_duration)
					? 1
					: (int) StrToBasicDataUtils.strToFloat(releaseInfo.categoryInfo.min_duration);

			if (isViewAttached()) {
				getView().showTimeDialog(
						delaySeconds
						, maxDuration
						, minDuration
						, speedy_data.max_begin_day);
			}
		}
	}

	/**
	 * Reads the keys "beginTime", "duration" and "showDateStr" from the time dialog result. A
	 * missing key yields null, and that null is stored as is.
	 */
	public void setShowTimeData(Bundle bundle) {
		String beginTime = bundle.getString("beginTime");
		String duration = bundle.getString("duration");
		if (releaseInfo != null) {
			releaseInfo.duration = duration;
			releaseInfo.beginTime = beginTime;
			releaseInfo.setShowTimeData(bundle.getString("showDateStr"));
		}
	}

	public void setPrice(String price) {
		if (releaseInfo != null) {
			releaseInfo.setPrice(price);
		}
	}

	public void setDelegateTotalPrice(String price) {
		if (releaseInfo != null) {
			releaseInfo.setDelegatePrice(price);
		}
	}


	public void setAddress(DatingAddress address) {
		if (releaseInfo != null) {
			releaseInfo.setAddress(address);
		}
	}

	public ArrayList<String> getPriceList() {
		if (releaseInfo != null && releaseInfo.categoryInfo != null) {
			return releaseInfo.categoryInfo.price_list;
		}
		return null;
	}

	/**
	 * Index of the chosen price. It starts at 1 until setPricePosition is called.
	 */
	private int pricePosition = 1;

	public int getPricePosition() {
		return pricePosition;
	}

	public void setPricePosition(int pricePos) {
		this.pricePosition = pricePos;
	}

	/**
	 * 上传图片逻辑
	 *
	 * @param compress 使用工具是否需要压缩
	 */
	public void uploadImage(String filePath, final boolean compress){

		// Compresses the file when asked, then uploads the path delivered to onNext through
		// uploadFile.
		BitmapUtil.image(filePath, compress, new ObserverAdapter<String>(){
			@Override
			public void onNext(String result) {
				uploadFile(result);
			}
		});

	}

	/**
	 * Uploads one file to the configured URL, using the configured form field name and extra post
	 * parameters. On success it adds the image and refreshes; on error it shows the exception
	 * message. Both outcomes hide the progress dialog.
	 */
	public void uploadFile(String filePath) {

		final UploadPhotoConfig photoConfig = speedy_data.up_config.photos;
		HashMap uploadParams = UploadPhotoUtil.addPostParam(photoConfig.postData);

		new OKUpload<>(
				photoConfig.url,
				photoConfig.filename,
				filePath,
				uploadParams,
				new ResponseListener<UpImgInfo>() {
					@Override
					public void onErrorResponse(Exception e) {
						if (isViewAttached()) {
							getView().showBannerTips(e.getMessage());
							getView().hideProgressDlg();
						}
					}

					@Override
					public void onResponse(UpImgInfo result) {
						addImage(result);
						if (isViewAttached()) {
							getView().refreshPhotos(mUpImgList);
							getView().hideProgressDlg();
						}
					}
				},
				UpImgInfo.class
		).enqueue();

	}

	/**
	 * Copies only the path and the two URLs. With fewer than three entries, the copy goes just
	 * before the last slot: [empty] becomes [a, empty], then [a, b, empty]. At exactly three,
	 * index 2 is replaced: [a, b, empty] becomes [a, b, c], and a later d gives [a, b, d].
	 */
	public void addImage(UpImgInfo item) {
		if (mUpImgList.size() <= 3) {
			if (mUpImgList.size() == 3) {
				mUpImgList.remove(2);
				UpImgInfo info = new UpImgInfo();
				info.img_path = item.img_path;
				info.big_img_url = item.big_img_url;
				info.small_img_url = item.small_img_url;
				mUpImgList.add(info);
				return;
			} else {
				UpImgInfo info = new UpImgInfo();
				info.img_path = item.img_path;
				info.big_img_url = item.big_img_url;
				info.small_img_url = item.small_img_url;
				mUpImgList.add(mUpImgList.size() - 1, info);
			}
		}
		MLog.i(TAG, "mUpImgList.size(): " + mUpImgList.size());
	}

	/**
	 * Matches by small image URL and removes only the first match, then refreshes the view. Any
	 * exception from the refresh is printed and swallowed.
	 */
	public void deletedImage(String imagPath) {
		for (int i = 0; i < mUpImgList.size(); i++) {
			String imgUrl = mUpImgList.get(i).small_img_url;
			if (TextUtils.equals(imagPath, imgUrl)) {
				mUpImgList.remove(i);
				// Restores an add slot if no empty entry is left. For example, deleting b from [a,
				// b, c] gives [a, c], and then [a, c, empty].
				if (!isEmptyItem()) {
					UpImgInfo emtyItem = new UpImgInfo();
					mUpImgList.add(emtyItem);
				}
				if (isViewAttached()) {
					try {
						getView().refreshPhotos(mUpImgList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}

	/**
	 * Joins the non-empty image paths with "|". For example, "p1" and "p2" build "p1|p2|", and the
	 * trailing bar is then removed to give "p1|p2". The result is null when no entry has a path.
	 */
	public String getImages() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < mUpImgList.size(); i++) {
			UpImgInfo item = mUpImgList.get(i);
			if (!TextUtils.isEmpty(item.img_path)) {
				buffer.append(item.img_path);
				buffer.append("|");
			}
		}

		if (buffer.length() > 0) {
			buffer.deleteCharAt(buffer.lastIndexOf("|"));
		}

		String imgPath = buffer.toString();
		MLog.i("imgPath = " + imgPath);

		if (!TextUtils.isEmpty(imgPath)) {
			return imgPath;
		}

		return null;
	}

	/**
	 * True when any entry has an empty small URL, meaning an add slot is already present.
	 */
	private boolean isEmptyItem() {
		boolean flag = false;
		for (int i = 0; i < mUpImgList.size(); i++) {
			String imgUrl = mUpImgList.get(i).small_img_url;
			if (TextUtils.isEmpty(imgUrl)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 设置详细地址文字描述
	 *
	 * @param addressRemarks
	 */
	public void setAddressRemarks(String addressRemarks) {
		// Remarks are dropped when no address has been chosen yet.
		if (releaseInfo != null
				&& releaseInfo.address != null) {
			releaseInfo.address.addressRemarks = addressRemarks;
		}
	}

	public void setCategoryTitle(String title) {
		if (releaseInfo != null
				&& releaseInfo.categoryInfo != null) {
			releaseInfo.categoryInfo.want_to = title;
		}
	}

	public void setCategoryDesc(String desc) {
		if (releaseInfo != null
				&& releaseInfo.categoryInfo != null) {
			releaseInfo.categoryInfo.category_desc = desc;
		}
	}

}
