/*
 * Crops a bitmap to a centred circle for Glide and, when built with a width and colour, strokes a
 * ring just inside its edge. Glide calls transform, which hands off to circleCrop. circleCrop cuts
 * a centred square, paints it through a shader onto a pooled or new ARGB_8888 bitmap, then draws
 * the border. With the one-argument constructor, borderPaint stays null and borderWidth stays 0,
 * so no ring is drawn and the square spans the full shorter side.
 */
package app.image.transform;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} that crops {@link Bitmap}s to a circle, optionally drawing a border around it.
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private Paint borderPaint;
    private float borderWidth;

    public CircleBorderTransformation(Context context) {

    }

    /**
     * borderWidthDp is the border width in dp and borderColor the stroke colour. For example, 2 at
     * density 3.0 gives a 6 px stroke.
     */
    public CircleBorderTransformation(Context context, int borderWidthDp, int borderColor) {
        //得到像素密度
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;

        // Converts dp to pixels with the system display density, not the density of the passed
        // context.
        borderWidth = borderWidthDp * densityDpi;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the circle's size comes from the source alone.
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Shrinks the square by half the stroke width, truncated to int. For a 300x200 source with
        // a 6 px border: (int)(200 - 3) = 197, then x = 51 and y = 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        //原始图片取Bitmap
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        //每次从bitmapPool中取出新的Bitmap
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        //在Bitmap上画圆
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // The radius is pulled in by half the stroke because Paint centres a stroke on its
            // path; this keeps the ring inside the bitmap. With size 197: 98.5 - 3 = 95.5, so the
            // stroke spans 92.5 to 98.5.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }
}
