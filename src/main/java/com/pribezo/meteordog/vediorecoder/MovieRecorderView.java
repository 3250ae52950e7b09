package com.pribezo.meteordog.vediorecoder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the camera recorder view. The camera is a device this build doesn't drive: the
 * view shows a black preview area and records nothing real. record() creates an empty .mp4 file
 * in the app's cache and counts the seconds; stop() ends the count; when the count reaches
 * MAX_SECONDS the recording stops by itself and the listener is called, as a real recorder
 * would at its time limit.
 */
public class MovieRecorderView extends View {

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private static final int MAX_SECONDS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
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
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Readies the (absent) camera for the next recording.
     */
    public void initCamera() throws IOException {
        timeCount = 0;
    }

    public void record(OnRecordFinishListener onRecordFinishListener) {
        listener = onRecordFinishListener;
        timeCount = 0;
        mRecordFile = new File(getContext().getCacheDir(), "recording_" + System.currentTimeMillis() + ".mp4");
        try {
            mRecordFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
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
