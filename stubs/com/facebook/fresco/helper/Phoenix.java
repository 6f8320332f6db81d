// Stand-in for the Fresco helper library's Phoenix (com.facebook.fresco.helper): sets images into
// SimpleDraweeViews, fetches bitmaps, downloads image files and manages the caches, all through the
// served Fresco 2.6.0 (its controllers and image pipeline).
package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskStorage;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.blur.BitmapBlurHelper;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Phoenix {

    /** Blur radius in pixels of the decoded image, for setNeedBlur(true). */
    private static final int BLUR_RADIUS = 25;

    /** Downloads are written to their files here, off the main thread. */
    private static final Executor IO = Executors.newSingleThreadExecutor();

    private Phoenix() {
    }

    /** Loads into the view: finish the chain with load(url) or load(resId). */
    public static Builder with(SimpleDraweeView view) {
        return new Builder(view);
    }

    /** Fetches without a view: finish with setUrl(..).setResult(..).load() or .download(). */
    public static Builder with(Context context) {
        return new Builder(null);
    }

    public static void prefetchToBitmapCache(String url) {
        Uri uri = toUri(url);
        if (uri != null) {
            Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(uri), null);
        }
    }

    public static void prefetchToDiskCache(String url) {
        Uri uri = toUri(url);
        if (uri != null) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
        }
    }

    public static void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static void clearDiskCaches() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    public static void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    /** Bytes held by the main disk cache, summed over its entries. */
    public static long getMainDiskStorageCacheSize() {
        long size = 0;
        try {
            for (DiskStorage.DiskDumpInfoEntry entry
                    : Fresco.getImagePipelineFactory().getMainFileCache().getDumpInfo().entries) {
                size += (long) entry.size;
            }
        } catch (IOException e) {
            return Fresco.getImagePipeline().getUsedDiskCacheSize();
        }
        return size;
    }

    /**
     * Network and other URIs are taken as they are; a plain path ("/sdcard/..") becomes a file URI.
     */
    static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/")) {
            return UriUtil.getUriForFile(new File(url));
        }
        return Uri.parse(url);
    }

    public static final class Builder {

        private final SimpleDraweeView mView;
        private Uri mUri;
        private int mWidth;
        private int mHeight;
        private boolean mNeedBlur;
        private Postprocessor mPostprocessor;
        private ControllerListener<ImageInfo> mControllerListener;
        private IResult<?> mResult;

        Builder(SimpleDraweeView view) {
            this.mView = view;
        }

        public Builder setUrl(String url) {
            mUri = toUri(url);
            return this;
        }

        /** Width the image is decoded at (with setHeight), to save memory on large images. */
        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setNeedBlur(boolean needBlur) {
            mNeedBlur = needBlur;
            return this;
        }

        public Builder setBasePostprocessor(BasePostprocessor postprocessor) {
            mPostprocessor = postprocessor;
            return this;
        }

        public Builder setControllerListener(ControllerListener<ImageInfo> listener) {
            mControllerListener = listener;
            return this;
        }

        /** An IResult of Bitmap for load(), an IDownloadResult for download(). */
        public Builder setResult(IResult<?> result) {
            mResult = result;
            return this;
        }

        public void load(String url) {
            mUri = toUri(url);
            load();
        }

        public void load(int resId) {
            mUri = UriUtil.getUriForResourceId(resId);
            load();
        }

        /**
         * With a view: shows the image in it (an empty URL clears it). Without: decodes the image
         * and hands a copy of the bitmap, or null on failure, to the IResult on the main thread.
         */
        @SuppressWarnings("unchecked")
        public void load() {
            if (mView != null) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(mUri == null ? null : buildRequest())
                        .setOldController(mView.getController())
                        .setAutoPlayAnimations(true);
                if (mControllerListener != null) {
                    builder.setControllerListener(mControllerListener);
                }
                mView.setController(builder.build());
                return;
            }
            final IResult<Bitmap> result = (IResult<Bitmap>) mResult;
            if (result == null) {
                return;
            }
            if (mUri == null) {
                result.onResult(null);
                return;
            }
            Fresco.getImagePipeline().fetchDecodedImage(buildRequest(), null).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // The pipeline's bitmap is released after this call, so the caller gets a copy.
                    result.onResult(bitmap == null ? null : bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), true));
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                    result.onResult(null);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

        /**
         * Fetches the encoded image (through the disk cache) and writes it to the IDownloadResult's
         * file, then reports that path from a background thread; on failure no file is left.
         */
        public void download() {
            final IDownloadResult result = (IDownloadResult) mResult;
            if (result == null) {
                return;
            }
            if (mUri == null) {
                result.onResult(result.getFilePath());
                return;
            }
            Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(mUri), null).subscribe(
                    new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                        @Override
                        protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            if (!dataSource.isFinished()) {
                                return;
                            }
                            CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                            File file = new File(result.getFilePath());
                            if (ref != null) {
                                try {
                                    writeTo(ref.get(), file);
                                } catch (IOException e) {
                                    file.delete();
                                } finally {
                                    CloseableReference.closeSafely(ref);
                                }
                            }
                            result.onResult(result.getFilePath());
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            result.onResult(result.getFilePath());
                        }
                    }, IO);
        }

        private ImageRequest buildRequest() {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(mUri);
            if (mWidth > 0 && mHeight > 0) {
                builder.setResizeOptions(new ResizeOptions(mWidth, mHeight));
            }
            if (mPostprocessor != null) {
                builder.setPostprocessor(mPostprocessor);
            } else if (mNeedBlur) {
                builder.setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(Bitmap bitmap) {
                        BitmapBlurHelper.blur(bitmap, BLUR_RADIUS);
                    }

                    @Override
                    public String getName() {
                        return "PhoenixBlur";
                    }
                });
            }
            return builder.build();
        }

        private static void writeTo(PooledByteBuffer buffer, File file) throws IOException {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = new PooledByteBufferInputStream(buffer); OutputStream out = new FileOutputStream(file)) {
                byte[] bytes = new byte[8192];
                int n;
                while ((n = in.read(bytes)) != -1) {
                    out.write(bytes, 0, n);
                }
            }
        }
    }
}
