/*
 * Static helpers that start Glide loads into ImageViews with different caching, cropping and
 * placeholder choices, plus one that takes a still frame from a video with MediaMetadataRetriever.
 * Most loaders return early on a null context, but loadThum and loadVideo do not, so their context
 * must be non-null. Glide.with(context) ties each request to that context's lifecycle.
 */
package com.melretia.onlinelibrary.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.melretia.onlinelibrary.R;

import java.io.IOException;
import java.util.HashMap;

public class GlideUtil {




    //获取视频缩略图
    public static Bitmap getVideoIcon(String videoPath) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // Takes the sync frame nearest to 10,000,000 microseconds, which is 10 seconds into the
        // video; the retriever is released in finally even when setDataSource throws.
        try {
            media.setDataSource(videoPath, new HashMap());
            return media.getFrameAtTime(10000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            media.release();
        }
    }

    //加载圆形图片
    public static void loadCircleImage(Context context, int iconId, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Memory and disk caching are both off, so every call decodes the resource again.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)

                .skipMemoryCache(true);
        Glide.with(context)
                .load(iconId)
                .apply(options)
                .into(imageView);
    }

    //根据url加载圆形图片
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The URL version keeps full disk and memory caching and shows the default user icon while
        // loading and when the load fails.
        BaseRequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.user_icon_default)
                .error(R.mipmap.user_icon_default)
                ;
        Glide.with(context)
                .load(url)
                .apply((RequestOptions) options)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, int width,ImageView imageView) {

    }
    public static void loadCircleImageWithStroke(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The circle and its 2 dp border, white at alpha 0xcc, come from GlideCircleWithBorder.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff"))))
                .into(imageView);
    }


    public static void loadCircleImageWithStroke(Context context, int imageId, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Uses the same border as the URL variant, but sets no centerCrop or disk cache strategy,
        // so Glide's defaults apply.
        Glide.with(context)
                .load(imageId)
                .apply(new RequestOptions()

                        .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff"))))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Uses Glide's default caching and shows no placeholder.
        Glide.with(context)
                .load(url)

                .into(imageView);
    }

    public static void loadImageCache(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);



        // asBitmap decodes a single static bitmap, so an animated GIF shows only its first frame.
        Glide.with(context)
                .asBitmap()
               .load(url)
                .apply(options )
                .into(imageView);
    }

    public static void loadLocalImage(Context context, int iconId, ImageView imageView) {
        if (context == null) {
            return;
        }

        Glide.with(context)
                .load(iconId)
                .into(imageView);
    }

      public static void loadThum(Context context, String url, ImageView imageView) {

        // Glide request options are mutable, so the calls below change this object in place even
        // though their return values are dropped.
        BaseRequestOptions options = new RequestOptions();

        // Decodes at 260x260 pixels and centre-crops to fill that size, which keeps thumbnails
        // small in memory.
        options.override(260,260);
        options .diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.ps_image_placeholder);


        Glide.with(context)
                .asBitmap()

                .load(url)
                .apply((RequestOptions) options)
                .into(imageView);
    }

    public static void loadVideo(Context context, String url, ImageView imageView) {

        // Set up exactly as in loadThum; only the method name differs.
        BaseRequestOptions options = new RequestOptions();

        options.override(260,260);
        options .diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.ps_image_placeholder);


         Glide.with(context)
                .asBitmap()


                .load(url)
                .apply((RequestOptions) options)
                .into(imageView);
    }

}
