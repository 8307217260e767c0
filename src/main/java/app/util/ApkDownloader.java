/*
 * Builds DownloadManager requests and queues them, returning the id the system assigns. The
 * isApkUpdate flag fixed at construction picks the path: a visible, titled APK download into the
 * app's external Downloads folder, or a hidden download under the app's external files in
 * downloadDirectory.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ApkDownloader {

    public Context context;
    public boolean isApkUpdate;
    public String downloadDirectory = Environment.DIRECTORY_DOWNLOADS;
    public DownloadManager downloadManager;

    public ApkDownloader(Context context, boolean isApkUpdate) {
        this.context = context;
        this.isApkUpdate = isApkUpdate;
        downloadManager = (DownloadManager) context.
                getSystemService(Context.DOWNLOAD_SERVICE);
    }

    // this puts the request in the queue
    public long enqueueDownload(String downloadUrl,
                                String appName,
                                String appDescription,
                                String fileName) {

        Uri uri = Uri.parse(downloadUrl);
        // Create request for android download manager
        DownloadManager.Request request = new DownloadManager.Request(uri);

        if (isApkUpdate) {
            //Setting title of request
            //在系统下载界面中显示的标题、描述
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File apk = new File(externalFilesDir, fileName);
            LogUtils.d("APK", "Url: " + apk.getAbsolutePath());
            // A previous copy with the same name is removed before the request is queued, so the
            // logged path and the destination refer to the new download only.
            if (apk.exists()) {
                apk.delete();
            }
            request.setTitle("学习助手");
            request.setDescription("更新下载中...");
            request.setDestinationUri(Uri.fromFile(apk));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            // 设置文件类型
            request.setMimeType("application/vnd.android.package-archive");
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // The file lands in context.getExternalFilesDir(downloadDirectory), which is the
            // standard Downloads name unless a caller changes the field.
            request.setDestinationInExternalFilesDir(context, downloadDirectory, fileName);
        }
        request.setVisibleInDownloadsUi(true);

        // enqueue puts the download request in the queue.
        // 加入下载队列
        return downloadManager.enqueue(request);
    }
}
