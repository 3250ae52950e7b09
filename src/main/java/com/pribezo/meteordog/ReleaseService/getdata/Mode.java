/*
 * Loads images from MediaStore and groups them by year-month. dataSuccess starts an
 * ImageDataSource load, and for each delivered cursor getdata walks the rows, skips files no
 * longer on disk and files each picture under its month label, creating groups in the order they
 * first appear. Each group's list is then reversed and passed to GetDataSuccess. Constructing a
 * Mode queries MediaStore, so MyApplication.mContext must already be set.
 */
package com.pribezo.meteordog.ReleaseService.getdata;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.pribezo.meteordog.ReleaseService.bean.PicBean;
import com.pribezo.meteordog.ReleaseService.bean.PictureBean;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Groups existing MediaStore images into one PicBean per year-month. picBeans and times are rebuilt
 * for every cursor the loader delivers.
 */
public class Mode {
    private List<List<PictureBean>> data = new ArrayList<>();
    private List<PicBean> picBeans = new ArrayList<>();
    ContentResolver contentResolver = MyApplication.mContext.getContentResolver();
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Cursor cursor = contentResolver.query(uri, null, null, null, null);

    {
        // Instance initializers run in textual order, so this closes the cursor queried just
        // above; getdata reads the loader's cursor instead.
        if (cursor != null) {
            cursor.close();
        }
    }
    private Calendar cal = Calendar.getInstance();

    private List<String> times = new ArrayList<>();
    int i = 0;

    public void dataSuccess(final GetDataSuccess getDataSuccess, final FragmentActivity fragmentActivity) {
        ImageDataSource imageDataSource = new ImageDataSource(fragmentActivity);
        imageDataSource.getImageLoader(new ImageDataSource.OnImagesLoadedListener() {
            @Override
            public void onImagesLoaded(Cursor cursor) {
                // Reset before each read so that a second cursor delivery does not add to the
                // earlier groups; Mode.this.i names the field from inside the listener.
                picBeans = new ArrayList<>();
                times = new ArrayList<>();
                Mode.this.i = 0;
                getdata(cursor);
                LogUtils.i("aaa", "picbeans---" + picBeans.size());
                // Reverses the order of pictures inside each month relative to the cursor; the
                // order of the months stays as built.
                for (int i = 0; i < picBeans.size(); i++) {
                    Collections.reverse(picBeans.get(i).getPicbean());
                }
                // Also runs after a null or empty cursor, which only showed a toast, and then
                // delivers an empty list.
                getDataSuccess.getDataSuccess(picBeans);
            }
        });
    }

    private void getdata(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int columnIndexOrThrow = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.getString(columnIndexOrThrow);
                long data = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                // DATE_ADDED is in seconds since the epoch, while Date expects milliseconds.
                String time = getTimeInfo(data * 1000);

                File file = new File(path);
                if (file.exists()) {
                    // only months that actually have an existing picture get a group
                    boolean isTime = addTime(time);
                    PictureBean bean = new PictureBean();
                    bean.setDate(time);
                    bean.setPath(path);
                    // addTime returns true only for the first picture of a month, which starts a
                    // new group; later pictures are appended to the group found by its label,
                    // which exists because the label and its group are added in the same pass.
                    if (!isTime) {
                        PicBean picBean = getPicBean(time);
                        if (picBean != null) {
                            picBean.getPicbean().add(bean);
                        }
                    } else {
                        PicBean pics = new PicBean();
                        ArrayList<PictureBean> picdata = new ArrayList<>();
                        pics.setDate(time);
                        picdata.add(bean);
                        pics.setPicbean(picdata);
                        picBeans.add(pics);
                    }
                }
            }
            // The loader's cursor is closed here, so it cannot be read again after delivery.
            cursor.close();
        } else {
            Toast.makeText(MyApplication.mContext, "没有扫描到图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats a millisecond time as "<year> 年<month> 月" in the default time zone; Calendar.MONTH
     * is 0-based, so 0 becomes 1, and months are not zero-padded.
     */
    public String getTimeInfo(long time) {
        String[] times = new String[3];
        String t;
        Date date = new Date(time);

        cal.setTime(date);
        times[0] = cal.get(Calendar.YEAR) + "";
        times[1] = cal.get(Calendar.MONTH) + 1 + "";
        times[2] = cal.get(Calendar.DAY_OF_MONTH) + "";
        t = times[0] + " 年" + times[1] + " 月";
        return t;
    }


    /**
     * Records a month label and returns true the first time it is seen, false afterwards; i counts
     * the labels recorded since the last reset.
     */
    private boolean addTime(String timeType) {
        boolean isAdd = true;
        if (times.contains(timeType)) {
            isAdd = false;
        } else {
            times.add(timeType);
            i++;
            isAdd = true;
        }
        return isAdd;
    }

    /**
     * Linear search for the first group whose label equals time exactly; returns null when none
     * does.
     */
    private PicBean getPicBean(String time) {
        PicBean picBean = null;
        for (PicBean bean : picBeans) {
            if (bean.getDate().equals(time)) {
                picBean = bean;
                break;
            }
        }
        return picBean;
    }

    /**
     * Asks the media scanner to rescan the external storage root, through
     * MediaScannerConnection.scanFile on API 17 and later, otherwise through a media-mounted
     * broadcast to the media provider's scanner receiver; any exception is only logged.
     */
    private void allScanBeforeSearchRes() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String[] paths = new String[]{Environment.getExternalStorageDirectory().toString()};
                MediaScannerConnection.scanFile(MyApplication.mContext, paths, null, null);
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                intent.setClassName("com.android.providers.media",
                        "com.android.providers.media.MediaScannerReceiver");
                intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                MyApplication.mContext.sendBroadcast(intent);
            }
        } catch (Exception ex) {
            LogUtils.i("---", "eee--" + ex);
        }
    }
}
