/*
 * Shows an image in a clipping view and hands the clipped result back to the page that opened it.
 * newInstance fills the fields from a bundle. onActivityCreated then sets mNewPath on an IO thread
 * and decodes that file to fit the display. If a picture was just taken, mNewPath is the original
 * path; otherwise it is a copy made at an upload path. The OK click later writes the clip over
 * mNewPath, so the load must have set it first. recordState and restoreState carry the four fields
 * across recreation, and both streams are disposed at ON_DESTROY.
 */
package com.torlenor.xiaoju.crop;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.databinding.FragmentCropImageBinding;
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

public class CropImageFragment extends BaseVdbPageFragment<FragmentCropImageBinding> {

    /**
     * Key used when posting the result path on RxBus, so it reaches the page with this code.
     */
    private int mFromPageCode;
    /**
     * When true, the source file itself is loaded and later overwritten, instead of a copy.
     */
    protected boolean mTakePicture;


    protected String mOldPath;
    /**
     * Both the file that is displayed and the file the clipped bitmap is written to.
     */
    protected String mNewPath;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_crop_image;
    }

    /**
     * Missing bundle keys give Bundle defaults: page code 0, path null, flag false.
     */
    public static CropImageFragment newInstance(Bundle bundle) {
        CropImageFragment fragment = new CropImageFragment();
        fragment.mFromPageCode = bundle.getInt("from_page_code");
        fragment.mOldPath = bundle.getString("path");
        fragment.mTakePicture = bundle.getBoolean("takePicture");
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This dialog is dismissed in onNext once the load finishes, or in onError if it fails.
        showProgressDialog(mContext.getString(R.string.loading_in_progres));
        // Work runs on an IO thread and results arrive on the main thread; AutoDispose ends the
        // subscription at ON_DESTROY, so no callback touches a destroyed fragment.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        MLog.e("Observable+++++++");

                        Bitmap bitmap = null;
                        try {
                            // For example, with takePicture false and a gallery path, the gallery
                            // file is copied to the upload path, and that copy is what gets
                            // cropped and overwritten.
                            if (mTakePicture) {
                                mNewPath = mOldPath;
                            } else {
                                mNewPath = FileUtils.getUploadPhotoPath(mContext);
                                StreamTool.copy(mOldPath, mNewPath);
                            }

                            MLog.i("CropImageFragment mNewPath = " + mNewPath);

                            bitmap = BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(mContext), DensityUtil.getDisplayHeight(mContext));
                        } catch (IOException e) {
                            MLog.e("IOException+++++++" + e.getMessage());
                        }
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ObserverAdapter<Bitmap>() {
                    @Override
                    public void onNext(Bitmap value) {
                        dismissProgressDialog();

                        // A null bitmap or a binding that is already gone leaves the clip view
                        // unchanged.
                        if (value != null && mBinding != null) {
                            mBinding.photoClip.setImageBitmap(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });

        setupEventListener();
    }

    protected void setupEventListener() {

        // OK takes the current clip from the view and saves it through bitmapWriteToFile.
        RxView.clicks(mBinding.btnOk, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mBinding != null) {
                    Bitmap bitmap = mBinding.photoClip.getClipImageResult();
                    bitmapWriteToFile(bitmap);
                }
            }
        });

        RxView.clicks(mBinding.btnCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Cancel goes back without posting, so the opening page receives no path.
                Navigator.goBack();
            }
        });
    }

    /**
     * Writes the bitmap on an IO thread, then on the main thread posts mNewPath and goes back.
     * With a null bitmap nothing is written but the path is still posted, so the caller gets the
     * uncropped file at mNewPath.
     */
    protected void bitmapWriteToFile(Bitmap clipImageResult) {
        showProgressDialog(mContext.getString(R.string.crop_image_in_progres));
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                        if (clipImageResult != null) {
                            BitmapUtil.writeFile(mNewPath, clipImageResult);
                        }
                        emitter.onNext(mNewPath);
                        emitter.onComplete();
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String value) {
                        dismissProgressDialog();
                        MLog.i("send event select images result" + mNewPath);
                        MLog.i("mFromPageCode = " + mFromPageCode);

                        // The value sent is the path, not the bitmap; the receiver must read the
                        // file itself.
                        RxBus.get().post(mFromPageCode, mNewPath);

                        // Going back happens only after the post, so the result is sent before
                        // this page leaves.
                        Navigator.goBack();
                    }
                });
    }

    @Override
    public void rebindActionBar() {
        // Without a host the action bar is left as it is.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.crop_image));
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        // Both paths, the page code and the picture flag are saved so that a recreated fragment
        // still knows which file it is cropping, where to write the result and whom to tell.
        if (outState != null) {
            outState.putString("mOldPath", mOldPath);
            outState.putString("mNewPath", mNewPath);
            outState.putInt("mFromPageCode", mFromPageCode);
            outState.putBoolean("mTakePicture", mTakePicture);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Each key is checked first, so a field set by newInstance keeps its value when that
            // key was not saved, rather than falling to null, 0 or false.
            if (savedInstanceState.containsKey("mOldPath")) {
                mOldPath = savedInstanceState.getString("mOldPath");
            }
            if (savedInstanceState.containsKey("mNewPath")) {
                mNewPath = savedInstanceState.getString("mNewPath");
            }
            if (savedInstanceState.containsKey("mFromPageCode")) {
                mFromPageCode = savedInstanceState.getInt("mFromPageCode");
            }
            if (savedInstanceState.containsKey("mTakePicture")) {
                mTakePicture = savedInstanceState.getBoolean("mTakePicture");
            }
        }
    }
}
