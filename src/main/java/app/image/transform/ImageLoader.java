/*
 * Static helpers that start Glide loads into an ImageView, each pairing a source (URL, bitmap or
 * resource id) with a shape and placeholder or error images. Every helper except getRoundedRequest
 * returns early when context is null and leaves the view untouched. getRoundedRequest instead
 * returns an unstarted RequestBuilder that the caller must finish with into(). The shaping is done
 * by Glide's RoundedCorners, GranularRoundedCorners and circle crop, or by
 * CircleBorderTransformation and TopRoundedTransformation from this package.
 */
package app.image.transform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.talvilio.sleep.R;

public class ImageLoader {

    /**
     * 加载按cr半径做部分圆角处理的网络图片。
     *
     * @param url     资源地址。
     * @param cr      cr半径。
     * @param resId   默认图资源id。
     */
    public static void loadCropped(Context context, String url, int cr, int resId,
                                   ImageView imgView) {
        if (context == null) return;
        RequestOptions option = new RequestOptions()
                .error(resId)
                .fallback(resId);
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii in
        // that order, so only the two top corners get radius cr, in pixels.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GranularRoundedCorners(cr, cr, 0, 0)).placeholder(resId);
        Glide.with(context).load(url)
                .apply(requestOptions).into(imgView);

    }

    /**
     * Has no null-context guard, so a null context reaches Glide.with directly.
     */
    public static RequestBuilder<Drawable> getRoundedRequest(Context context, Object url, int resId) {
        RequestOptions requestOptions = new RequestOptions().placeholder(resId).dontAnimate();
        // This value is in dp: TopRoundedTransformation multiplies it by display density, so 8
        // becomes 24 px at density 3.0.
        int cr = 8;
        return Glide.with(context).load(url).apply(requestOptions.transform(new TopRoundedTransformation(cr)));
    }

    public static void loadResourceNoCache(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        // Skipping both the disk and memory caches makes each call decode the resource afresh
        // instead of reusing a cached result.
        RequestOptions option = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).load(resId)
                .apply(option).into(imgView);
    }

    /**
     * 加载cr半径的圆角Bitmap图片。
     *
     * @param cr      cr半径。
     */
    public static void loadBitmapRounded(Context context, Bitmap bitMap, int cr, ImageView imgView) {

        if (context == null) return;
        RequestOptions option = new RequestOptions()
                .error(R.drawable.shape_corner_white)
                .fallback(R.drawable.shape_corner_white);
        // RoundedCorners rounds all four corners by cr pixels, and the placeholder shows while the
        // bitmap is being processed.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cr)).placeholder(R.drawable.shape_corner_white);

        Glide.with(context).load(bitMap)
                .apply(requestOptions).into(imgView);

    }

    /**
     * 加载圆角图片。
     *
     * @param url     资源地址。
     * @param cr      cr半径。
     * @param resId   默认图资源id。
     */
    public static void loadRounded(Context context, String url, int cr, int resId,
                                   ImageView imgView) {
        if (context == null) return;
        RequestOptions option = new RequestOptions()
                .error(resId)
                .fallback(resId);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cr)).placeholder(resId);
        Glide.with(context).load(url)
                .apply(requestOptions).into(imgView);

    }

    /**
     * 加载头像图片。
     */
    public static void loadHead(Context context, String url, ImageView imgView) {
        if (context == null) return;
        // Avatar load: a circle crop with neither disk nor memory caching, so each call fetches
        // the URL again. The same head icon is shown while loading and on error.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(context.getResources().getDrawable(R.mipmap.ic_head_icon))
                .placeholder(context.getResources().getDrawable(R.mipmap.ic_head_icon))
                .skipMemoryCache(true);
        Glide.with(context).load(url).apply(requestOptions).into(imgView);

    }

    /**
     * 加载cr半径的圆角图片。
     */
    public static void loadRoundedUrl(Context context, String url, int cr, ImageView imgView) {

        if (context == null) return;
        RequestOptions option = new RequestOptions()
                .error(R.drawable.shape_corner_white)
                .fallback(R.drawable.shape_corner_white);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cr)).placeholder(R.drawable.shape_corner_white);

        Glide.with(context)
                .load(url).apply(requestOptions).into(imgView);

    }

    /**
     * 加载带半透明白色边框的圆形资源图片。
     */
    public static void loadWithBorder(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        // Given in dp; CircleBorderTransformation converts it to pixels.
        int borderWidth = 2;
        Glide.with(context).load(resId).
                apply(new RequestOptions().transform(new CircleBorderTransformation(context, borderWidth, Color.parseColor("#ccffffff")))).into(imgView);
    }


    /**
     * 加载带半透明白色边框的圆形网络图片。
     */
    public static void loadWithBorderUrl(Context context, String url, ImageView imgView) {
        if (context == null) return;
        int borderWidth = 2;

        RequestOptions requestOptions = new RequestOptions().error(context.getResources().getDrawable(R.drawable.shape_corner_white))
                .placeholder(R.drawable.shape_corner_white).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The border transformation goes on the same options that already carry centerCrop and
        // DiskCacheStrategy.ALL. DiskCacheStrategy.ALL caches both the fetched data and the
        // transformed result.
        Glide.with(context).load(url).
                apply(requestOptions.transform(new CircleBorderTransformation(context, borderWidth, Color.parseColor("#ccffffff")))).into(imgView);

    }

    public static void loadUrl(Context context, String url, ImageView imgView) {
        if (context == null) return;
        // AUTOMATIC lets Glide choose what to cache for each kind of source, and dontAnimate shows
        // the image without a transition.
        RequestOptions requestOptions = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url).apply(requestOptions).into(imgView);
    }

    /**
     * 加载网络图片，使用resId作为默认图。
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imgView, int resId) {
        if (context == null) return;
        // The same resId serves as the placeholder while loading and as the image shown on error.
        RequestOptions requestOptions = new RequestOptions().error(resId);
        requestOptions = requestOptions.placeholder(resId);
        Glide.with(context).load(url).apply(requestOptions).into(imgView);

    }

    /**
     * 加载cr半径的圆角资源图片，以ic_empty作为默认图。
     */
    public static void loadEmptyRounded(Context context, int resId, int cr, ImageView imgView) {
        if (context == null) return;
        RequestOptions option = new RequestOptions()
                .error(R.mipmap.ic_empty)
                .fallback(R.mipmap.ic_empty);

        // The corners are rounded by cr pixels, and ic_empty is shown while the resource loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cr)).placeholder(R.mipmap.ic_empty);
        Glide.with(context).load(resId).apply(requestOptions).into(imgView);

    }

    public static void loadResource(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        // No options are given, so Glide's defaults apply, including any crop it derives from the
        // ImageView's scale type.
        Glide.with(context).load(resId).into(imgView);

    }

}
