/*
 * Records microphone audio into UUID-named files in one directory through a shared instance.
 * startRecording creates the directory, builds and starts a new MediaRecorder, stores the file
 * path and notifies the listener; stopRecording resets and releases it. isRecording is true only
 * between a successful start and the next stop.
 */
package app.util;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.braveren.ielts.application.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 录音工具类
 */

public class AudioRecorder {

    public static AudioRecorder instance;

    /**
     * 音频文件保存的路径
     */
    public String saveDirectory;
    public MediaRecorder recorder;
    public String currentFilePath;
    public boolean isRecording;
    public RecordStartListener listener;

    public AudioRecorder(String path) {
        saveDirectory = path;
    }

    /**
     * @param path 保存路径，为空时使用默认录音目录
     * @return
     */
    public static AudioRecorder getInstance(String path) {
        // An empty path falls back to the app's external audio/record directory; the path matters
        // only when the instance is first created, and later calls get the existing instance
        // whatever path they pass.
        if (TextUtils.isEmpty(path)) {
            path = MyApplication.Companion.getContext().getExternalFilesDir("audio" + "/" + "record").getAbsolutePath();
        }
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new AudioRecorder(path);
                }
            }
        }
        return instance;
    }

    // 随机生成文件的名称 可以避免文件名重复
    public final String newFileName() {
        return UUID.randomUUID().toString() + ".amr";
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public void startRecording() {
        // Cleared first so a failure in prepare or start leaves it false, while currentFilePath
        // already names the new file.
        isRecording = false;
        try {
            File dir = new File(saveDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String filename = newFileName();
            File f = new File(dir, filename);
            currentFilePath = f.getAbsolutePath();
            // A recorder from an earlier start is not released here, so stopRecording must run
            // before the next start.
            recorder = new MediaRecorder();
            // 设置录音文件保存的路径
            recorder.setOutputFile(f.getAbsolutePath());
            // 设置录音的音频源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音的文件格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // prepare or start failures are only printed; callers detect them by isRecording
            // staying false and the listener not being called.
            recorder.prepare();
            // 开始录制
            recorder.start();
            isRecording = true;
            if (listener != null) {
                listener.onRecordStart();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void stopRecording() {
        if (recorder != null) {
            // reset() stops the recording, then release() frees the recorder. isRecording is
            // cleared here.
            recorder.reset();
            recorder.release();
        }
        recorder = null;
        isRecording = false;
    }

    public void setListener(RecordStartListener listener) {
        this.listener = listener;
    }

    public interface RecordStartListener {
        void onRecordStart();
    }
}
