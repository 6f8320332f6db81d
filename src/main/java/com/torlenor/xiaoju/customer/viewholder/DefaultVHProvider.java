/*
 * Supplies the list cell for a DefaultCategoryBlock: a two-column grid of category cards nested
 * inside the outer list. onCreateViewHolder inflates the outer cell, whose holder keeps one
 * DefaultItemAdapter and swaps in each new block's categoryInfos. Each card binds a CategoryInfo
 * in three steps: icon padding by category_id, card background by is_opacity, then icon and
 * animated background. These come from http(s) URLs when given, and otherwise from bundled
 * drawables chosen per known category id. GIFs are downloaded to a local path and decoded into
 * GifDrawable on the UI thread; other icons load straight into the drawee view. Card taps reach
 * the shared OnItemClickListener3 with EventType.DEFAULT_ITEM.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.DefaultCategoryBlock;
import com.torlenor.xiaoju.databinding.DefaultItemContentBinding;
import com.torlenor.xiaoju.databinding.VdbDefaultVhProviderBinding;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.FileUtils;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class DefaultVHProvider extends ViewHolderProvider<DefaultCategoryBlock, DefaultVHProvider.DefaultViewHolder> {

    public DefaultVHProvider(boolean setFullSpan) {
        super(setFullSpan);
    }

    @NonNull
    @Override
    public DefaultVHProvider.DefaultViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, OnItemClickListener3 onItemClickListener3) {
        // The listener handed in here is stored by the outer holder, which passes the same
        // instance to every card in its grid.
        VdbDefaultVhProviderBinding defaultVhProviderBinding = VdbDefaultVhProviderBinding.inflate(layoutInflater, viewGroup, false);
        return new DefaultVHProvider.DefaultViewHolder(defaultVhProviderBinding, onItemClickListener3);
    }

    public static class DefaultViewHolder extends BaseVdbViewHolder<DefaultCategoryBlock, VdbDefaultVhProviderBinding> {

        private DefaultItemAdapter mItemAdapter;

        public DefaultViewHolder(VdbDefaultVhProviderBinding binding, OnItemClickListener3 onItemClickListener3) {
            super(binding, onItemClickListener3);
            // Two columns, set once per holder; later binds never replace the layout manager, only
            // the adapter's data.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.defaultItem.setLayoutManager(gridLayoutManager);
        }

        @Override
        public void bind(DefaultCategoryBlock defaultCategoryBlock, int position) {
            // The inner adapter is made once per holder from the first block bound; later binds
            // reuse it with the new block's list.
            if (mItemAdapter==null){
                mItemAdapter = new DefaultItemAdapter(defaultCategoryBlock.categoryInfos,mOnItemClickListener3);
            } else {
                // The block's list is held by reference, not copied, and notifyDataSetChanged
                // redraws every card because no diff is computed.
                mItemAdapter.mDataList = defaultCategoryBlock.categoryInfos;
                mItemAdapter.notifyDataSetChanged();
            }
            binding.defaultItem.setAdapter(mItemAdapter);
            binding.executePendingBindings();
        }
    }

    /**
     * Adapter for the nested card grid; one instance lives in each outer holder and is reused
     * across binds.
     */
    static class DefaultItemAdapter extends RecyclerView.Adapter<DefaultItemAdapter.DefaultViewHolder> {
        /**
         * Must be non-null, since getItemCount and onBindViewHolder use it without a check; the
         * outer holder replaces it directly.
         */
        private List<CategoryInfo> mDataList;
        private LayoutInflater mLayoutInflater;
        private OnItemClickListener3 mOnViewCallback;

        public DefaultItemAdapter(List<CategoryInfo> dataList, OnItemClickListener3 viewCallBack) {
            mDataList = dataList;
            mOnViewCallback = viewCallBack;
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // The inflater is created once from the first parent's context and reused for every
            // later card.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
            }
            DefaultItemContentBinding decorViewBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.default_item_content, viewGroup, false);
            return new DefaultViewHolder(decorViewBinding, mOnViewCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder defaultViewHolder, int position) {
            CategoryInfo info = mDataList.get(position);
            defaultViewHolder.bind(info, position);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Card holder whose constructor only stores the binding and listener, so bind must set
         * every view it touches, because holders are recycled between categories.
         */
        static class DefaultViewHolder extends BaseVdbViewHolder<CategoryInfo, DefaultItemContentBinding> {

            public DefaultViewHolder(DefaultItemContentBinding binding, OnItemClickListener3 onItemClickListener3) {
                super(binding, onItemClickListener3);
            }

            @Override
            public void bind(CategoryInfo categoryInfo, int position) {
                binding.slLoopText.setData(categoryInfo.desc_list);
                int category_id = categoryInfo.category_id;
                // Icon padding is set on the left and top only. FOOD_ID gets 4dp on both, SING_ID
                // gets 17dp left and 9dp top, and every other id gets 18dp on both, which is 54px
                // at density 3.
                if (category_id == Constants.FOOD_ID){
                    binding.gifIcon.setPadding(DensityUtil.dipToPixels(mContext,4),DensityUtil.dipToPixels(mContext,4),0,0);
                }else if (category_id ==Constants.SING_ID){
                    binding.gifIcon.setPadding(DensityUtil.dipToPixels(mContext,17),DensityUtil.dipToPixels(mContext,9),0,0);
                } else {
                    binding.gifIcon.setPadding(DensityUtil.dipToPixels(mContext,18),DensityUtil.dipToPixels(mContext,18),0,0);
                }

                // is_opacity equal to 1 picks requirements_zuoshenme_bgtouming; any other value,
                // including 0, picks requirements_zuoshenme_bg. The background is set on every
                // bind, so a reused card never keeps the old one.
                if (categoryInfo.is_opacity==1){
                    binding.defaultSquareItem.setBackgroundResource(R.drawable.requirements_zuoshenme_bgtouming);
                }else {
                    binding.defaultSquareItem.setBackgroundResource(R.drawable.requirements_zuoshenme_bg);
                }

                String background_url = categoryInfo.background_url;
                String icon_url = categoryInfo.icon_url;
                // Known ids pick one of three loaders, each with its own bundled fallback:
                // loadResGif for an animated icon, loadResPng for a static icon, and loadIconGifBg
                // for a static icon plus a bundled animated background. Any other id gets only
                // remote images.
                if (category_id == Constants.FOOD_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_meishi);
                }else if (category_id == Constants.SING_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_kge);
                }else if (category_id == Constants.DRINK_ID){
                    loadIconGifBg(icon_url,background_url,R.drawable.requirements_zuoshenme_paoba,R.drawable.requirements_zuoshenme_paoba1);
                }else if (category_id == Constants.BADMINTON_ID){
                    loadIconGifBg(icon_url,background_url,R.drawable.requirements_zuoshenme_yumaoqiu,R.drawable.requirements_zuoshenme_yumaoqiu1);
                }else if (category_id == Constants.DINNER_ID){
                    loadIconGifBg(icon_url,background_url,R.drawable.requirements_zuoshenme_shangwuyingchou,R.drawable.requirements_zuoshenme_shangwuyingchou1);
                }else if (category_id == Constants.GAME_ID){
                    loadResPng(icon_url,background_url,R.drawable.requirements_zuoshenme_dayouxi);
                }else if (category_id == Constants.TEA_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_xiawucha);
                }else if (category_id == Constants.GOLF_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_gaoerfu);
                }else if (category_id == Constants.MODEL_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_yuepai);
                }else if (category_id == Constants.RUN_ID){
                    loadResPng(icon_url,background_url,R.drawable.requirements_zuoshenme_paobu);
                }else if (category_id == Constants.CITY_TOUR_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_dtongchengxiangdao);
                }else if (category_id == Constants.BILLIARDS_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_taiqiu);
                }else if (category_id == Constants.MOVIES_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_dianying);
                }else if (category_id == Constants.CUSTOM_ID){
                    loadResGif(icon_url,background_url,R.drawable.requirements_zuoshenme_zidingyi);
                }else {
                    // For an unlisted id, an icon URL that is empty or not http(s) leaves both
                    // icon views exactly as they were.
                    if (!TextUtils.isEmpty(icon_url)
                            && (icon_url.startsWith("http://")
                            || icon_url.startsWith("https://"))){
                        loadIcon(icon_url);
                    }
                    // The background must be an http(s) URL ending in ".gif"; an empty URL or a
                    // PNG URL hides gifBg instead.
                    if (!TextUtils.isEmpty(background_url)
                            && (background_url.startsWith("http://")
                            || background_url.startsWith("https://"))
                            && background_url.endsWith(".gif")) {
                        loadCardBg(background_url);
                    } else {
                        binding.gifBg.setVisibility(View.GONE);
                    }
                }
                // A new listener is made on each bind, capturing this card's CategoryInfo and the
                // position it was bound at; with no listener set, the tap is ignored.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(view, categoryInfo, position, EventType.DEFAULT_ITEM);
                        }
                    }
                });
                // executePendingBindings applies the layout's model bindings immediately, after
                // the manual view changes above, instead of waiting for the next frame.
                binding.setModel(categoryInfo);
                binding.executePendingBindings();
            }

            /**
             * For the icon, an http(s) URL goes through loadIcon; anything else shows iconResId as
             * the placeholder of a fresh drawee hierarchy, with no image requested, and hides the
             * GIF view. Unlike the other loaders, a missing or non-GIF background plays bgResId
             * rather than hiding gifBg.
             */
            private void loadIconGifBg(String icon_url, String background_url, int iconResId, int bgResId) {
                if (!TextUtils.isEmpty(icon_url)
                        && (icon_url.startsWith("http://")
                        || icon_url.startsWith("https://"))){
                    loadIcon(icon_url);
                }else {
                    binding.gifIcon.setVisibility(View.GONE);
                    binding.sdvIcon.setVisibility(View.VISIBLE);
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                            .build();
                    hierarchy.setPlaceholderImage(ContextCompat.getDrawable(mContext,iconResId));
                    binding.sdvIcon.setHierarchy(hierarchy);
                }

                if (!TextUtils.isEmpty(background_url)
                        && (background_url.startsWith("http://")
                        || background_url.startsWith("https://"))
                        && background_url.endsWith(".gif")) {
                    loadCardBg(background_url);
                } else {
                    // If the resource cannot be decoded as a GIF, an IOException is thrown and
                    // printed, and gifBg stays visible with whatever drawable it already held.
                    try {
                        binding.gifBg.setVisibility(View.VISIBLE);
                        GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), bgResId);
                        // 65535 makes the animation replay that many times instead of following
                        // the file's own loop count.
                        gifDrawable.setLoopCount(65535);
                        binding.gifBg.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * Icon handling matches loadIconGifBg, but there is no bundled background: anything
             * other than an http(s) GIF URL hides gifBg.
             */
            private void loadResPng(String icon_url, String background_url,int iconResId) {
                if (!TextUtils.isEmpty(icon_url)
                        && (icon_url.startsWith("http://")
                        || icon_url.startsWith("https://"))){
                    loadIcon(icon_url);
                }else {
                    binding.gifIcon.setVisibility(View.GONE);
                    binding.sdvIcon.setVisibility(View.VISIBLE);
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                            .build();
                    hierarchy.setPlaceholderImage(ContextCompat.getDrawable(mContext,iconResId));
                    binding.sdvIcon.setHierarchy(hierarchy);
                }

                if (!TextUtils.isEmpty(background_url)
                        && (background_url.startsWith("http://")
                        || background_url.startsWith("https://"))
                        && background_url.endsWith(".gif")) {
                    loadCardBg(background_url);
                } else {
                   binding.gifBg.setVisibility(View.GONE);
                }
            }

            /**
             * The fallback icon plays iconResId as an animated GIF in gifIcon and hides the drawee
             * view; the background follows the same URL rule as loadResPng.
             */
            private void loadResGif(String icon_url, String background_url,int iconResId) {
                if (!TextUtils.isEmpty(icon_url)
                        && (icon_url.startsWith("http://")
                        || icon_url.startsWith("https://"))){
                    loadIcon(icon_url);
                }else {
                    binding.sdvIcon.setVisibility(View.GONE);
                    binding.gifIcon.setVisibility(View.VISIBLE);
                    try {
                        GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), iconResId);
                        gifDrawable.setLoopCount(65535);
                        binding.gifIcon.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(background_url)
                        && (background_url.startsWith("http://")
                        || background_url.startsWith("https://"))
                        && background_url.endsWith(".gif")) {
                    loadCardBg(background_url);
                } else {
                    binding.gifBg.setVisibility(View.GONE);
                }
            }

            /**
             * gifBg is shown at once, but its drawable is only replaced when the download
             * completes, so until then it keeps whatever it already holds.
             */
            private void loadCardBg(String imgUrl) {
                binding.gifBg.setVisibility(View.VISIBLE);
                // FileUtils derives the local target path from the URL, and the download is
                // started through DatingApp.get() rather than through the view.
                String imageDownloadPath = FileUtils.getImageDownloadPath(mContext, imgUrl);
                Phoenix.with(DatingApp.get())
                        .setUrl(imgUrl)
                        .setResult(new IDownloadResult(imageDownloadPath) {
                            @Override
                            public void onResult(final String filePath) {
                                // The result hops to the UI thread through the holder's context,
                                // which must be an Activity for the cast to succeed. The file is
                                // decoded only if it exists and the binding is still present; any
                                // decode error is printed and dropped.
                                if (mContext!=null){
                                    ((Activity)mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (FileUtils.exists(filePath)) {
                                                    if (binding != null && binding.gifBg != null) {
                                                        GifDrawable gifFromPath = new GifDrawable(filePath);
                                                        gifFromPath.setLoopCount(65535);
                                                        binding.gifBg.setImageDrawable(gifFromPath);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }).download();
            }

            /**
             * Chooses the icon view by a case-sensitive URL suffix: ".gif" URLs are downloaded and
             * decoded into gifIcon the same way as loadCardBg, and any other URL is handed to
             * Phoenix to load into sdvIcon.
             */
            private void loadIcon(String imgUrl) {
                if (imgUrl.endsWith(".gif")){
                    binding.sdvIcon.setVisibility(View.GONE);
                    binding.gifIcon.setVisibility(View.VISIBLE);
                    String imageDownloadPath = FileUtils.getImageDownloadPath(mContext, imgUrl);
                    Phoenix.with(DatingApp.get())
                            .setUrl(imgUrl)
                            .setResult(new IDownloadResult(imageDownloadPath) {
                                @Override
                                public void onResult(final String filePath) {
                                    if (mContext!=null){
                                        ((Activity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (FileUtils.exists(filePath)) {
                                                        if (binding != null && binding.gifIcon != null) {
                                                            GifDrawable gifFromPath = new GifDrawable(filePath);
                                                            gifFromPath.setLoopCount(65535);
                                                            binding.gifIcon.setImageDrawable(gifFromPath);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }).download();
                }else {

                    // The drawee view is shown and the GIF view hidden before loading, so only one
                    // icon view is visible for a non-GIF URL.
                    binding.gifIcon.setVisibility(View.GONE);
                    binding.sdvIcon.setVisibility(View.VISIBLE);
                    Phoenix.with(binding.sdvIcon).load(imgUrl);
                }
            }
        }
    }
}
