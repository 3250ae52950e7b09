/*
 * Records mono AMR-NB audio from the microphone into a timestamped file and reports to a caller's
 * Handler. startRecording builds a fresh MediaRecorder and starts one shared CountDownTimer whose
 * 100 ms ticks send the scaled input level as message 251; stopRecoding, closeRecoding or the
 * timer's end at 60 seconds stop the recorder. The recorder, file, start time, handler and
 * isException are fields shared by these calls, and isException decides whether the timer's finish
 * sends message 250.
 */
package com.pribezo.meteordog.utils;

import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.utils.UtilBean.AudioBean;

import java.io.File;

public class AudioRecoderUtil {

    File file;
    MediaRecorder recorder;
    public static final String voicePathName = "/audio/";
    CountDownTimer timer;//计时器
    private long startTime;//开始时间
    private boolean isRecording;//是否正在录制中
    private Handler handler;//主线程handler
    /**
     * Set true before the timer's finish is forced for an empty, too-short or cancelled recording,
     * which suppresses message 250; startRecording clears it.
     */
    private boolean isException;

    // 录音
    public void startRecording(final String sdCard, final Handler handler) {

        // A failure before the timer starts is only logged, so the handler receives no message at
        // all.
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            isException = false;
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder and its parameters,
            // output file, then prepare; setting the encoder before the format throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);// 设置单声道录音
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            this.handler = handler;
            // For sdCard "/x" the file is "/x/audio/<milliseconds>.amr"; missing parent folders
            // and an empty file are created first.
            file = new File(sdCard + getAudioFilePath());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            LogUtils.i("sss", "spath" + file.getAbsolutePath());
            recorder.setOutputFile(file.getAbsolutePath());//音频保存到本地的路径
            // 准备、开始
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            countdownTimer();
        } catch (Exception e) {
            LogUtils.i("sss", "ss ee--" + e);
        }
    }

    private String getAudioFilePath() {
        return voicePathName + System.currentTimeMillis() + ".amr";
    }

    private void countdownTimer() {
        // Built once and reused by later recordings; its callbacks read the recorder and handler
        // fields, so they follow whichever recording is current.
        if (timer == null) {
            timer = new CountDownTimer(1 * 60 * 1000, 100) {//调节时间
                @Override
                public void onTick(long millisUntilFinished) {
                    if (handler != null)
                        try {

                            Message msg = Message.obtain();
                            // getMaxAmplitude returns the peak since the previous call, up to
                            // 32767, scaled here to 0..13 by integer division: a peak of 16384
                            // gives 212992 / 32767 = 6. A null recorder throws, and the catch
                            // skips that tick.
                            msg.obj = (13 * recorder.getMaxAmplitude()) / 32767;
                            msg.what = 251;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            LogUtils.i("aaa", "eee--" + e);
                        }

                }

                @Override
                public void onFinish() {
                    if (handler != null&&!isException) {
                        Message msg = Message.obtain();
                        msg.what = 250;
                        handler.sendMessage(msg);
                    }

                    stopRecoding();
                }
            };
        }
        timer.start();
    }

    // 停止录音
    public AudioBean stopRecoding() {
        // Returns the path and whole seconds of a finished recording, or null when nothing was
        // recording, the file is missing or empty, the take was under one second, or stopping
        // threw.
        AudioBean audioBean = null;
        try {
            if (recorder != null) {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                isRecording = false;
                recorder.stop();
                recorder.release();
                recorder = null;
                audioBean = new AudioBean();
                if (file != null && file.exists() && file.isFile()) {
                    if (file.length() == 0) {
                        file.delete();
                        if (timer != null) {
                            isException = true;
                            timer.onFinish();
                            timer.cancel();
                        }
                        audioBean = null;
                    } else {
                        // Elapsed time is truncated to whole seconds: 1900 ms gives 1 and passes,
                        // 999 ms gives 0 and is rejected as too short.
                        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000f);
                        LogUtils.i("aaa", "seconds--" + seconds);
                        if(seconds<1){
                            ToastUtil.showToast(MyApplication.mContext,"录制时间太短");
                            audioBean = null;
                            if(handler!=null){
                                Message message=Message.obtain();
                                message.what=252;
                                handler.sendMessage(message);
                                if (timer != null) {
                                    isException = true;
                                    timer.onFinish();
                                    timer.cancel();
                                }
                            }
                            return audioBean;
                        }else{
                            if (file.length() > 0) {

                                audioBean.setFilePath(file.getAbsolutePath());
                                audioBean.setTime(seconds);

                                if (timer != null) {
                                    // isException is cleared here, so the forced finish sends 250
                                    // for a completed recording before the timer is cancelled.
                                    isException = false;
                                    timer.onFinish();
                                    timer.cancel();
                                }
                                ToastUtil.toastShort("录制结束");
                            } else {
                                if (timer != null) {
                                    isException = true;
                                    timer.onFinish();
                                    timer.cancel();
                                }
                                audioBean = null;
                            }
                        }

                    }
                } else {
                    audioBean = null;
                }
            }
        } catch (Exception e) {
            LogUtils.i("sss", "ss ee-ss-" + e);
            audioBean = null;
        }
        return audioBean;
    }

    /**
     * Stops and releases the recorder and forces the timer's finish with isException true, so no
     * 250 is sent; does nothing when no recorder exists.
     */
    public void closeRecoding() {
        try {
            if (recorder != null) {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                isRecording = false;
                recorder.stop();
                recorder.release();
                recorder = null;
                ToastUtil.toastShort("取消录制");

                if (timer != null) {
                    isException = true;
                    timer.onFinish();
                    timer.cancel();
                }
            }
        } catch (Exception e) {
            LogUtils.i("sss", "ss ee-ss-" + e);

        }
    }
}
