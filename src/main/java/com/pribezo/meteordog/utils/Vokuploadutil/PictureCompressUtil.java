package com.pribezo.meteordog.utils.Vokuploadutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a JPEG copy of a picture at the given quality (0-100) into a temporary file and returns
 * its path; the uploader deletes that copy when the upload ends. A file that is no picture
 * throws, so nothing is uploaded.
 */
public class PictureCompressUtil {
    public static String compressImage(String filePath, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IOException("not a picture: " + filePath);
        }
        File out = File.createTempFile("compress", ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out.getPath();
    }
}
