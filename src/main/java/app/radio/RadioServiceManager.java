/*
 * Keeps one process-wide manager that binds the audio playback service and provides an HTTP
 * caching proxy for audio streams. bindRadioService starts an asynchronous bind, and the
 * connection callback stores the service instance. Until that callback has run, getPlayService
 * returns null. The proxy is built on first request, caches into the app's audio cache directory,
 * and names its files through this class's generate method.
 */
package app.radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.service.RadioPlayService;

import app.util.AppUtils;
import app.util.LogUtils;
import app.util.StringUtils;

public class RadioServiceManager implements FileNameGenerator {
    /**
     * Set only by onServiceConnected and null until the first connection completes.
     */
    public RadioPlayService radioPlayService;
    private HttpProxyCacheServer proxyCacheServer;
    public final String tag = "RadioServiceManager";

    // Cached file name: last path segment without its extension, an MD5 of the full URL, plus ".mp3"
    @Override
    public String generate(String url) {
        String[] split = url.split("/");
        String s = split[split.length - 1];
        // Only the text before the first dot is kept, e.g. "a/b/track.v2.m4a" becomes "track_<md5>.mp3";
        // the MD5 of the full URL keeps two URLs sharing that stem in separate cache files.
        String mp3Name = s.split("\\.")[0] + "_" + StringUtils.toCacheFileName(url) + ".mp3";
        return mp3Name;
    }

    public RadioServiceManager() {
    }

    public static RadioServiceManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the platform's bindService result, which is false when the service cannot be bound.
     * True only means the bind has started, and the service arrives later through
     * serviceConnection. BIND_AUTO_CREATE creates the service if it is not already running.
     */
    public boolean bindRadioService() {
        Intent intent = new Intent(MyApplication.Companion.getContext(), RadioPlayService.class);
        return MyApplication.Companion.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindRadioService() {
        try {
            // unbindService throws IllegalArgumentException when this connection is not bound, for
            // example when unbinding twice. That exception is caught and printed here.
            MyApplication.Companion.getContext().unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpProxyCacheServer getProxyCacheServer() {
        // Created on first call and reused afterwards, so every caller shares one proxy and one
        // cache directory.
        if (proxyCacheServer == null) {
            proxyCacheServer = createProxyCacheServer();
        }
        return proxyCacheServer;
    }

    public RadioPlayService getPlayService() {
        LogUtils.d(tag, "getRadioPlayService: " + (radioPlayService == null));
        return radioPlayService;
    }

    /**
     * Passing this as the file name generator routes every cached file name through generate
     * above.
     */
    public final HttpProxyCacheServer createProxyCacheServer() {
        return new HttpProxyCacheServer.Builder(MyApplication.Companion.getContext())
                .cacheDirectory(AppUtils.getAudioCacheFile(MyApplication.Companion.getContext()))
                .fileNameGenerator(this)
                .build();
    }

    public static class SingletonHolder {
        public SingletonHolder() {
        }

        public static RadioServiceManager getInstance() {
            return RadioServiceManager.SingletonHolder.INSTANCE;
        }

        /**
         * Built when SingletonHolder is first initialized, which the JVM does once, under its own
         * class-initialization lock, on the first getInstance call.
         */
        public static final RadioServiceManager INSTANCE = new RadioServiceManager();
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(tag, "onServiceConnected: --------");
            // The cast expects RadioPlayService's LocalBinder. Any other binder type throws
            // ClassCastException here.
            RadioPlayService.LocalBinder testBinder = (RadioPlayService.LocalBinder) service;
            radioPlayService = testBinder.getService();
            LogUtils.d(tag, "onServiceConnected: " + (radioPlayService == null));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //正常情况下，不会调用该方法，除非绑定的Service终止或崩溃
        }
    };
}
