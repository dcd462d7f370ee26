package app.image.transform;

import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOOo.o0000oo.OooO_2;
import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOo.OooO0Oo.OooOOO0_2;
import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOo.OooO0Oo.o000000O;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link OooOOO0_2} that rounds the top corners of {@link Bitmap}s.
 */
public class TopRoundedTransformation extends OooOOO0_2 {
    private static float radius;
    public TopRoundedTransformation() {
        this(4);
    }
    /**
     * degrees is the corner radius in dp. The default 4 at density 2.0 gives 8 px.
     */
    public TopRoundedTransformation(int degrees) {
        //得到像素密度
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;
        radius = degrees * densityDpi;
    }
    @Override
    public Bitmap transform(@NonNull OooO_2 pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        //先按输出尺寸处理原图
        Bitmap bitmap = o000000O.OooO0O0(pool, toTransform, outWidth, outHeight);
        // The bitmap is sized to outWidth by outHeight first, so the radius applies to the output
        // size, not the source size.
        return roundCorners(pool, bitmap);
    }

    private static Bitmap roundCorners(OooO_2 pool, Bitmap source) {
        if (source == null) return null;

        //每次从bitmapPool中取出新的Bitmap
        Bitmap result = pool.OooO0o(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //在Bitmap上画圆角矩形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //底部设为直角
        RectF rectBefore = new RectF(0, 100, source.getWidth(), source.getHeight());
        canvas.drawRect(rectBefore, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
