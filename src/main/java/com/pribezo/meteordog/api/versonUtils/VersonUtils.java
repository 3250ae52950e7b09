/*
 * Handles app updates in two steps. showVersonDialog builds the update prompt, tags its confirm
 * button with the download URL, and hides the cancel option for forced updates. onLoad, on the
 * shared getVersonUtils instance, shows a progress dialog and binds to VersonIntentService with
 * that URL. The connection relays progress into the dialog and, on completion, unbinds and
 * dismisses it. These callbacks read the dialog views, context and bind flag that onLoad sets, so
 * a later onLoad replaces that state.
 */
package com.pribezo.meteordog.api.versonUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;

/*
更新处理
 */
public class VersonUtils {
    private static VersonUtils versonUtils;
    private CustomDialog loadingDialog;
    private TextView loadingTitle;
    private ProgressBar progressBar;
    private boolean isBindService;
    private Context context;

    public static VersonUtils getVersonUtils() {
        if (versonUtils == null)
            versonUtils = new VersonUtils();
        return versonUtils;
    }

    public static CustomDialog showVersonDialog(Context context, int isUpdate, String descriptionStr, String url, View.OnClickListener listener) {
        CustomDialog dialog = ViewUtils.showUpdateDialog(context, "更新提示", descriptionStr, listener);
        // Stored under key R.id.sure, so it is read back with getTag(R.id.sure), not getTag().
        dialog.findViewById(R.id.sure).setTag(R.id.sure, url);
        ((TextView) dialog.findViewById(R.id.sure)).setText(R.string.updata_now);
        View view_line = dialog.findViewById(R.id.view_line);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        cancle.setText(R.string.updata_later);
        /**1是强制更新,关闭取消按钮,*/
        if (isUpdate == 1) {
            view_line.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
            cancle.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    public void onLoad(String url, Context context) {
        this.context = context;
        loadingDialog = ViewUtils.showCommonDialog(R.layout.dialog_load_apk_layout, context);
        loadingTitle = (TextView) loadingDialog.findViewById(R.id.progress);
        progressBar = (ProgressBar) loadingDialog.findViewById(R.id.progress_bar);
        Intent intent = new Intent(context, VersonIntentService.class);
        intent.putExtra("download_url", url);
        // BIND_AUTO_CREATE starts the service if needed; the returned flag records whether binding
        // succeeded, so unbinding below only runs for a bind that happened.
        isBindService = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            VersonIntentService.DownloadBinder binder = (VersonIntentService.DownloadBinder) iBinder;
            VersonIntentService service = binder.getService();
            service.setOnProgressListener(new VersonIntentService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    if (loadingTitle != null) {
                        // Progress is a fraction scaled to 0–100 and truncated, e.g. 0.375 gives
                        // 37/100 and bar value 37.
                        loadingTitle.setText("正在下载(" + (int) (progress * 100) + "/100)");
                        progressBar.setProgress((int) (progress * 100));
                    }
                    // 2.0 marks completion; the text above then reads 200/100 just before the
                    // dialog closes. Clearing the flag keeps repeated completion calls from
                    // unbinding twice.
                    if (progress == 2.0f) {
                        if (isBindService) {
                            context.unbindService(conn);
                            isBindService = false;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
}
