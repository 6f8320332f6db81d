/*
 * Shows the device's videos in a four-column grid and returns the user's choice to the page that
 * opened it through RxBus, tagged with that page's code. Settings come from the Bundle given to
 * newInstance. onActivityCreated sets up the action bar, buttons and grid, either reusing a list
 * loaded earlier or querying MediaStore on a background thread. The adapter reports changes
 * through the listener methods, which keep the count label and the selection list current for the
 * confirm and preview buttons.
 */
package com.torlenor.xiaoju.album.video;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoConstants;
import com.torlenor.xiaoju.databinding.FragmentVideoAlbumBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.Video;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoAlbumFragment extends BaseVdbPageFragment<FragmentVideoAlbumBinding>
        implements OnVideoSelectChangedListener {
  private int mFromPageCode; // 在哪个页面打开

  /**
   * Holds the media query subscription so onDestroy can cancel it.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  private RecyclerView recyclerView;
  private VideoAlbumAdapter videoAlbumAdapter;

  /**
   * Columns read from MediaStore; loadData uses the path, MIME type, title, size and duration.
   */
  private final String[] VIDEO_PROJECTION = {
          MediaStore.Video.Media.DATA,
          MediaStore.Video.Media._ID,
          MediaStore.Video.Media.TITLE,
          MediaStore.Video.Media.MIME_TYPE,
          MediaStore.Video.Media.DURATION, // 时长
          MediaStore.Video.Media.SIZE,
          MediaStore.Video.Media.DISPLAY_NAME,
          MediaStore.Video.Media.WIDTH,
          MediaStore.Video.Media.HEIGHT,
          MediaStore.MediaColumns.DATE_ADDED,
  };

  /**
   * Kept on the fragment so a recreated view can reuse the list without querying again.
   */
  private ArrayList<VideoInfo> videoInfos;

  private int mMaxSelectedCount;

  private int mMinTime;
  private int mMaxTime;

  private int mSelectMode = PhotoConstants.MODE_MULTIPLE; // 默认多选模式

  private ArrayList<VideoInfo> mSelectVideos;

  /**
   * getInt returns 0 for a missing key, so a Bundle without MODE_KEY sets the mode to 0, replacing
   * the multiple-mode default. Mode 0 shows the check marks but hides the bottom bar.
   */
  public static VideoAlbumFragment newInstance(Bundle bundle) {
    VideoAlbumFragment fragment = new VideoAlbumFragment();
    fragment.mFromPageCode = bundle.getInt("from_page_code");

    fragment.mMaxSelectedCount = bundle.getInt(PhotoConstants.MAX_SELECTED_COUNT_KEY);
    fragment.mMaxTime = bundle.getInt(PhotoConstants.MAX_TIME_KEY);
    fragment.mMinTime = bundle.getInt(PhotoConstants.MIN_TIME_KEY);
    fragment.mSelectMode = bundle.getInt(PhotoConstants.MODE_KEY);
    return fragment;
  }

  @Override
  public void rebindActionBar() {
    mPageFragmentHost.toggleActionBar(true);
    mPageFragmentHost.displayActionBarBack(true);
    mPageFragmentHost.setActionBarTitle(getString(R.string.video_album_title));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    rebindActionBar();

    initListener();

    recyclerView = mBinding.recyclerView;
    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    // An empty list is treated like no list and triggers a fresh query.
    if (videoInfos != null && videoInfos.size() > 0) {
      videoAlbumAdapter =
              new VideoAlbumAdapter(mContext, videoInfos, mMaxSelectedCount, mMinTime, mMaxTime, mSelectMode, this);
      recyclerView.setAdapter(videoAlbumAdapter);
    } else {
      loadData();
    }

    // if is multiple mode, will show bottom bar
    if (mSelectMode == PhotoConstants.MODE_MULTIPLE) {
      // The bar shows "selected/limit", for example "0/9" before anything is picked.
      if (mSelectVideos == null) {
        mSelectVideos = new ArrayList<>();
      }

      String countInfo = mSelectVideos.size() + "/" + mMaxSelectedCount;
      mBinding.tvCount.setText(countInfo);

      mBinding.rlBottomTool.setVisibility(View.VISIBLE);
    } else {
      mBinding.rlBottomTool.setVisibility(View.GONE);
    }
  }

  private void initListener() {
    // 确定
    RxView.clicks(mBinding.tvConfirm, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // Both buttons refuse to act on a null or empty selection and show a banner instead.
        if (mSelectVideos == null || mSelectVideos.size() == 0) {
          showBannerTips("请选择视频");
        } else {
          MLog.i("mFromPageCode = " + mFromPageCode);
          // The opener's page code is the event tag, so only a receiver listening on that code
          // gets the list.
          RxBus.get().post(mFromPageCode, mSelectVideos);
          Navigator.goBack();
        }
      }
    });

    // 预览
    RxView.clicks(mBinding.tvPreview, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        if (mSelectVideos == null || mSelectVideos.size() == 0) {
          showBannerTips("请选择视频");
        } else {
          // 预览
          ArrayList<Video> videoList = new ArrayList<>();
          for (int i = 0; i < mSelectVideos.size(); i++) {
            VideoInfo videoInfo = mSelectVideos.get(i);
            Video video = new Video();
            video.video_url = videoInfo.filePath;
            video.big_img_url = videoInfo.thumbPath;
            videoList.add(video);
          }

          Navigator.goToVideoGarllery(videoList, 0, true, false, true, 0);

        }
      }
    });
  }

  @Override
  public void onChange(ArrayList<VideoInfo> selectedImages) {
    // The adapter passes its shared list here. Storing that reference means confirm and preview
    // always read the live selection, shown as "2/9" after two picks with a limit of 9.
    String countInfo = selectedImages.size() + "/" + mMaxSelectedCount;
    mBinding.tvCount.setText(countInfo);
    mSelectVideos = selectedImages;
  }

  @Override
  public void onClickVideo(VideoInfo videoInfo, int position) {
    // Single mode leaves the page first, then posts a one-item list; a null item closes the page
    // without posting anything.
    Navigator.goBack();
    if(videoInfo!=null){
      ArrayList<VideoInfo> selectVideos = new ArrayList<>();
      selectVideos.add(videoInfo);
      MLog.i("send event select videos result");
      RxBus.get().post(mFromPageCode, selectVideos);
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_video_album;
  }

  @Override
  public void onDestroy() {
    // Disposing cancels a query still running so its result never reaches a destroyed view.
    if (disposables != null) {
      disposables.dispose();
      disposables.clear();
    }
    super.onDestroy();
  }

  @Override
  public boolean onBackPressed() {
    MLog.i("send event select images result");
    // Leaving with back posts an empty list under the same code, so the opener still gets a
    // result. Returning false lets the host go on with the back navigation.
    ArrayList<VideoInfo> imageInfos = new ArrayList<>();
    RxBus.get().post(mFromPageCode, imageInfos);
    return false;
  }

  private void loadData() {
    // The query and the file checks run on the io scheduler; the list is delivered on the main
    // thread as one emission.
    Disposable disposable = Flowable.create(new FlowableOnSubscribe<ArrayList<VideoInfo>>() {
      @Override
      public void subscribe(FlowableEmitter<ArrayList<VideoInfo>> emitter) throws Exception {
        ArrayList<VideoInfo> videoInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
          cursor =
                  mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                          null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
          if (cursor != null) {
            while (cursor.moveToNext()) {
              String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
              // Rows with an empty path, or whose path is not an existing regular file, are
              // skipped.
              if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                  VideoInfo imageInfo = new VideoInfo();
                  imageInfo.filePath = path;
                  // The video file itself serves as the thumbnail source, which the adapter hands
                  // to Fresco.
                  imageInfo.thumbPath = path;
                  imageInfo.mimeType =
                          cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                  imageInfo.title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));

                  long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                  long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                  // Formats as minutes:seconds, e.g. 125000 ms gives 2 and 125 - 120 = 5, so
                  // "02:05". Minutes are not capped at 59, so 3723000 ms gives "62:03".
                  String time = String.format(Locale.getDefault(), "%02d:%02d",
                          TimeUnit.MILLISECONDS.toMinutes(duration),
                          TimeUnit.MILLISECONDS.toSeconds(duration) -
                                  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                  );

                  imageInfo.size = size;
                  imageInfo.duration = time;
                  imageInfo.duration_time = duration;
                  videoInfos.add(imageInfo);
                }
              }
            }
          }
        } finally {
          // The cursor is closed even when the query or a column read throws.
          if (cursor != null)
            cursor.close();
        }

        // Sent only after the cursor is closed. An exception thrown inside subscribe goes to the
        // error consumer instead.
        emitter.onNext(videoInfos);
        emitter.onComplete();
      }
    }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ArrayList<VideoInfo>>() {
              @Override
              public void accept(ArrayList<VideoInfo> imageInfos) throws Exception {
                // An adapter already attached is only notified; otherwise one is built on the
                // fresh list. Freshly queried items all have check unset, so its selection starts
                // empty.
                VideoAlbumFragment.this.videoInfos = imageInfos;
                if (videoAlbumAdapter != null && recyclerView.getAdapter() != null) {
                  videoAlbumAdapter.notifyDataSetChanged();
                } else {
                  videoAlbumAdapter = new VideoAlbumAdapter(mContext, videoInfos, mMaxSelectedCount, mMinTime, mMaxTime, mSelectMode, VideoAlbumFragment.this);
                  recyclerView.setAdapter(videoAlbumAdapter);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Failures are only logged, and the grid stays empty.
                MLog.i("load videos failed: " + throwable);
              }
            });

    disposables.add(disposable);
  }
}
