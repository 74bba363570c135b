package com.fennono.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ThumbnailUtil {

    public static final String TAG = "ThumbnailUtil";

    /**
     * Decode a thumbnail of the given size from the picture at the given path.
     *
     * @param filePath an absolute path to a given picture file
     * @param width    width of the thumbnail
     * @param height   height of the thumbnail
     * @return A bitmap object or null
     */
    public static Bitmap decodeThumbnail(String filePath,
                                         int width,
                                         int height) {
        if (filePath == null) return null;

        int targetWidth = (width > 0 ? width : 1);
        int targetHeight = (height > 0 ? height : 1);

        Bitmap result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Only decode image bounds.
            options.inJustDecodeBounds = true;
            result = BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;

            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;

            int widthFactor = actualWidth / targetWidth;
            int heightFactor = actualHeight / targetHeight;
            int factor = (widthFactor < heightFactor) ? widthFactor : heightFactor;
            options.inSampleSize = (factor > 0) ? factor : 1;

            result = BitmapFactory.decodeFile(filePath, options);

            result = ThumbnailUtils.extractThumbnail(result, targetWidth, targetHeight,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Decode a thumbnail of the given size from the given picture file.
     *
     * @param file   a given picture file
     * @param width  width of the thumbnail
     * @param height height of the thumbnail
     * @return A bitmap object or null
     */
    public static Bitmap decodeThumbnail(File file,
                                         int width,
                                         int height) {
        if (file == null || !file.isFile()) return null;

        return decodeThumbnail(file.getAbsolutePath(), width, height);
    }

    /**
     * create video thumbnail with the given size.
     *
     * @param filePath an absolute path to a given video file
     * @param width    width of the thumbnail
     * @param height   height of the thumbnail
     * @param kind     one of MediaStore.Images.Thumbnails.MINI_KIND or MediaStore.Images.Thumbnails.MICRO_KIND
     * @return A bitmap object or null
     */
    public static Bitmap createVideoThumbnail(String filePath,
                                              int width,
                                              int height,
                                              int kind) {
        if (filePath == null) return null;

        int targetWidth = (width > 0 ? width : 1);
        int targetHeight = (height > 0 ? height : 1);

        Bitmap result = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        result = ThumbnailUtils.extractThumbnail(result, targetWidth, targetHeight,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return result;
    }

    /**
     * create video thumbnail with the given size.
     *
     * @param file   a given video file
     * @param width  width of the thumbnail
     * @param height height of the thumbnail
     * @param kind   one of MediaStore.Images.Thumbnails.MINI_KIND or MediaStore.Images.Thumbnails.MICRO_KIND
     * @return A bitmap object or null
     */
    public static Bitmap createVideoThumbnail(File file,
                                              int width,
                                              int height,
                                              int kind) {
        if (file == null || !file.isFile()) return null;

        return createVideoThumbnail(file.getAbsolutePath(), width, height, kind);
    }

    public static void copyStream(InputStream is,
                                  OutputStream os) throws IOException {
        int bytesRead = 0;
        byte[] buffer = new byte[1024];
        while ((bytesRead = is.read(buffer, 0, 1024)) != -1) {
            os.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Copy the source file to the destination file.
     */
    public static void copyFile(String src, String dst) {
        if (src == null || dst == null) return;

        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            copyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save the bitmap to the given file.
     *
     * @param bitmap Save the bitmap in PNG format with 100% quality.
     */
    public static void saveBitmap(Bitmap bitmap,
                                  String path) {
        if (bitmap == null || path == null) return;

        try {
            OutputStream os = new FileOutputStream(path);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                os.flush();
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveScaledBitmap(Bitmap bitmap,
                                        String path,
                                        int newWidth,
                                        int newHeight) {
        if (bitmap == null || path == null || newWidth <= 0 || newHeight <= 0) return;

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, false);
        bitmap.recycle();

        saveBitmap(newBitmap, path);
    }
}
