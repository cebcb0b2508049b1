/*
 * Records microphone audio for a phone number into a new file in the audio storage directory and,
 * on stop, can attach that file and the call times to a locally stored task. One shared instance
 * holds the recorder, the started flag, the start time and the RecordFile describing the current
 * recording, so every caller acts on the same recording. startRecord must succeed before
 * stopRecord does anything. stopRecord calls stop to end and release the recorder, then checks the
 * duration, the task and the file before writing the task through CurrentTaskDaoOpe.
 */
package com.dalvolin.saajishi.tools.recorder;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.modules.task.bean.RecordFile;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.log.storage.StorageType;
import com.dalvolin.saajishi.tools.log.storage.StorageUtil;

import java.io.File;
import java.io.IOException;

public class MediaRecorderMgr {

    private static final String TAG = "MediaRecorderMgr";
    /**
     * Created on the first getInstance call; the inner null check keeps two threads that both saw
     * null from each creating an instance.
     */
    private static MediaRecorderMgr mInstance;
    private MediaRecorder mMediaRecorder;
    /**
     * Set only after MediaRecorder.start returns. It turns a second startRecord into a no-op and
     * is cleared by every stopRecord path that gets past its first check.
     */
    private boolean started = false;
    private long mStartTime;
    /**
     * Replaced on every startRecord that gets past the started check, even if the recorder then
     * fails to start; stopRecord reads it but never clears it.
     */
    private RecordFile mRecordFile;
    private static String fileSuffix = "wav";

    public static MediaRecorderMgr getInstance() {
        if (mInstance == null) {
            synchronized (MediaRecorderMgr.class) {
                if (mInstance == null) {
                    mInstance = new MediaRecorderMgr();
                }
            }
        }
        return mInstance;
    }

    public void startRecord(String phoneNo,long taskId) {
        try {
            if (started) {
                LogUtil.i(TAG, "onRecord");
                return;
            }
            LogUtil.d(TAG, "callPhone: " + phoneNo);

            String directoryByDirType = StorageUtil.getDirectoryByDirType(StorageType.TYPE_AUDIO);
            File recordPathFile = new File(directoryByDirType);
            if (!recordPathFile.exists()) {
                recordPathFile.mkdirs();
            }
            // Phone number and milliseconds are joined with no separator, so phone 123 at 5000 ms
            // gives 1235000.wav.
            String fileName = phoneNo + System.currentTimeMillis() + "." + fileSuffix;
            File file = new File(recordPathFile, fileName);
            try {
                file.createNewFile();
                LogUtil.d(TAG, "recordPath: " + file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Path, name, phone and task id are fixed here; the call start time is added only once
            // the recorder has started.
            mRecordFile = new RecordFile();
            mRecordFile.setTaskId(taskId);
            mRecordFile.setAnswerPhone(phoneNo);
            mRecordFile.setPath(file.getAbsolutePath());
            mRecordFile.setName(fileName);
            
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setAudioSamplingRate(44100);
            mMediaRecorder.setAudioEncodingBitRate(96000);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // prepare must come before start. An IOException here, or a RuntimeException from any
            // setter or from start, goes to the catch below.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            started = true;
            // 开始录音
            mStartTime = System.currentTimeMillis();
            // Kept as the decimal millisecond string, so 5000 becomes "5000".
            mRecordFile.setCallStartTime(mStartTime + "");
            LogUtil.d(TAG, "startRecord: " + StringUtils.getDateHHMMSS(mStartTime));
        } catch (RuntimeException | IOException e) {
            // The recorder is reset and released; started stays false.
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            e.printStackTrace();
        }
    }

    /**
     * Always stops the recorder first. When saveToTask is true and the recording ran long enough,
     * it saves the file path, phone number and call times onto the local task with this taskId.
     */
    public void stopRecord(boolean saveToTask,long taskId) {
        if (!started) {
            LogUtil.i(TAG, "录音程序还未初始化");
            return;
        }
        // Taken before stop() runs, so the duration leaves out the time spent stopping the
        // recorder.
        long stopTime = System.currentTimeMillis();
        LogUtil.d(TAG, "stopRecord: " + StringUtils.getDateHHMMSS(stopTime));
        //停止录音
        stop();
        // With saveToTask false, the recorder is only stopped and started is cleared.
        if (saveToTask){
            try {
                // Integer division truncates to whole seconds, so saving needs at least 6000 ms:
                // 5900 ms gives 5 and is not saved, while 6000 ms gives 6 and is saved.
                long timeSlot = ((stopTime-mStartTime)/1000);
                // 时间判断必须大于5秒
                if (started && timeSlot > 5){
                    LogUtil.d(TAG, "录音时间差: " + timeSlot);
                    if (mRecordFile != null) {
                        mRecordFile.setCallEndTime(stopTime + "");
                        try {
    
                            // The lookup uses the taskId argument, not the id stored in
                            // mRecordFile at start; a missing task ends the save with started
                            // cleared.
                            dbCurrentTask task = CurrentTaskDaoOpe.queryTaskId(taskId);
                            if (task == null){
                                LogUtil.d(TAG, "订单不存在");
                                started = false;
                                return;
                            }
                            String path = mRecordFile.getPath();
                            // A missing file, or a zero-length file in the check below, ends the
                            // save without touching the task.
                            if (!TextUtils.isEmpty(path) && !new File(path).exists()){
                                LogUtil.d(TAG, "录音文件不存在");
                                started = false;
                                return;
                            }
                            if (new File(path).length() == 0){
                                LogUtil.d(TAG, "文件异常");
                                started = false;
                                return;
                            }
                            
                            String answerPhone = mRecordFile.getAnswerPhone();
                            String callStartTime = mRecordFile.getCallStartTime();
                            String callEndTime = mRecordFile.getCallEndTime();
                            
                            task.setAnswerPhone(answerPhone);
                            task.setVoiceUploadPath(path);
                            task.setCallStartTime(callStartTime);
                            task.setCallEndTime(callEndTime);
                            // Phone, path and both call times are written onto the task in a
                            // single updateTask call.
                            CurrentTaskDaoOpe.updateTask(task);
                            LogUtil.d(TAG, "开始上传录音文件: taskId " + taskId);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtil.d(TAG, "IllegalStateException");
            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtil.d(TAG, "RuntimeException");
            }
        }

        // Reached on every path except the early returns inside the save, which clear the flag
        // themselves.
        started = false;
    }

    /**
     * stop() throws if nothing valid was recorded; then the recorder is reset and released.
     * A second call after success does nothing because the field is null.
     */
    public void stop() {
        //停止录音
        if (mMediaRecorder != null) {
            try {
                // Either way the field ends null, so the same recorder is never stopped or
                // released twice.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (Exception e) {
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                e.printStackTrace();
            }
        }
    }
}
