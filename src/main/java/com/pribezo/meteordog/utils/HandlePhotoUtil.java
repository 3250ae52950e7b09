/*
 * Turns a picture picked from the album into a file path and sends that file to the system crop
 * screen. getPicPath reads the picked URI by its kind (media or downloads document, plain content,
 * or file) and queries the media store through getImagePath where needed. cropPicked then names an
 * output file and calls cropPhoto for a square 480-pixel crop. Both handleImage entry points take
 * this same path, and the crop answers the activity with request code 2, its picture written to
 * the output file.
 */
package com.pribezo.meteordog.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Pictures picked from the album or taken with the camera: finding the file behind a picked
 * picture and cropping it (the crop answers with the given request code).
 */
public class HandlePhotoUtil {
    /**
     * The request code the activity's onActivityResult sees for crops of picked pictures.
     */
    private static final int CROP_REQUEST = 2;

    public static void cropPhoto(Activity activity, Uri uri, Uri outUri, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop screen read the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data off, the cropped picture goes only to the outUri given as EXTRA_OUTPUT.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void handleImageOnKitKat(Intent data, Activity activity) {
        cropPicked(getPicPath(data, activity), activity);
    }

    public static void handleImageBeforeKitKat(Intent data, Activity activity) {
        cropPicked(getPicPath(data, activity), activity);
    }

    private static void cropPicked(String path, Activity activity) {
        // A pick with no file path starts no crop.
        if (path != null) {
            // Each crop writes a new file named by the current time in milliseconds.
            File out = new File(SystemContant.sdRootPath, System.currentTimeMillis() + ".jpg");
            cropPhoto(activity, Uri.fromFile(new File(path)), Uri.fromFile(out), 1, 1, 480, 480, CROP_REQUEST);
        }
    }

    /**
     * The file path of the picture an album pick returned, or null when there is none.
     */
    public static String getPicPath(Intent data, Activity activity) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids carry a type prefix before the colon, and the part after it
                // is the _ID looked up among external images.
                return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{docId.split(":")[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: id already holds the file path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Otherwise the id must be a number appended to the public downloads URI, and
                    // any other id gives null.
                    return getImagePath(activity, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getImagePath(Activity activity, Uri uri, String selection, String[] args) {
        String path = null;
        // Reads the DATA column of the first row, and no cursor or no row gives null.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
