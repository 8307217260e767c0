// Stand-in for AndroidVideoCache (danikula): com.danikula.videocache.HttpProxyCacheServer.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Media cache: a URL whose file is complete in the cache directory is played from that file;
 * any other URL is played from the network while a background copy fills the cache, so the next
 * play is local. Files are named by the {@link FileNameGenerator}; a copy is written to a
 * ".download" file and renamed only once complete.
 */
public class HttpProxyCacheServer {

    /**
     * Nothing here trims the cache directory, whereas the real library keeps it under a size
     * limit, 512 MB by default.
     */
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService cachePool = Executors.newSingleThreadExecutor();
    private final Set<String> caching = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    /** The cached file's URI when complete and allowed, else the URL itself (caching starts). */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            if (allowCachedFileUri) return Uri.fromFile(cached).toString();
        } else {
            startCaching(url);
        }
        // An uncached URL, or a cached one when file URIs are not allowed, comes back unchanged,
        // whereas the real library returns a URL of its local proxy server, which streams and
        // caches in the same pass.
        return url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public void shutdown() {
        cachePool.shutdownNow();
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void startCaching(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        if (!caching.add(url)) return;
        cachePool.execute(() -> {
            File target = getCacheFile(url);
            File partial = new File(target.getPath() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) return;
                if (!cacheRoot.exists()) cacheRoot.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                }
                long length = body.contentLength();
                if ((length < 0 || partial.length() == length) && !partial.renameTo(target)) {
                    partial.delete();
                }
            } catch (IOException e) {
                partial.delete();
            } finally {
                caching.remove(url);
            }
        });
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
            // Files are named by the hex of String.hashCode, whereas the real library's default
            // generator uses an MD5 of the URL.
            fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
