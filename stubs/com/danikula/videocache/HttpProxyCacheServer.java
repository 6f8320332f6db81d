// Stand-in for the video cache library's HttpProxyCacheServer (com.danikula.videocache): a small
// HTTP server on 127.0.0.1 that a player is pointed at instead of a remote media URL; it fetches the
// URL with OkHttp, streams it on (honouring "Range: bytes=N-"), and keeps a full download in the
// cache folder, from which later requests are served (or, when allowed, handed out as a file URI).
// The cache is kept under its maximum size by deleting the least recently used files.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxyCacheServer {

    private static final String HOST = "127.0.0.1";

    private final File mCacheDir;
    private final long mMaxCacheSize;
    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mPool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video-cache-proxy");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<CacheListener>> mListeners = new ConcurrentHashMap<>();
    private final Set<String> mDownloading = Collections.synchronizedSet(new HashSet<String>());
    private ServerSocket mServerSocket;

    private HttpProxyCacheServer(Builder builder) {
        mCacheDir = builder.mCacheDir;
        mMaxCacheSize = builder.mMaxCacheSize;
        mCacheDir.mkdirs();
        try {
            mServerSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            mPool.execute(new Runnable() {
                @Override
                public void run() {
                    acceptLoop();
                }
            });
        } catch (IOException e) {
            // A failed start only leaves the proxy off here, so getProxyUrl hands back the remote
            // URL; the library's constructor throws IllegalStateException when the local server
            // cannot start.
            mServerSocket = null;
        }
    }

    /**
     * The URL the player should open: the cached file's URI when the whole file is cached and that
     * is allowed, else this proxy's address for the URL (or the URL itself if the proxy is down).
     */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File cached = cacheFile(url);
        if (allowCachedFileUri && cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (mServerSocket == null) {
            return url;
        }
        try {
            return "http://" + HOST + ":" + mServerSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = mListeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mListeners.put(url, list);
        }
        list.add(listener);
    }

    /** Drops the listener from every URL it was registered for. */
    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : mListeners.values()) {
            list.remove(listener);
        }
    }

    private void acceptLoop() {
        while (true) {
            final Socket socket;
            try {
                socket = mServerSocket.accept();
            } catch (IOException e) {
                return;
            }
            mPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        serve(socket);
                    } catch (IOException ignored) {
                        // The player closed the connection, or the origin failed.
                    } finally {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                            // already closed
                        }
                    }
                }
            });
        }
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        long offset = 0;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            String lower = line.toLowerCase();
            if (lower.startsWith("range:") && lower.contains("bytes=")) {
                String spec = lower.substring(lower.indexOf("bytes=") + 6).trim();
                int dash = spec.indexOf('-');
                if (dash > 0) {
                    offset = Long.parseLong(spec.substring(0, dash).trim());
                }
            }
        }
        String[] parts = requestLine.split(" ");
        String url = URLDecoder.decode(parts.length > 1 ? parts[1].substring(1) : "", "UTF-8");
        OutputStream out = socket.getOutputStream();
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            long length = cached.length();
            offset = Math.min(offset, length);
            writeHeaders(out, offset, length, guessMime(url));
            try (InputStream in = new FileInputStream(cached)) {
                skipFully(in, offset);
                copy(in, out, null, 0, url);
            }
            return;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = mClient.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                out.write(("HTTP/1.1 " + response.code() + " Error\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            long bodyLength = body.contentLength();
            boolean partial = response.code() == 206;
            long total = bodyLength < 0 ? -1 : partial ? offset + bodyLength : bodyLength;
            String mime = body.contentType() != null ? body.contentType().toString() : guessMime(url);
            writeHeaders(out, partial ? offset : 0, total, mime);
            // Only a whole download from the start is cached, one at a time per URL.
            boolean cache = !partial && offset == 0 && total > 0 && mDownloading.add(url);
            // The library writes every request's data into one shared .download file, keeps
            // partial downloads and serves later ranges from them. This stub caches only a
            // complete download that starts at byte 0, and the finally block below deletes any
            // partial file.
            File temp = new File(mCacheDir, cached.getName() + ".download");
            try (InputStream in = body.byteStream();
                 OutputStream file = cache ? new FileOutputStream(temp) : null) {
                long copied = copy(in, out, file, total, url);
                if (cache && copied == total && temp.renameTo(cached)) {
                    notifyListeners(cached, url, 100);
                    trimCache();
                }
            } finally {
                if (cache) {
                    temp.delete();
                    mDownloading.remove(url);
                }
            }
        }
    }

    /** Copies to the player and the cache file, telling listeners each new percent; returns bytes. */
    private long copy(InputStream in, OutputStream out, OutputStream file, long total, String url)
            throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int lastPercent = -1;
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (file != null) {
                file.write(buffer, 0, n);
            }
            copied += n;
            if (file != null && total > 0) {
                int percent = (int) (copied * 100 / total);
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    notifyListeners(new File(mCacheDir, cacheFile(url).getName() + ".download"), url, percent);
                }
            }
            out.write(buffer, 0, n);
        }
        out.flush();
        return copied;
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String mime) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        headers.append("Content-Type: ").append(mime).append("\r\nConnection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Listeners are called on the proxy's worker thread that copies the data; the library delivers
     * onCacheAvailable on the main thread.
     */
    private void notifyListeners(File file, String url, int percent) {
        List<CacheListener> list = mListeners.get(url);
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percent);
            }
        }
    }

    /** Deletes the least recently used cached files until the rest fit in the maximum size. */
    private synchronized void trimCache() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long size = 0;
        for (File f : files) {
            if (f.getName().endsWith(".download")) {
                continue;
            }
            size += f.length();
            if (size > mMaxCacheSize) {
                f.delete();
            }
        }
    }

    /** The cache file of a URL: the MD5 of the URL, with the URL's file extension. */
    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String extension = "";
        if (path != null && path.lastIndexOf('.') > 0 && path.length() - path.lastIndexOf('.') <= 5) {
            extension = path.substring(path.lastIndexOf('.'));
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(mCacheDir, name + extension);
        } catch (NoSuchAlgorithmException e) {
            return new File(mCacheDir, Integer.toHexString(url.hashCode()) + extension);
        }
    }

    /**
     * The type comes from the URL text alone, so any URL without .mp3 or .m3u8 is sent as
     * video/mp4, even when served from the cache. The library uses the origin's Content-Type, or
     * the MIME type Android maps to the URL's extension.
     */
    private static String guessMime(String url) {
        String lower = url.toLowerCase();
        if (lower.contains(".mp3")) {
            return "audio/mpeg";
        }
        return lower.contains(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4";
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                return;
            }
            count -= skipped;
        }
    }

    public static final class Builder {

        private File mCacheDir;
        private long mMaxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            mCacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File cacheDir) {
            mCacheDir = cacheDir;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            mMaxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
