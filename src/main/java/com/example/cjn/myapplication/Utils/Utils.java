/*
 * Static helpers used across screens: a 16-character random key, the channel and version read from
 * the package manager, a mobile-number check, today's date string, and Base64 JPEGs of the two
 * ID-card photos. The photo helpers read fixed file paths that another screen writes and
 * downsample with a two-pass BitmapFactory decode. They return an empty string when a file is
 * absent or will not decode, so callers must treat "" as no photo; the lookup helpers also fall
 * back to "" rather than throwing.
 */
package com.example.cjn.myapplication.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * 62 symbols; each key character is one of them, picked by index.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new Random();

    //身份证照片，相机页写入
    private static final String SFZ_Z = "/sdcard/at/sfz1.jpg";
    private static final String SFZ_F = "/sdcard/at/sfz2.jpg";
    //压缩后长边不超过
    private static final int MAX_SIDE = 1000;

    /**
     * A fresh key16: 16 random letters and digits.
     */
    public static String getRandomValue() {
        StringBuilder sb = new StringBuilder();
        // Always exactly 16 characters; nextInt(62) yields an index from 0 to 61, so every
        // position is a valid letter or digit.
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The channel: the manifest's application meta-data "CHANNEL".
     */
    public static String getFlavor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString is null when the manifest has no CHANNEL entry, and metaData is null with
            // no meta-data block; both cases fall through to "".
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogE.LogE("" + e);
        }
        return "";
    }

    /**
     * The app's versionName.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogE.LogE("" + e);
            return "";
        }
    }

    /**
     * A mainland mobile number: 11 digits, 1 then 3-9.
     */
    public static boolean isMobileNum(String mobiles) {
        // Example: "13800001101" passes (1, then 3, then nine digits); "12800001101" fails on the
        // second digit, a 12-digit number fails on length, and null gives false instead of
        // throwing.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String dataTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    //身份证正面，压缩后的base64
    public static String SFZZ_YS(Context context) {
        return YaSuo(SFZ_Z);
    }

    //身份证反面，压缩后的base64
    public static String SFZF_YS(Context context) {
        return YaSuo(SFZ_F);
    }

    /**
     * Decodes the photo scaled down (a power-of-two sample size that brings the long side to at
     * most about 1000 px), then JPEG, Base64 without line breaks. "" when there is no photo.
     */
    private static String YaSuo(String path) {
        if (!new File(path).exists()) {
            LogE.LogE("没有照片  " + path);
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        // Doubles until the long side divided by the factor is at most 1000; e.g. 4000x3000 tests
        // 4000, 2000, 1000, so the factor is 4 and the decode is about 1000x750.
        while (side / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            LogE.LogE("照片解码失败  " + path);
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The JPEG bytes are already in the stream, so the pixel memory is released here, before
        // the Base64 step.
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
