/*
 * Decodes images at reduced size, compresses them to JPEG, draws a text watermark, and maps image
 * Uris to file paths. Decoding always reads bounds first and then picks a power-free sample size
 * from calculateInSampleSize before the full decode. The two watermark methods share one layout:
 * text drawn inside the image when it fits, otherwise a transparent strip carrying the text is
 * laid over the bottom of a canvas widened to the strip. queryDataPath and getPathFromUri serve
 * ImagePicker when it names crop output and reports gallery picks.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Captured at class load; getPathFromUri builds its file-Uri prefix from it.
     */
    private static final String sdcardRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * 计算bitmap压缩
     *
     * @param reqWidth  图片宽度
     * @param reqHeight 图片高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options opt, int reqWidth, int reqHeight) {
        // Takes the smaller of the rounded height and width ratios, so the decoded image stays at
        // least about as large as requested on one side.
        int height = opt.outHeight;
        int width = opt.outWidth;
        int inSampleSize = 1;
        // An image already within both limits keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            float heightRatio = Math.round((float) height / (float) reqHeight);
            float widthRatio = Math.round((float) width / (float) reqWidth);
            // Example: 3000x4000 against 900x900 gives round(4.44)=4 and round(3.33)=3, so 3 is
            // chosen and the decode is about 1000x1333.
            inSampleSize = heightRatio < widthRatio ? (int) heightRatio : (int) widthRatio;
        }
        return inSampleSize;
    }

    //bitmap==null 或者bitmap太大没办法解析出来。
    private static Bitmap decodeSampledFile(File file, int maxbuf) {
        // Returns null when the file cannot be opened or read, or when decoding yields nothing.
        BitmapFactory.Options opts;
        FileInputStream inputStream;
        Bitmap bitmap = null;

        opts = new BitmapFactory.Options();
        // First pass reads only width and height into opts, without allocating pixels.
        opts.inJustDecodeBounds = true;
        try {
            inputStream = new FileInputStream(file);
            BitmapFactory.decodeFileDescriptor(inputStream.getFD(), null, opts);
            inputStream.close();
        } catch (FileNotFoundException e) {
            return bitmap;
        } catch (IOException e) {
            return bitmap;
        }

        // The bounds read above fit the sample size to maxbuf on each side.
        opts.inJustDecodeBounds = false;
        // Because ratios are rounded, a 1300-wide image stays 1300 wide (1300/900 rounds to 1).
        opts.inSampleSize = calculateInSampleSize(opts, maxbuf, maxbuf);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeFileDescriptor(inputStream.getFD(), null, opts);
            inputStream.close();
        } catch (FileNotFoundException e) {
            bitmap = null;
        } catch (IOException e) {
            bitmap = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Bounds pass then full pass against a 480x800 box; a 1080x1920 image gives round(2.25)=2 and
     * round(2.4)=2, so it decodes at 540x960.
     */
    public static Bitmap loadScaledBitmap(String path) {

        //只解析图片边沿，获取宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uses the activity's managed query on the MediaStore DATA column; a Uri without that column
     * makes getColumnIndexOrThrow throw.
     */
    static String queryDataPath(Activity activity, Uri uri) {
        final String[] handle = new String[]{
                MediaStore.Images.Media.DATA};

        // Query the MediaStore
        Cursor cursor = activity.managedQuery(uri, handle, null, null, null);

        if (cursor != null) {
            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read.
            if ((cursor.getCount() > 0)
                    && (cursor.moveToFirst())) {
                String path = cursor.getString(pathIndex);
                return path;
            }
        }
        // Empty string rather than null when nothing is found, so callers see blank text.
        return "";
    }

    /**
     * Only handles file Uris under the external storage root or /mnt/sdcard; every other Uri
     * returns null.
     */
    static String getPathFromUri(Uri uri) {
        String imagePath = null;
        // Percent-escapes are decoded first, so names with spaces match the prefixes.
        String uriString = Uri.decode(uri.toString());

        String pre1 = "file://" + sdcardRoot + File.separator;
        String pre2 = "file:///mnt/sdcard" + File.separator;
        if (uriString.startsWith(pre1)) {
            imagePath = Environment.getExternalStorageDirectory().getPath() +
                    File.separator + uriString.substring(pre1.length());
        } else if (uriString.startsWith(pre2)) {
            imagePath = Environment.getExternalStorageDirectory().getPath() +
                    File.separator + uriString.substring(pre2.length());
        }
        return imagePath;
    }


    /**
     * Returns false if the source cannot be decoded or the output cannot be written; true does not
     * guarantee the 150 KB limit was reached.
     */
    public static boolean compressToFile(String srcpath, String outputfile) {
        int quality = 50;

        Bitmap bitmap = loadScaledBitmap(srcpath);
        if (bitmap == null) {
            return false;
        }
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(outputfile);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Each pass reopens the stream, truncating the file, so file.length reflects only the
            // latest attempt.
            fos = new FileOutputStream(outputfile);
            // 重复写入直到文件非空且不超过150KB
            while (quality >= 0 && (file.length() == 0 || file.length() > 150 * 1024)) {
                fos.close();
                fos = new FileOutputStream(outputfile);
                // Quality falls by one per pass: 50, then 49 if the result is over 150 KB, and so
                // on down to 0, after which the loop stops whatever the size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality--, fos);
                AppLogger.logDebug("file.length()------>" + file.length());

            }
            AppLogger.logDebug("file.length()  end------>" + file.length());

        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Recycled on every path after decoding, so the bitmap must not be reused by callers.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * Decodes image capped near 900 px a side, stamps wmText in paint color and alpha, and writes
     * JPEG quality 50 to path; returns true only when compress succeeds.
     */
    public static boolean saveTextWatermark(String image, String path, String wmText,
                                            int color, int alpha, int mkFilter, boolean underLine, DisplayMetrics dm) {
        boolean result = false;

        // 源图片
        File file = new File(image);
        //调用解析方法
        Bitmap src = decodeSampledFile(file, 900);

        // An unreadable or undecodable source returns false before any file is touched.
        if (null == src) {
            return false;
        }
        //原图片宽高
        int w = src.getWidth();
        int h = src.getHeight();
        //水印字体大小 TypedValue.COMPLEX_UNIT_SP 文字大小单位：2 像素：0
        int mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        // Example: width 1200 gets 24sp, 2000 gets 36sp, 80 gets 10sp, and 1000 keeps 16sp.
        if (w >= 1080 && w < 1920) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, dm);
        } else if (w >= 1920) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, dm);
        } else if (w < 100) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm);
        }
        //创建绘制工具
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
        mPaint.setTextSize(mkFontSize);
        mPaint.setFakeBoldText(true);
        mPaint.setAntiAlias(true);
        mPaint.setUnderlineText(underLine);
        // The white shadow is offset 5 px right and down, so the text needs that much spare room.
        mPaint.setShadowLayer(1.5f, 5, 5, Color.WHITE);

        Rect mTextBound = new Rect();
        // Empty or null text leaves the bounds at zero, so the fits branch is taken.
        if (!TextUtils.isEmpty(wmText)) {
            mPaint.getTextBounds(wmText, 0, wmText.length(), mTextBound);
        }

        // resultBitmap 画布
        Bitmap resultBitmap;
        Bitmap waterTextBitmap = null;

        // Text narrower and shorter than the image is drawn straight onto a copy of it.
        if (mTextBound.width() < w && mTextBound.height() < h) {
            resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        } else {
            // horizontal space 10
            // bottom space 30
            AppLogger.logDebug("mTextBound width: %s height :%s", mTextBound.width(), mTextBound.height());
            // Strip is 10 px wider and 30 px taller than the text and starts fully transparent.
            waterTextBitmap = Bitmap.createBitmap(mTextBound.width() + 10, mTextBound.height() + 30, Bitmap.Config.ARGB_8888);
            waterTextBitmap.eraseColor(0);
            //绘制一张水印图
            Canvas textCans = new Canvas(waterTextBitmap);
            // Baseline sits half the text height above the strip bottom.
            textCans.drawText(wmText, 0, waterTextBitmap.getHeight() - mTextBound.height() / 2, mPaint);
            // The canvas takes the strip width and the image height; when the strip is narrower,
            // centering the source crops its sides.
            resultBitmap = Bitmap.createBitmap(waterTextBitmap.getWidth(), h, Bitmap.Config.RGB_565);
        }

        AppLogger.logDebug("bitmap by result width: %s height: %s", resultBitmap.getWidth(), resultBitmap.getHeight());
        //创建一个画布，绘制在resultBitmap
        Canvas cans = new Canvas(resultBitmap);

        // The source is centered horizontally and the strip placed against the bottom edge.
        if (waterTextBitmap != null) {
            //绘制底图
            cans.drawBitmap(src,
                    resultBitmap.getWidth() / 2 - src.getWidth() / 2, 0, null);
            cans.drawBitmap(waterTextBitmap, 0, h - waterTextBitmap.getHeight(), null);
        } else {
            //绘制底图
            cans.drawBitmap(src, 0, 0, null);
            //绘制一张水印图
            cans.drawText(wmText, src.getWidth() / 2 - mTextBound.width() / 2,
                    src.getHeight() - mTextBound.height(), mPaint);
        }

        FileOutputStream fos = null;
        File twf = null;
        try {
            //图片保存路径
            File f = new File(ImagePicker.portraitDir);
            // The directory created is always portraitDir, whatever directory path names.
            if (!f.exists()) {
                f.mkdirs();
            }

            twf = new File(path);
            // An existing file at path is replaced.
            if (twf.exists()) {
                twf.delete();
            }
            twf.createNewFile();
            fos = new FileOutputStream(path);
            // A false from compress returns early; the finally block still recycles the bitmaps
            // and closes the stream.
            if (!resultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                return false;
            }
        } catch (Exception e) {
            AppLogger.logDebug("file compress by mark() %s",e.getMessage());
            return false;
        } finally {
            //回收
            src.recycle();
            resultBitmap.recycle();
            if (waterTextBitmap != null) {
                waterTextBitmap.recycle();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        result = true;

        return result;
    }

    /**
     * Same layout and output as saveTextWatermark; only the font-size tiers differ.
     */
    public static boolean saveTextWatermarkScaled(String image, String path, String wmText,
                                                  int color, int alpha, int mkFilter, boolean underLine, DisplayMetrics dm) {
        boolean result = false;

        // 源图片
        File file = new File(image);
        //调用解析方法
        Bitmap src = decodeSampledFile(file, 900);

        if (null == src) {
            return false;
        }
        //原图片宽高
        int w = src.getWidth();
        int h = src.getHeight();
        AppLogger.logDebug("w---------->" + w);
        //得到目标水印字体尺寸因子
        int mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        // Every width matches one branch, so widths below 1080 get 10sp here rather than 16sp, for
        // example 1000 px gives 10sp.
        if (w >= 1080 && w < 1920) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, dm);
        } else if (w >= 1920) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, dm);
        } else if (w >= 100 && w < 1080) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm);
        } else if (w < 100) {
            mkFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm);
        }
        //创建绘制工具
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
        mPaint.setTextSize(mkFontSize);
        mPaint.setFakeBoldText(true);
        mPaint.setAntiAlias(true);
        mPaint.setUnderlineText(underLine);
        mPaint.setShadowLayer(1.5f, 5, 5, Color.WHITE);

        Rect mTextBound = new Rect();
        if (!TextUtils.isEmpty(wmText)) {
            mPaint.getTextBounds(wmText, 0, wmText.length(), mTextBound);
        }

        // resultBitmap 画布
        Bitmap resultBitmap;
        Bitmap waterTextBitmap = null;

        // From here on the canvas, strip and drawing steps match saveTextWatermark exactly.
        if (mTextBound.width() < w && mTextBound.height() < h) {
            resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        } else {
            // horizontal space 10
            // bottom space 30
            AppLogger.logDebug("mTextBound width: %s height :%s", mTextBound.width(), mTextBound.height());
            waterTextBitmap = Bitmap.createBitmap(mTextBound.width() + 10, mTextBound.height() + 30, Bitmap.Config.ARGB_8888);
            waterTextBitmap.eraseColor(0);
            //绘制一张水印图
            Canvas textCans = new Canvas(waterTextBitmap);
            textCans.drawText(wmText, 0, waterTextBitmap.getHeight() - mTextBound.height() / 2, mPaint);
            resultBitmap = Bitmap.createBitmap(waterTextBitmap.getWidth(), h, Bitmap.Config.RGB_565);
        }

        AppLogger.logDebug("bitmap by result width: %s height: %s", resultBitmap.getWidth(), resultBitmap.getHeight());
        //创建一个画布，绘制在resultBitmap
        Canvas cans = new Canvas(resultBitmap);

        if (waterTextBitmap != null) {
            //绘制底图
            cans.drawBitmap(src,
                    resultBitmap.getWidth() / 2 - src.getWidth() / 2, 0, null);
            cans.drawBitmap(waterTextBitmap, 0, h - waterTextBitmap.getHeight(), null);
        } else {
            //绘制底图
            cans.drawBitmap(src, 0, 0, null);
            //绘制一张水印图
            cans.drawText(wmText, src.getWidth() / 2 - mTextBound.width() / 2,
                    src.getHeight() - mTextBound.height(), mPaint);
        }

        FileOutputStream fos = null;
        File twf = null;
        try {
            //图片保存路径
            File f = new File(ImagePicker.portraitDir);
            if (!f.exists()) {
                f.mkdirs();
            }

            twf = new File(path);
            if (twf.exists()) {
                twf.delete();
            }
            twf.createNewFile();
            fos = new FileOutputStream(path);
            // JPEG quality 50 drops the alpha of the strip because the canvas is RGB_565.
            if (!resultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                return false;
            }
        } catch (Exception e) {
            AppLogger.logDebug("file compress by mark() %s", e.getMessage());
            return false;
        } finally {
            //回收
            src.recycle();
            resultBitmap.recycle();
            if (waterTextBitmap != null) {
                waterTextBitmap.recycle();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        result = true;

        return result;
    }


}
