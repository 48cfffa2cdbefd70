/*
 * Glide transformation that draws the incoming bitmap into a bitmap of the same size with rounded
 * corners.
 */
package com.example.cjn.myapplication.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners, the radius given in dp. Callers put a
 * CenterCrop before it, so the image keeps its size.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.example.cjn.myapplication.Utils.GlideRoundTransform";

    private float radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels by screen density; for example, 5 dp at density 3.0 gives a 15 px
        // radius.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output has the input's size rather than outWidth by outHeight, and the pool may
        // return a reused bitmap.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints source pixels at their own coordinates. Areas outside the
        // rounded rectangle stay transparent, which is why alpha is enabled above.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes the radius, so images rounded with different radii are cached
        // separately.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equality by radius alone makes two instances with the same pixel radius count as the
        // same transformation.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
