/*
 * Shows a picked image in a rectangular clip view, lets the user confirm a crop, and hands the
 * result back to the page that opened it. On start, the source file is copied to a fresh upload
 * path, the copy is decoded at screen size off the main thread, and the bitmap is shown.
 * Confirming writes the clipped bitmap over that copy and posts the path on RxBus under the
 * caller's page code; cancelling just navigates back. mNewPath is shared between the load and the
 * write: it is set by the load and read when writing and posting.
 */
package com.torlenor.xiaoju.crop;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.databinding.FragmentCropRectImageBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class CropRectangleImageFragment extends BaseVdbPageFragment<FragmentCropRectImageBinding> {

    /**
     * Source image path; it is only read and copied, never written.
     */
    protected String mOldPath;

    /**
     * Path of the working copy; it is assigned on the io thread during loading and later
     * overwritten with the cropped bitmap.
     */
    protected String mNewPath;

    protected boolean mTakePicture;
    /**
     * Event code used for the RxBus post, so only the subscriber registered under it gets the
     * cropped path.
     */
    private int mFromPageCode;

    /**
     * The fragment is configured from args fields rather than setArguments, so these values come
     * only from this call; restoreState brings back the two paths and the page code.
     */
    public static CropRectangleImageFragment newInstance(Bundle args){
        CropRectangleImageFragment fragment = new CropRectangleImageFragment();
        fragment.mFromPageCode = args.getInt("from_page_code");
        fragment.mOldPath = args.getString("path");
        fragment.mTakePicture = args.getBoolean("takePicture");
        return fragment;
    }

    @SuppressLint("CheckResult")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.e("onActivityCreated");
        MLog.e("++++++++++"+mOldPath);
        rebindActionBar();
        // Shown before the async work starts; both onNext and onError dismiss it, so the dialog
        // closes on either outcome.
        showProgressDialog(mContext.getString(R.string.loading_in_progres));
        // The copy and decode run on the io scheduler and the result is delivered on the main
        // thread. A failed copy or load emits null, which arrives as an error; onError then closes
        // the dialog and leaves the view empty.
        Observable.create(emitter -> {
            MLog.e("Observable+++++++");
            Bitmap bitmap;
            try {
                // Copying first means the crop result never overwrites the original picture, only
                // this copy.
                mNewPath = FileUtils.getUploadPhotoPath(mContext);
                StreamTool.copy(mOldPath, mNewPath);
                MLog.i("CropImageFragment mNewPath = " + mNewPath);
                // Decoding is bounded by the display width and height, so a large photo is loaded
                // at screen size rather than full resolution.
                bitmap = BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(mContext), DensityUtil.getDisplayHeight(mContext));

            } catch (IOException e) {
                MLog.e("IOException+++++++"+e.getMessage());
                bitmap = null;
            }
            emitter.onNext(bitmap);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<Object>(){

                    @Override
                    public void onNext(Object value) {
                        dismissProgressDialog();

                        Bitmap bitmap = (Bitmap)value;
                        // mBinding is checked because the view may already be torn down when the
                        // background load delivers its result.
                        if (null != bitmap && null != mBinding) {
                            mBinding.photoClip.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }
                });
        // Button listeners are attached right away, not after the image has loaded.
        setupEventListener();
    }

    protected void setupEventListener(){
        RxView.clicks(mBinding.btnOk, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(mBinding != null){
                    // The clip view supplies the bitmap inside its crop rectangle, which is then
                    // saved and returned to the caller.
                    Bitmap bitmap = mBinding.photoClip.getClipImageResult();
                    bitmapWriteToFile(bitmap);
                }
            }
        });

        RxView.clicks(mBinding.btnCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancelling posts nothing, so the calling page receives no event.
                Navigator.goBack();
            }
        });
    }

    @SuppressLint("CheckResult")
    protected void bitmapWriteToFile(Bitmap bitmap) {

        showProgressDialog(mContext.getString(R.string.crop_image_in_progres));
        Observable.create(emitter -> {
            MLog.e("bitmapWriteToFile+++++++"+String.valueOf(bitmap));
            if (null != bitmap)
                BitmapUtil.writeFile(mNewPath, bitmap);
            emitter.onNext(mNewPath);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<Object>(){
                    @Override
                    public void onNext(Object value) {
                        dismissProgressDialog();

                        MLog.i("send event select images result" + mNewPath);
                        // Posting before goBack lets the result be sent while this fragment is
                        // still the current page.
                        RxBus.get().post(mFromPageCode,mNewPath);

                        Navigator.goBack();
                    }
                });
    }

    /**
     * Turns on the action bar with a back button and the crop title.
     */
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.crop_image));
    }

    /**
     * Empty paths are not stored, so restoreState's containsKey checks leave those fields as they
     * are; the page code is always stored.
     */
    protected void recordState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(mOldPath)) {
                savedInstanceState.putString("mOldPath", mOldPath);
            }
            if (!TextUtils.isEmpty(mNewPath)) {
                savedInstanceState.putString("mNewPath", mNewPath);
            }
            savedInstanceState.putInt("mFromPageCode", mFromPageCode);
        }
    }

    /**
     * Each key is applied only if present, so a field missing from the bundle keeps its current
     * value.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("mOldPath")) {
                mOldPath = savedInstanceState.getString("mOldPath");
            }
            if (savedInstanceState.containsKey("mNewPath")) {
                mNewPath = savedInstanceState.getString("mNewPath");
            }
            if (savedInstanceState.containsKey("mFromPageCode")) {
                mFromPageCode = savedInstanceState.getInt("mFromPageCode");
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_crop_rect_image;
    }
}
