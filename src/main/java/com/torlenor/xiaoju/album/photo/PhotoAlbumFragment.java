/*
 * Lets the user pick photos from the device's image store and returns the choice to the page that
 * opened it. Setup builds a four-column grid whose adapter shares the mLocalMedias list, then a
 * background query fills that list and refreshes the grid on the main thread. The adapter reports
 * selection changes through onChange, and the fragment keeps the adapter's live selection list.
 * Confirm, a single-mode tap and back each post a list to RxBus tagged with mFromPageCode.
 */
package com.torlenor.xiaoju.album.photo;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.databinding.FragmentPhotoAlbumBinding;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册
 */
public class PhotoAlbumFragment extends BaseVdbPageFragment<FragmentPhotoAlbumBinding>
        implements OnPhotoSelectChangedListener {

    private PhotoAlbumAdapter mGalleryAdapter;
    /**
     * Null until the first onChange; after that it is the adapter's own selection list, not a
     * copy.
     */
    private ArrayList<LocalMedia> mSelectImages;

    /**
     * The adapter keeps this exact list, so it must be filled in place and never reassigned.
     */
    private ArrayList<LocalMedia> mLocalMedias = new ArrayList<>();

    private int mFromPageCode;
    private int mMaxSelectedCount = 9;
    private int mSelectMode = PhotoConstants.MODE_MULTIPLE;

    /**
     * Bundle.getInt returns 0 for a missing key, so any key absent from args overwrites that
     * field's default with 0.
     */
    public static PhotoAlbumFragment newInstance(Bundle args) {
        PhotoAlbumFragment mFragment = new PhotoAlbumFragment();
        mFragment.mFromPageCode = args.getInt("from_page_code");
        mFragment.mMaxSelectedCount = args.getInt("max_selected_count");
        mFragment.mSelectMode = args.getInt("mode_key");
        return mFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_photo_album;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.photo_album_title));
    }

    protected void rebindViews() {
        RecyclerView rv = mBinding.recyclerView;
        // Four spans match the adapter, which sizes each cell to a quarter of the screen width.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A new adapter with an empty selection is built each time this runs.
        mGalleryAdapter = new PhotoAlbumAdapter(mContext, mLocalMedias, mMaxSelectedCount, mSelectMode, this);
        rv.setAdapter(mGalleryAdapter);
        mBinding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rebindActionBar();
        rebindViews();

        // The list is a fragment field that outlives the view, so it is emptied here so a second
        // load does not duplicate photos.
        if (mLocalMedias.size() > 0) {
            mLocalMedias.clear();
        }

        // mode 1 is multiple selection and shows the bottom toolbar
        if (mSelectMode == PhotoConstants.MODE_MULTIPLE) {
            // The counter starts at zero selected, for example 0/9 with the default limit.
            String total = "0/" + mMaxSelectedCount;
            mBinding.tvCount.setText(total);
            mBinding.rlBottomTool.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlBottomTool.setVisibility(View.GONE);
        }

        Observable.create(new ObservableOnSubscribe<ArrayList<LocalMedia>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<LocalMedia>> e) throws Exception {
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.DATE_ADDED,
                        MediaStore.Images.ImageColumns.WIDTH,
                        MediaStore.Images.ImageColumns.HEIGHT,
                        MediaStore.Images.ImageColumns._ID};
                Cursor data = null;
                try {
                    // Only JPEG and PNG images wider and taller than 160 pixels are returned,
                    // newest first.
                    data = mContext.getContentResolver().query(contentUri,
                            projection,
                            MediaStore.Images.ImageColumns.WIDTH + ">? AND " + MediaStore.Images.ImageColumns.HEIGHT + ">? AND (" + MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?)",
                            new String[]{String.valueOf(160), String.valueOf(160), "image/jpeg", "image/png"},
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (data != null) {
                        while (data.moveToNext()) {
                            String filePath = data.getString(data.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            // Rows with no path, or whose path is not an existing regular file,
                            // are skipped.
                            if (!TextUtils.isEmpty(filePath)) {
                                File file = new File(filePath);
                                if (file.exists() && file.isFile()) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.path = filePath;
                                    localMedia.type = PhotoConstants.TYPE_IMAGE;
                                    localMedias.add(localMedia);
                                }
                            }
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    if (data != null) {
                        data.close();
                    }
                }
                // A list is emitted even when nothing matched or the cursor was null, in which
                // case it is empty.
                e.onNext(localMedias);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<ArrayList<LocalMedia>>() {
                    @Override
                    public void onNext(ArrayList<LocalMedia> list) {
                        // Results are appended to the shared list and the whole grid is redrawn;
                        // an empty result leaves the grid unchanged.
                        if (list.size() > 0) {
                            mLocalMedias.addAll(list);
                            mGalleryAdapter.notifyDataSetChanged();
                        }
                    }
                });

        RxView.clicks(mBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The selection is null until a photo is toggled and empty after everything is
                // unchecked, and either case shows a tip and stops.
                if (mSelectImages == null || mSelectImages.size() == 0) {
                    showBannerTips("请选择图片");
                    return;
                }
                MLog.i("mFromPageCode = " + mFromPageCode);
                MLog.i("mSelectImages = " + mSelectImages);
                // The selection is posted tagged with mFromPageCode before the page is left.
                RxBus.get().post(mFromPageCode, mSelectImages);
                Navigator.goBack();
            }
        });

        RxView.clicks(mBinding.tvPreview, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mSelectImages == null || mSelectImages.size() == 0) {
                    showBannerTips("请选择图片");
                    return;
                }

                // Each selected local path becomes the original URL of a PhotoInfo, and the
                // browser opens at the first one with long clicks toggled off.
                ArrayList<PhotoInfo> list = new ArrayList<>();
                for (LocalMedia localMedia : mSelectImages) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.originalUrl = localMedia.path;
                    list.add(photoInfo);
                }

                PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                        .setPhotoList(list)
                        .setCurrentPosition(0)
                        .toggleLongClick(false)
                        .start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks and messages on the fragment's handler are dropped before the view
        // goes away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onChange(ArrayList<LocalMedia> selectImages) {
        MLog.i("call size = " + selectImages.size());
        // Shows the selected count over the limit, for example 3/9.
        String total = selectImages.size() + "/" + mMaxSelectedCount;
        mBinding.tvCount.setText(total);

        // Keeping the adapter's live list means confirm and preview always see the current
        // selection.
        mSelectImages = selectImages;
    }

    @Override
    public void onClickPhoto(LocalMedia localMedia, int position) {
        // On a single-mode tap the page is left first, then a one-item list with the tapped photo
        // is posted.
        Navigator.goBack();
        if (localMedia != null) {
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(localMedia);

            MLog.i("send event select images result");
            RxBus.get().post(mFromPageCode, result);
        }
    }

    @Override
    public boolean onBackPressed() {
        MLog.i("send event select images result");
        // Back posts an empty list under the same tag, so the caller gets a result even when
        // nothing was chosen. Returning false does not mark the press as handled here.
        ArrayList<LocalMedia> result = new ArrayList<>();
        RxBus.get().post(mFromPageCode, result);
        return false;
    }
}
