/*
 * A Glide bitmap transformation that cuts a centred square from the image, paints it as a circle
 * and, if a border was configured, strokes a ring on top. The constructor without border arguments
 * leaves the paint null and the width zero, so no ring is drawn. The disk cache key includes width
 * and colour, so results with different borders are cached apart.
 */
package com.melretia.onlinelibrary.glide;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.security.MessageDigest;

public class GlideCircleWithBorder extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;

    // 不绘制边框
    public GlideCircleWithBorder(Context context) {
    }

    /**
     * @param borderWidth 边框的宽度.
     * @param borderColor 边框的颜色.
     */
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Border width is given in dp and scaled by the system display density; for example, 2 at
        // density 3 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        float borderWidth = mBorderWidth != 0 ? mBorderWidth : 0;
        // The side shrinks by half the border width; for example, a 300x200 source with a 6 px
        // border gives size 197, x 51 and y 1, which cuts the centre.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // A stroke is centred on its path, so the ring radius is reduced by half the width to keep
        // it inside the bitmap; with r 98.5 and width 6 it covers 92.5 to 98.5.
        if (null != mBorderPaint)
            canvas.drawCircle(r, r, r - borderWidth / 2, mBorderPaint);

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output size depends only on the source and the
        // border.
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + mBorderWidth
                + (mBorderPaint == null ? "" : mBorderPaint.getColor())).getBytes(CHARSET));
    }
}
