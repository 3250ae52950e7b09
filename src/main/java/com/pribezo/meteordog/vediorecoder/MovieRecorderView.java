package com.pribezo.meteordog.vediorecoder;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * The camera view of RecordVideoActivity: it previews the camera on its surface and records
 * picture and sound with MediaRecorder into a new .mp4 file in the app's cache (getmRecordFile).
 * It counts the seconds; when the count reaches MAX_SECONDS the recording stops by itself and the
 * listener is called. stop() ends the recording and releases the camera; initCamera() opens it
 * again for the next recording.
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private static final int MAX_SECONDS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;
    private int timeCount;
    private OnRecordFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeCount++;
            if (timeCount >= MAX_SECONDS) {
                stop();
                if (listener != null) {
                    listener.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            initCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    /**
     * Opens the camera, if it is not open, and shows its preview on this view.
     */
    public void initCamera() throws IOException {
        timeCount = 0;
        if (mCamera == null) {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
        }
        mCamera.setPreviewDisplay(getHolder());
        mCamera.startPreview();
    }

    public void record(OnRecordFinishListener onRecordFinishListener) {
        listener = onRecordFinishListener;
        timeCount = 0;
        mRecordFile = new File(getContext().getCacheDir(), "recording_" + System.currentTimeMillis() + ".mp4");
        try {
            if (mCamera == null) {
                initCamera();
            }
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoSize(640, 480);
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            stop();
            return;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /**
     * Ends the recording, if one runs, and releases the recorder and the camera.
     */
    public void stop() {
        handler.removeCallbacks(tick);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any picture was taken: the file holds nothing.
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Whole seconds recorded so far.
     */
    public int getTimeCount() {
        return timeCount;
    }

    public File getmRecordFile() {
        return mRecordFile;
    }
}
