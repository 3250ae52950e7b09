/*
 * Launches the system camera or image picker for an Activity and records where a captured photo
 * will be written. Photograph takes a .jpg target from createFile and stores its path and Uri in
 * static fields for the activity to read when the result with request code 0 arrives. It starts
 * the camera only when camera and storage-read permissions are both granted, otherwise it asks for
 * them through autoObtainCameraPermission. album opens the picker with request code 4.
 */
package com.pribezo.meteordog.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.Date;

public class CameraUtil {
    /**
     * Static, so the last target outlives this instance and is overwritten by each Photograph
     * call.
     */
    public static Uri uri_old;
    public static String cameraPath;
    Activity mActivity;
    String path;

    public CameraUtil(Activity activity) {
        this.mActivity = activity;
        // A separate .png name fixed at construction. It is not used for the photo file.
        path = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
    }

    //拍照
    public void Photograph() {
        File photo = null;
        if (mActivity != null) {
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // SDK_INT above M means API 24 and later, where file Uris in intents are refused, so
            // the target is shared as a FileProvider content Uri with read permission granted; API
            // 23 and below pass a plain file Uri.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photo = createFile();
                cameraPath = photo.getPath();
                uri_old = FileProvider.getUriForFile(mActivity, "com.pribezo.meteordog.fileProvider",
                        photo);//得到uri
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri_old);
                // On this branch the camera starts only when both permissions are already granted,
                // otherwise the permissions are requested.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        &&ContextCompat.checkSelfPermission(mActivity,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
                    //已有权限
                    mActivity.startActivityForResult(photoIntent, 0);
                } else {
                    // The permission request also uses code 0 and the camera is not opened here;
                    // the grant result arrives later in the activity.
                    autoObtainCameraPermission();
                }

            } else {
                photo = createFile();
                cameraPath = photo.getPath();
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
                    mActivity.startActivityForResult(photoIntent, 0);
                } else {
                    autoObtainCameraPermission();
                }
            }


        }


        //广播通知系统相机刷新，将从系统中查询到最新的照片，不需要可注释掉。
        try {
            // startActivityForResult returns without waiting, so this step and the broadcast run
            // before the camera result, when the file may not exist yet; insertImage errors are
            // caught and printed.
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                    cameraPath, photo.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + cameraPath)));
    }

    //打开系统相册
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The chosen image comes back to the activity's onActivityResult with request code 4.
        mActivity.startActivityForResult(intent, 4);
    }

    private File createFile() {
        File file;
        // Only a path is built and no file is created. Mounted external storage puts it at the
        // storage root, otherwise in the app cache directory, named with the current milliseconds
        // plus ".jpg".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            String filename = String.valueOf(new java.util.Date().getTime());
            file = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        } else {
            File cacheDir = mActivity.getCacheDir();
            String filename = String.valueOf(new java.util.Date().getTime());
            file = new File(cacheDir, filename + ".jpg");
        }

        return file;
    }
    private void autoObtainCameraPermission() {
        //动态申请摄像头和读取储存卡权限
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            // The rationale check is true once the user has denied camera access before, so the
            // toast shows only on a repeat request; both permissions are then requested together.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                Toast.makeText(mActivity, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }
}
