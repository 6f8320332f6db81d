/*
 * Fills a four-wide grid of square video thumbnails and keeps one list of selected videos that
 * every cell shares. The constructor builds the starting selection from items whose check flag is
 * set and gives that same list to each view holder. A holder toggles an item's flag and its list
 * membership on a tap, after checking the count limit and the duration range, and reports the
 * whole list to the listener after each change. In single mode the check mark is hidden and a
 * thumbnail tap is reported instead of toggled.
 */
package com.torlenor.xiaoju.album.video;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.OptAnimationLoader;
import com.torlenor.xiaoju.album.photo.PhotoConstants;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;
  private int itemDimensionSize;
  private int maxSelectNum;
  private int mMode;

  private OnVideoSelectChangedListener mOnVideoSelectChangedListener;
  /**
   * The same list object is handed to every holder, so a change made in any cell is seen by all
   * cells and by the listener.
   */
  private ArrayList<VideoInfo> mSelectVideos;
  private ArrayList<VideoInfo> mVideoList;

  private int minTime;
  private int maxTime;

  public VideoAlbumAdapter(Context context, ArrayList<VideoInfo> mVideoList, int maxSelectNum,
                              int minTime, int maxTime, int mMode,
                           OnVideoSelectChangedListener mOnVideoSelectChangedListener) {
    this.inflater = LayoutInflater.from(context);
    this.mVideoList = mVideoList;

    mSelectVideos = new ArrayList<>();
    for (VideoInfo videoInfo:mVideoList) {
      if (videoInfo.check) {
        mSelectVideos.add(videoInfo);
      }
    }

    this.maxSelectNum = maxSelectNum;
    this.mMode = mMode;

    this.minTime = minTime;
    this.maxTime = maxTime;

    this.mOnVideoSelectChangedListener = mOnVideoSelectChangedListener;

    // Cell side is a quarter of the screen width less 2dp, using integer division: a 1080 px
    // screen at density 3 gives (1080 - 6) / 4 = 268.
    int width = (DensityUtil.getDisplayWidth(context) - DensityUtil.dipToPixels(context, 2.0f)) / 4;
    this.itemDimensionSize = width;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each holder gets the shared selection list and the limits by reference, so the holders carry
    // no selection state of their own.
    return new ImageViewHolder(inflater.inflate(R.layout.photo_album_item, parent, false), itemDimensionSize,
            mSelectVideos, maxSelectNum, minTime, maxTime, mMode, mOnVideoSelectChangedListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Items are looked up by adapter position; getItemCount reports 0 for a null list, so this is
    // never reached in that case.
    VideoInfo imageInfo = mVideoList.get(position);
    ((ImageViewHolder) holder).bind(imageInfo, position);
  }

  @Override
  public int getItemCount() {
    return mVideoList == null ? 0 : mVideoList.size();
  }

  /**
   * Holds one cell's views plus the limits and the shared selection list it needs to toggle an
   * item by itself.
   */
  private static class ImageViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    private ImageView ivCheck;
    private SimpleDraweeView ivContent;
    private TextView tvDuration;

    private int itemDimensionSize;
    private ArrayList<VideoInfo> mSelectVideos;
    private int maxSelectNum;

    private int minTime;
    private int maxTime;

    private int selectMode;  // single or multiple
    private OnVideoSelectChangedListener mOnVideoSelectChangedListener;

    public ImageViewHolder(View itemView, int itemDimensionSize, ArrayList<VideoInfo> mSelectVideos,
                           int maxSelectNum, int minTime, int maxTime,
                           int selectMode, OnVideoSelectChangedListener mOnVideoSelectChangedListener) {
      super(itemView);
      mContext = itemView.getContext();
      this.itemDimensionSize = itemDimensionSize;
      this.mSelectVideos = mSelectVideos;
      this.maxSelectNum = maxSelectNum;
      this.minTime = minTime;
      this.maxTime = maxTime;

      this.selectMode = selectMode;
      this.mOnVideoSelectChangedListener = mOnVideoSelectChangedListener;
      ivCheck = itemView.findViewById(R.id.check);
      tvDuration = itemView.findViewById(R.id.duration);
      ivContent = itemView.findViewById(R.id.picture);

      // Forces a square cell of the computed size; this needs the inflated view to already have
      // layout params, which inflating with the parent supplies.
      ViewGroup.LayoutParams lp = itemView.getLayoutParams();
      lp.width = itemDimensionSize;
      lp.height = itemDimensionSize;
    }

    public void bind(final VideoInfo videoInfo, final int position) {
      // Single mode hides the check mark, so selection there goes through the thumbnail tap alone.
      if (selectMode == PhotoConstants.MODE_SINGLE) {
        ivCheck.setVisibility(View.GONE);
      } else {
        ivCheck.setVisibility(View.VISIBLE);
      }

      tvDuration.setText(videoInfo.duration);

      // Holders are recycled, so every bind resets the tint and check state from the item's flag
      // and replaces both click listeners with ones bound to this item.
      selectVideo(videoInfo.check);
      ivCheck.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          changeCheckboxState(videoInfo);
        }
      });
      ivContent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps on the thumbnail act only for items whose type equals TYPE_VIDEO; any other type
          // code makes the tap do nothing.
          if (videoInfo.type == PhotoConstants.TYPE_VIDEO) { // 点击视频
            if (selectMode == PhotoConstants.MODE_SINGLE) { // 单选视频
              if (mOnVideoSelectChangedListener != null) {
                mOnVideoSelectChangedListener.onClickVideo(videoInfo, position);
              }
            } else {
              changeCheckboxState(videoInfo);
            }
          }
        }
      });
      // With no thumbnail path the image view is left as it was.
      if (!TextUtils.isEmpty(videoInfo.thumbPath)) {
        Phoenix.with(ivContent)
                .setWidth(itemDimensionSize)  // 设置解码size
                .setHeight(itemDimensionSize)
                .load(videoInfo.thumbPath);
      }
    }

    private void changeCheckboxState(VideoInfo videoInfo) {
      boolean isSelected = videoInfo.check;
      // The count limit applies only to adding; removing is always allowed. When maxSelectNum is
      // 0, every add is refused.
      if (mSelectVideos.size() >= maxSelectNum && !isSelected) {
        // 达到最大可选数量.
        String message = mContext.getString(R.string.message_max_video_num);
        message = String.format(message, maxSelectNum);
        ToastUtils.showToast(message);
        return;
      }

      // The millisecond duration is narrowed to int before it is compared with the limits.
      int time = (int) videoInfo.duration_time;

      // Accepted lengths run from minTime * 1000 up to, but not including, (maxTime + 1) * 1000
      // ms. With min 3 and max 15, a 15.9 s video passes and a 16.0 s video is refused.
      if (!isSelected && (time < (minTime * 1000) || time >= (maxTime + 1) * 1000)) {
        ToastUtils.showToast(String.format("视频时长最短%d秒钟，最长%d秒钟", minTime, maxTime));
        return;
      }

      if (isSelected) {
        // Matches on filePath rather than identity, and breaks right after removing, because going
        // on iterating a list just changed would throw ConcurrentModificationException.
        for (VideoInfo item : mSelectVideos) {
          if (item.filePath.equals(videoInfo.filePath)) {
            mSelectVideos.remove(item);
            videoInfo.check = false;
            break;
          }
        }
      } else {
        videoInfo.check = true;
        mSelectVideos.add(videoInfo);
      }
      // Redraws from the pre-tap flag inverted, then passes the shared list itself, not a copy, to
      // the listener.
      selectVideo(!isSelected);
      if (mOnVideoSelectChangedListener != null) {
        mOnVideoSelectChangedListener.onChange(mSelectVideos);
      }
    }

    /**
     * Sets the check mark's selected state and tints the thumbnail over its image; only selecting
     * plays the pop animation and uses the second overlay colour.
     */
    private void selectVideo(boolean selected) {
      ivCheck.setSelected(selected);
      if (selected) {
        Animation animation = OptAnimationLoader.loadAnimation(mContext, R.anim.photo_selected_anim);
        ivCheck.startAnimation(animation);
        ivContent.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
      } else {
        ivContent.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
      }
    }

    /**
     * Looks for an entry in the shared list with the same filePath as the given item.
     */
    private boolean isSelected(VideoInfo imageInfo) {
      for (VideoInfo item : mSelectVideos) {
        if (item.filePath.equals(imageInfo.filePath)) {
          return true;
        }
      }
      return false;
    }
  }
}
