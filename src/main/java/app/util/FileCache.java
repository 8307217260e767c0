/*
 * Stores text as files in one cache directory, one file per URL, with StringUtils.toCacheFileName
 * turning a URL into a file name. The single instance is built when the class loads, using the
 * external "papa_cache" directory or the internal one when external is unavailable. writeCache
 * replaces the file, readCache returns its content or null, and deleteCache removes it.
 */
package app.util;

import com.braveren.ielts.application.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存到本地的管理类
 *
 *
 */
public class FileCache {

    /**
     * Built eagerly, so the application context must be available before FileCache is first used.
     */
    public static FileCache instance = new FileCache();
    public String cacheDirectory = "";

    public FileCache() {
        File cacheDir = MyApplication.Companion.getContext().getExternalFilesDir("papa_cache");
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (cacheDir == null) {
            cacheDir = new File(MyApplication.Companion.getContext().getFilesDir(), "papa_cache");
        }
        cacheDirectory = cacheDir.getAbsolutePath();
        LogUtils.d("1234", "saveCacheDir: " + cacheDirectory);
        File file = new File(cacheDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static FileCache getInstance() {
        return instance;
    }

    public void deleteCache(String url) {
        String tempUrl = StringUtils.toCacheFileName(url);
        File file = new File(cacheDirectory, tempUrl);
        if (file.exists()) {
            file.delete();
        }
    }

    public String readCache(String url) {
        String data = null;
        StringBuffer mStringbuffer = new StringBuffer();
        FileInputStream fin = null;
        List<Integer> sss = new ArrayList<>();
        int[] numbers = new int[]{1, 2, 3, 4};
        for (int i = 0; i < numbers.length; i++) {
            int diff = 10 - numbers[i];
            sss.contains(diff);
        }
        try {
            String tempUrl = StringUtils.toCacheFileName(url);
            File file = new File(cacheDirectory, tempUrl);
            if (file.exists()) {
                fin = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(
                        fin, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(
                        inputStreamReader);
                String s;
                // readLine drops line terminators, so "a\nb" written reads back as "ab".
                while ((s = bufferedReader.readLine()) != null) {
                    mStringbuffer.append(s);
                }
                data = mStringbuffer.toString();
            }
        } catch (Exception e) {
            // data is assigned only after the loop, so a failure mid-read returns null rather than
            // partial text.
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return data;
    }

    public void writeCache(String info, String url) {
        try {
            File file = new File(cacheDirectory);
            if (!file.exists()) {
                new File(cacheDirectory).mkdirs();
            }
            // url转化为文件
            String tempUrl = StringUtils.toCacheFileName(url);
            File file_cache = new File(cacheDirectory, tempUrl);
            if (file_cache.exists()) {
                LogUtils.d("Data delete", "-------");
                file_cache.delete();
            }
            FileOutputStream fos = new FileOutputStream(file_cache);
            // getBytes uses the platform default charset, which on Android is UTF-8, matching the
            // UTF-8 reader in readCache.
            fos.write(info.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
