// Stand-in for OkServer 2 (jeasonlzy): com.lzy.okserver.download.DownloadTask, one HTTP download to a file.
package com.lzy.okserver.download;

import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads progress.url into progress.folder/progress.fileName with OkHttp, resuming with a
 * Range request from the bytes already on disk. The record is saved to {@link DownloadManager}
 * on every change, and the listeners hear of it on the main thread.
 */
public class DownloadTask implements Runnable {

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final long PROGRESS_INTERVAL_MS = 300;

    public Progress progress;
    public final Map<Object, DownloadListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    private PriorityRunnable queued;

    public DownloadTask(String tag, Request<?, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.request = request;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.request == null && progress.url != null) {
            progress.request = new GetRequest<File>(progress.url);
        }
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Writes the record to the store; a task must be saved before it starts. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Queues the download; a finished task whose file is gone starts over. */
    public void start() {
        if (DownloadManager.getInstance().get(progress.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()!");
        }
        switch (progress.status) {
            case Progress.WAITING:
            case Progress.LOADING:
                return;
            case Progress.FINISH:
                if (progress.filePath != null && new File(progress.filePath).exists()) {
                    postOnFinish(new File(progress.filePath));
                    return;
                }
                reset();
                break;
            default:
                break;
        }
        progress.status = Progress.WAITING;
        progress.speed = 0;
        save();
        postOnStart();
        queued = new PriorityRunnable(this, progress.priority);
        OkDownload.getInstance().getExecutor().execute(queued);
    }

    /** Deletes what was downloaded and downloads again. */
    public void restart() {
        pause();
        if (progress.filePath != null) new File(progress.filePath).delete();
        reset();
        save();
        start();
    }

    /** Stops a queued or running download; the bytes on disk are kept for a later start. */
    public void pause() {
        if (progress.status == Progress.WAITING) {
            if (queued != null) OkDownload.getInstance().getExecutor().remove(queued);
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            save();
            postOnProgress();
        } else if (progress.status == Progress.LOADING) {
            // The running loop sees the new status, stops and reports the pause.
            progress.status = Progress.PAUSE;
            progress.speed = 0;
        }
    }

    public void remove() {
        remove(false);
    }

    /** Stops the task, forgets its record and, when asked, deletes its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask removed = OkDownload.getInstance().removeTask(progress.tag);
        postOnRemove();
        listeners.clear();
        return removed;
    }

    private void reset() {
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.speed = 0;
        progress.exception = null;
        progress.status = Progress.NONE;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        progress.exception = null;
        save();
        postOnProgress();
        try {
            download();
        } catch (Exception e) {
            if (progress.status == Progress.LOADING) {
                progress.status = Progress.ERROR;
                progress.exception = e;
                progress.speed = 0;
                save();
                postOnError();
            }
        }
    }

    private void download() throws IOException {
        File folder = new File(progress.folder != null ? progress.folder : OkDownload.getInstance().getFolder());
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("can not create folder " + folder);
        }
        if (TextUtils.isEmpty(progress.fileName)) {
            // The name comes only from the URL's last path segment, else download_ plus the clock;
            // OkServer first looks at the response's Content-Disposition header.
            progress.fileName = nameFromUrl(progress.url);
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        // A record whose file has gone silently starts again from byte 0; OkServer instead reports
        // an error and asks for restart() when such a record already has bytes.
        long start = file.exists() ? Math.min(progress.currentSize, file.length()) : 0;

        Map<String, String> range = new LinkedHashMap<>();
        if (start > 0) range.put("Range", "bytes=" + start + "-");
        okhttp3.Request request = progress.request.generateRequest(range);
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (response.code() == 416 && start > 0 && start == progress.totalSize) {
                finish(file);
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            if (response.code() != 206) start = 0;
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body for " + progress.url);
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;

            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long windowStart = System.currentTimeMillis();
                long windowBytes = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        progress.speed = 0;
                        save();
                        postOnProgress();
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    windowBytes += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    }
                    long now = System.currentTimeMillis();
                    if (now - windowStart >= PROGRESS_INTERVAL_MS) {
                        progress.speed = windowBytes * 1000 / (now - windowStart);
                        windowStart = now;
                        windowBytes = 0;
                        save();
                        postOnProgress();
                    }
                }
            }
        }
        if (progress.status == Progress.LOADING) finish(file);
    }

    private void finish(File file) {
        progress.totalSize = file.length();
        progress.currentSize = file.length();
        progress.fraction = 1f;
        progress.speed = 0;
        progress.status = Progress.FINISH;
        save();
        postOnFinish(file);
    }

    private static String nameFromUrl(String url) {
        String last = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }

    private List<DownloadListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void postOnStart() {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener l : snapshot()) l.onStart(progress);
        });
    }

    private void postOnProgress() {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener l : snapshot()) l.onProgress(progress);
        });
    }

    private void postOnError() {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener l : snapshot()) {
                l.onProgress(progress);
                l.onError(progress);
            }
        });
    }

    private void postOnFinish(File file) {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener l : snapshot()) {
                l.onProgress(progress);
                l.onFinish(file, progress);
            }
        });
    }

    private void postOnRemove() {
        List<DownloadListener> current = snapshot();
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener l : current) l.onRemove(progress);
        });
    }

    /** Orders the pool's queue: higher priority first, then first come. */
    private static final class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Runnable runnable;
        private final int priority;
        private final long sequence = SEQUENCE.getAndIncrement();

        PriorityRunnable(Runnable runnable, int priority) {
            this.runnable = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityRunnable other) {
            if (priority != other.priority) return Integer.compare(other.priority, priority);
            return Long.compare(sequence, other.sequence);
        }
    }
}
