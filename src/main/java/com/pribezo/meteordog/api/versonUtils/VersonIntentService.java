/*
 * Binding starts a worker thread that copies the response at the bound URL into a file in external
 * storage. The binder is returned at once, so the download runs while the client fetches the
 * service and sets its listener. Reports made before the listener is set are lost. Every report is
 * posted to the main looper, where onProgressListener is read. The install intent depends on the
 * done flag, which is set only after a full copy with a 2xx status.
 */
package com.pribezo.meteordog.api.versonUtils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pribezo.meteordog.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包. Bound by VersonUtils with the "download_url" extra: binding starts the download
 * of that URL to lxg.apk in external storage; the listener gets the fraction done (0..1) on the
 * main thread, then 2.0 when the download is over, after which a finished file is handed to the
 * package installer.
 */
public class VersonIntentService extends Service {

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even though download
     * runs on the worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read only inside posted runnables. A report whose runnable runs while this is null is
     * dropped.
     */
    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public class DownloadBinder extends Binder {
        public VersonIntentService getService() {
            return VersonIntentService.this;
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Read once per bind, and each onBind call starts its own download thread.
        final String url = intent.getStringExtra("download_url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        return new DownloadBinder();
    }

    private void download(String url) {
        File file = new File(Environment.getExternalStorageDirectory(), "lxg.apk");
        // Stays false on any exception or non-2xx status, which stops the install step.
        boolean done = false;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            FileOutputStream out = null;
            try {
                // contentLength is -1 when the server sends no length. Then total > 0 fails, and
                // only the final 2.0 report is sent.
                long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long read = 0;
                // Starts at -1 so the first chunk always reports. With total 1,000,000, the first
                // 8192 bytes give 819200 / 1,000,000 = 0, which differs from -1, so 0.008192 is
                // sent. At 16384 bytes the percentage becomes 1 and the next report goes out.
                int percent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Reported only when the whole percentage changes.
                    if (total > 0 && (int) (read * 100 / total) != percent) {
                        percent = (int) (read * 100 / total);
                        report(read / (float) total);
                    }
                }
                out.close();
                in.close();
                // The body has already been written to the file even for an error status. This
                // flag only decides whether it is installed.
                done = response.isSuccessful();
            } finally {
                // Runs on success and on failure alike. A second close of an already closed
                // FileOutputStream has no effect.
                response.body().close();
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            // Covers network, I/O and URL errors. done stays false, so nothing is installed.
            LogUtils.e("VersonIntentService", "download failed: " + e);
        }
        // Sent after every download, whatever the outcome. It lies outside 0..1, so a listener can
        // tell the end apart from a progress fraction.
        report(2.0f);
        if (done) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Required because startActivity is called from a Service context, not an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }

    private void report(final float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(progress);
                }
            }
        });
    }
}
