/*
 * Runs a hold-to-record video screen. Pressing the button starts MovieRecorderView, and sliding up
 * more than 100 pixels marks the take as cancelled. Releasing either discards the file or, when
 * the take reached a count of 3, returns the file's path to the caller. Every exit goes through
 * the handler: message 1 calls finishActivity, which sets RESULT_OK with the path only while
 * isFinish is true. Message 1000 re-enables the button one second after each release.
 */
package com.pribezo.meteordog.vediorecoder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;

import java.io.IOException;

public class RecordVideoActivity extends BaseVedioActivity {

    @BindView(R.id.movieRecorderView)
    MovieRecorderView mRecorderView;
    @BindView(R.id.tv_let_go_cancel)
    TextView tvLetGoCancel;
    @BindView(R.id.tv_move_up_cancel)
    TextView tvMoveUpCancel;
    @BindView(R.id.btn_press_on_record)
    Button btnPressOnRecord;
    /**
     * Gates finishActivity. When true, the recorded path is returned as the result. When false,
     * which is set after onSaveInstanceState until the next onResume, the activity finishes
     * without a result.
     */
    private boolean isFinish = true;
    private int downX = 0;
    private int downY = 0;
    /**
     * Compared with event.getY() - downY. A press at y 300 moved to y 180 gives -120, which is
     * below -100, so the take is cancelled; moving to y 220 gives -80 and keeps it.
     */
    private static final int CANCEL_RECORD_OFFSET = -100;//往上滑动取消录像距离
    private boolean isCancelRecord;//是否取消录像
    PermissionsChecker mPermissionsChecker;
    /**
     * Bound to the looper of the thread that builds the activity. What 1000 re-enables the record
     * button after the lockout. Any other value ends the screen through finishActivity: 1 is sent
     * on a long enough release or when the recorder reports that it has finished.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                btnPressOnRecord.setEnabled(true);
            } else {
                finishActivity();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        getTitleBar().setVisibility(View.GONE);
        Log.e("sd卡是否存在：", "" + StringUtil.ExistSDCard());
        Log.e("sd卡剩余空间：", "" + StringUtil.getSDFreeSize());
        Log.e("sd卡总容量：", "" + StringUtil.getSDAllSize());
        // When external storage is present and its free size is below 10, a dialog is shown that
        // can only be left by finishing the activity.
        if (StringUtil.ExistSDCard() && StringUtil.getSDFreeSize() < 10) {
            showLackFreeSizeDialog();
        }
        btnPressOnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recording starts on the press. The listener runs when the recorder ends
                        // by itself and posts to the handler, so finishActivity runs on the
                        // handler's thread.
                        mRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
                            @Override
                            public void onRecordFinish() {
                                handler.sendEmptyMessage(1);
                            }
                        });
                        // The press position is the origin for the slide-up distance checked in
                        // ACTION_MOVE.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        isCancelRecord = false;
                        if (tvMoveUpCancel.getVisibility() == View.GONE) {
                            tvMoveUpCancel.setVisibility(View.VISIBLE);
                        }
                        if (tvLetGoCancel.getVisibility() == View.VISIBLE) {
                            tvLetGoCancel.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (tvMoveUpCancel.getVisibility() == View.VISIBLE) {
                            tvMoveUpCancel.setVisibility(View.GONE);
                        }
                        if (tvLetGoCancel.getVisibility() == View.VISIBLE) {
                            tvLetGoCancel.setVisibility(View.GONE);
                        }
                        // A cancelled take deletes any partial file, stops the recorder and
                        // reinitialises the camera so the next press can record; an IOException
                        // there is only printed.
                        if (isCancelRecord) {
                            Toast.makeText(RecordVideoActivity.this, "取消", Toast.LENGTH_SHORT).show();
                            if (mRecorderView.getmRecordFile() != null) {
                                mRecorderView.getmRecordFile().delete();
                            }
                            mRecorderView.stop();
                            try {
                                mRecorderView.initCamera();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.e("aaaaa", "" + mRecorderView.getTimeCount());
                            // A take whose getTimeCount is 3 or more is kept and returned. A
                            // shorter one is discarded the same way as a cancel, and a toast says
                            // the video was too short.
                            if (mRecorderView.getTimeCount() >= 3) {
                                handler.sendEmptyMessage(1);
                            } else {
                                if (mRecorderView.getmRecordFile() != null) {
                                    mRecorderView.getmRecordFile().delete();
                                }
                                mRecorderView.stop();
                                try {
                                    mRecorderView.initCamera();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(RecordVideoActivity.this, "视频录制时间太短", Toast.LENGTH_SHORT).show();
                            }
                        }
                        //按一次间隔一秒
                        btnPressOnRecord.setEnabled(false);
                        // The code must be 1000, since handleMessage treats every other code as a
                        // request to finish the activity.
                        handler.sendEmptyMessageDelayed(1000, 1000);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Each move is measured against the press point. Sliding back within 100
                        // pixels restores the normal hint, and releasing then keeps the take.
                        if (event.getY() - downY < CANCEL_RECORD_OFFSET) {
                            isCancelRecord = true;
                            tvMoveUpCancel.setVisibility(View.GONE);
                            tvLetGoCancel.setVisibility(View.VISIBLE);
                        } else {
                            isCancelRecord = false;
                            tvMoveUpCancel.setVisibility(View.VISIBLE);
                            tvLetGoCancel.setVisibility(View.GONE);
                        }
                        break;
                }
                // Consuming every event keeps the whole DOWN, MOVE, UP sequence coming to this
                // listener.
                return true;
            }
        });
    }

    private void showLackFreeSizeDialog() {
        // The dialog is built on the activity that AppManager reports as current, not directly on
        // this instance.
        AlertDialog.Builder dialog = new AlertDialog.Builder(AppManager.getAppManager().currentActivity());

        dialog.setTitle("提示");

        dialog.setMessage("内存容量不足10M，不能使用此功能！");

        dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                finish();

                dialog.dismiss();

            }

        });

        dialog.setCancelable(false);
        // With setCancelable(false), swallowing the first back press leaves the button as the only
        // way out, and the button finishes the activity.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    return true;
                }
                return false;
            }
        });


        dialog.show();
    }

    /**
     * Callback contract that reports a recorded file path with a second count on success, or a
     * failure.
     */
    public interface OnShootCompletionListener {
        public void OnShootSuccess(String path, int second);

        public void OnShootFailure();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = true;
        InittalkingdataUtil.onPageStart("录制视频页面");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stops recording once state is saved and clears isFinish, so a later finishActivity
        // finishes without returning a path; onResume sets the flag again.
        isFinish = false;
        mRecorderView.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        InittalkingdataUtil.onPageEnd("录制视频页面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Stops the recorder and, only when isFinish holds, puts the recorded file's absolute path in
     * the "path" extra with RESULT_OK; the activity finishes in both cases.
     */
    private void finishActivity() {
        if (isFinish) {
            mRecorderView.stop();
            Intent intent = new Intent();
            Log.d("TAG", mRecorderView.getmRecordFile().getAbsolutePath());
            intent.putExtra("path", mRecorderView.getmRecordFile().getAbsolutePath());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
