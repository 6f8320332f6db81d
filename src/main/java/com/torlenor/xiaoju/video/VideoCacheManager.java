/*
 * Wraps one lazily created HttpProxyCacheServer so that remote video addresses are played through
 * a local caching proxy. getProxyUrl builds the proxy on its first call, rewrites eligible
 * addresses and registers this object as the cache listener for each one. release unregisters it
 * from all addresses and keeps the proxy for later calls.
 */
package com.torlenor.xiaoju.video;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.utils.FileUtils;

import java.io.File;

public class VideoCacheManager implements CacheListener {

    private static VideoCacheManager sInstance;
    private HttpProxyCacheServer mVideoHttpProxyCache;

    private VideoCacheManager() {
    }

    public static VideoCacheManager get() {
        if (sInstance == null) {
            sInstance = new VideoCacheManager();
        }
        return sInstance;
    }

    public String getProxyUrl(String url) {
        if (mVideoHttpProxyCache == null) {
            mVideoHttpProxyCache = newProxy();
        }
        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            // Passing true lets the library hand back a local file URI once the video is fully
            // cached.
            String proxyUrl = mVideoHttpProxyCache.getProxyUrl(url, true);
            mVideoHttpProxyCache.registerCacheListener(this, url);
            return proxyUrl;
        }
        return url;
    }

    public void release() {
        try {
            if (mVideoHttpProxyCache != null) {
                mVideoHttpProxyCache.unregisterCacheListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HttpProxyCacheServer newProxy() {
        DatingApp app = DatingApp.get();
        File cacheDir = FileUtils.getVideoCacheDir(app);
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(app);
        builder.cacheDirectory(cacheDir);
        // 1024 * 1024 * 512 = 536,870,912 bytes, a 512 MiB limit that still fits in an int.
        builder.maxCacheSize(1024 * 1024 * 512);
        return builder.build();
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }
}
