/*
 * Shows device photos in a grid of square cells and tracks which ones the user has picked. The
 * adapter owns one selection list and passes that same list object to every view holder it
 * creates, so all cells check, uncheck and count against shared state. Each bind sets the cell's
 * check mark and tint from that list. A tap toggles selection in multiple mode or reports the
 * photo straight to the listener in single mode, and every toggle passes the live list to
 * onChange.
 */
package com.torlenor.xiaoju.album.photo;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.ArrayList;

/*
  * 自定义相册Adapter
  */
public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, so the caller can fill it later and call notifyDataSetChanged, as the
     * fragment does after its query.
     */
    private ArrayList<LocalMedia> mImageList;
    /**
     * One selection list shared by all holders; it is only added to and removed from, never
     * reassigned.
     */
    private ArrayList<LocalMedia> mSelectImages;
    private OnPhotoSelectChangedListener mOnPhotoSelectChangedListener;
    private int itemDimensionSize;
    private int maxSelectNum;

    private int mMode;

    public PhotoAlbumAdapter(Context context,
                             ArrayList<LocalMedia> mImageList,
                             int maxSelectNum,
                             int mMode,
                             OnPhotoSelectChangedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.mImageList = mImageList;
        this.mSelectImages = new ArrayList<>();
        this.maxSelectNum = maxSelectNum;
        this.mMode = mMode;
        this.mOnPhotoSelectChangedListener = listener;
        // Cell side in pixels is the screen width less a 2 dp allowance, split over four columns
        // with integer division. For example, on a 1080 px screen where 2 dp is 6 px, (1080 - 6) /
        // 4 = 268.
        itemDimensionSize = (DensityUtil.getDisplayWidth(context) - DensityUtil.dipToPixels(context, 2.0F)) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the item view layout params, which the
        // holder constructor then resizes.
        return new ImageViewHolder(inflater.inflate(R.layout.photo_album_item, parent, false),
                itemDimensionSize, mSelectImages, maxSelectNum, mMode, mOnPhotoSelectChangedListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LocalMedia image = mImageList.get(i);
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        holder.bind(image, i);
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private ImageView ivCheck;
        private SimpleDraweeView ivContent;

        private int itemDimensionSize;
        private ArrayList<LocalMedia> mSelectImages;

        private int maxSelectNum;
        private int selectMode;

        private OnPhotoSelectChangedListener mOnPhotoSelectChangedListener;

        public ImageViewHolder(View itemView,
                               int itemDimensionSize,
                               ArrayList<LocalMedia> mSelectImages,
                               int maxSelectNum,
                               int mode,
                               OnPhotoSelectChangedListener listener) {
            super(itemView);
            mContext = itemView.getContext();
            this.itemDimensionSize = itemDimensionSize;
            this.mSelectImages = mSelectImages;
            this.maxSelectNum = maxSelectNum;
            this.selectMode = mode;
            this.mOnPhotoSelectChangedListener = listener;
            ivCheck = (ImageView) itemView.findViewById(R.id.check);
            ivContent = (SimpleDraweeView) itemView.findViewById(R.id.picture);
            // Setting width and height to the same computed side makes each cell square, and this
            // needs the view to have been inflated with a parent.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = itemDimensionSize;
            lp.height = itemDimensionSize;
        }

        public void bind(final LocalMedia localMedia, final int position) {
            // mode 2 is single selection: no checkbox, a tap returns the photo directly
            if (selectMode == PhotoConstants.MODE_SINGLE) {
                ivCheck.setVisibility(View.GONE);
            } else {
                ivCheck.setVisibility(View.VISIBLE);
            }
            // The check state comes from the shared list, not the holder, so a recycled view shows
            // the right mark for its new photo.
            selectImage(isSelected(localMedia));
            // Listeners are recreated on each bind so they capture the current item and position
            // instead of those of the view's earlier item.
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCheckboxState(localMedia);
                }
            });
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only entries typed as images react to a tap on the picture. In single mode
                    // the tap ends selection through onClickPhoto; otherwise it toggles like the
                    // check mark.
                    if (localMedia.type == PhotoConstants.TYPE_IMAGE) {
                        if (selectMode == PhotoConstants.MODE_SINGLE) {
                            if (mOnPhotoSelectChangedListener != null) {
                                mOnPhotoSelectChangedListener.onClickPhoto(localMedia, position);
                            }
                        } else {
                            changeCheckboxState(localMedia);
                        }
                    }
                }
            });
            if (!TextUtils.isEmpty(localMedia.path)) {
                MLog.i("picture:", localMedia.path);
                Phoenix.with(ivContent)
                        .setWidth(itemDimensionSize)
                        .setHeight(itemDimensionSize)
                        .load(localMedia.path);
            }
        }

        private void changeCheckboxState(LocalMedia localMedia) {
            // The view's selected flag, set by selectImage, stands for this photo's current state.
            boolean isChecked = ivCheck.isSelected();
            // At the limit only unchecking is allowed. For example, with a limit of 9 and 9
            // chosen, tapping an unchecked photo shows the max-number message and changes nothing,
            // while tapping a checked one still removes it.
            if (mSelectImages.size() >= maxSelectNum && !isChecked) {
                ToastUtils.showToast(String.format(mContext
                        .getString(R.string.message_max_num), maxSelectNum));
                return;
            }
            if (isChecked) {
                LocalMedia removeImage = null;
                // Entries are matched by path, so the first selected entry with the same path is
                // removed even if it is a different object.
                for (LocalMedia media : mSelectImages) {
                    if (media.path.equals(localMedia.path)) {
                        removeImage = media;
                        break;
                    }
                }
                mSelectImages.remove(removeImage);
            } else {
                mSelectImages.add(localMedia);
            }
            selectImage(!isChecked);
            if (mOnPhotoSelectChangedListener != null) {
                // The listener receives the live shared list, not a copy, so later toggles change
                // what it holds.
                mOnPhotoSelectChangedListener.onChange(mSelectImages);
            }
        }

        private void selectImage(boolean isChecked) {
            ivCheck.setSelected(isChecked);
            if (isChecked) {
                // The pop animation runs only when checking, and also each time an already
                // selected cell is bound again.
                Animation animation = OptAnimationLoader.loadAnimation(mContext,
                        R.anim.photo_selected_anim);
                ivCheck.startAnimation(animation);
                ivContent.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
            } else {
                ivContent.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
            }
        }

        /**
         * This is a linear scan by path, over a list that additions keep within the selection
         * limit.
         */
        private boolean isSelected(LocalMedia image) {
            for (LocalMedia media : mSelectImages) {
                if (media.path.equals(image.path)) {
                    return true;
                }
            }
            return false;
        }
    }
}
