/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * the external one. getTotalCacheSize sums getFolderSize over both and formats the byte count with
 * formatFileSize; clearAppCache removes both with the recursive delete.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除app缓存
     */
    public static void clearAppCache(Context mContext) {
        deleteFileOrDirectory(mContext.getCacheDir());
        // The external cache is touched only when storage is mounted; getExternalCacheDir can
        // still return null, which deleteFileOrDirectory accepts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFileOrDirectory(mContext.getExternalCacheDir());
        }
    }


    // 递归删除文件夹
    public static boolean deleteFileOrDirectory(File file) {
        if (file == null) {
            return true;
        }
        // 如果是文件直接删除
        if (file.isFile()) {
            file.delete();
            Log.i("", "deleteFilesByDirectory: name:" + file.getName());
            return true;
        }

        // 如果是文件夹还需要获取文件夹里的文件喝文件夹并删除
        File[] files = file.listFiles();
        // listFiles returns null for a path that is not a readable directory; that case and an
        // empty directory both just delete the entry itself.
        if (files == null || files.length == 0) {
            file.delete();
            Log.i("", "deleteFilesByDirectory: name:" + file.getName());
            return true;
        }
        // Children go first because File.delete cannot remove a non-empty directory.
        for (int i = 0; i < files.length; i++) {
            deleteFileOrDirectory(files[i]);
        }
        file.delete();

        // Returns true for null, a file or an empty directory, and false after a recursive pass.
        return false;
    }


    /**
     * 递归方式 计算文件的大小
     *
     * @param dir 文件夹路径
     * @return
     */
    public static long getFolderSize(File dir) {
        // Only file lengths are summed; subdirectories add through recursion, and null or
        // unreadable directories add 0.
        if (dir == null) return 0L;

        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) return 0L;

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                Log.i("!file", "getFolderSize: ___>>" + files[i].toString());
                //递归 累加
                size += getFolderSize(files[i]);
            } else {
                Log.i("file", "getFolderSize: __<<" + files[i].toString());
                size += files[i].length();
            }
        }
        return size;
    }

    /**
     * 把计算出来的文件字节大小转化 成 B、K、M、G
     *
     * @param size
     * @return
     */
    public static String formatFileSize(double size) {

        // Units step by 1024: 500 bytes gives "500.0B", 1536 gives 1.5 and prints "1.50K", rounded
        // half-up to two places.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            /* 不足 1K，单位为 B */
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            /* 大于等于 1 KB ，小于 1 M ，保留两位小数 */
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }

    public static String getTotalCacheSize(Context mContext) {
        long cacheSize = getFolderSize(mContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(mContext.getExternalCacheDir());
        }
        return formatFileSize(cacheSize);
    }

}
