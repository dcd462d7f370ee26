/*
 * Glide transformation that centre-crops a bitmap to the requested output size and then rounds
 * only its top two corners. transform crops with TransformationUtils.centerCrop and passes the
 * result to roundCorners, which paints it through a shader onto a pooled or new ARGB_8888 bitmap.
 * The radius is fixed in pixels at construction and is also written into the disk cache key.
 */
package app.image.transform;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} that rounds the top corners of {@link Bitmap}s.
 */
public class TopRoundedTransformation extends BitmapTransformation {
    /**
     * Corner radius in pixels, already multiplied by the display density.
     */
    private float radius;
    public TopRoundedTransformation() {
        this(4);
    }
    /**
     * radiusDp is the corner radius in dp. The default 4 at density 2.0 gives 8 px.
     */
    public TopRoundedTransformation(int radiusDp) {
        //得到像素密度
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density: 8 dp at density 3.0 gives 24 px.
        radius = radiusDp * densityDpi;
    }
    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        //先按输出尺寸处理原图
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // roundCorners receives the cropped bitmap, so the result has exactly the output width and
        // height.
        return roundCorners(pool, bitmap);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        //每次从bitmapPool中取出新的Bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //在Bitmap上画圆角矩形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        // This call rounds all four corners; the next step squares the bottom two.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //底部设为直角
        RectF rectBefore = new RectF(0, radius, source.getWidth(), source.getHeight());
        canvas.drawRect(rectBefore, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Adding the radius to the class name gives transformations with different radii different
        // cache keys. CHARSET is the charset defined by Glide's Key.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
