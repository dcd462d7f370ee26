// Stand-in for GlidePalette (com.github.florent37:glidepalette, not served): a Glide RequestListener
// that, when the image is ready, takes a swatch of its palette (androidx Palette) and paints it as
// the background of the given view, cross-fading from the old background when asked.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class GlidePalette<TranscodeType> implements RequestListener<TranscodeType> {
    private int profile;
    private boolean crossfade;
    private final List<View> backgrounds = new ArrayList<>();

    /** url is the key of the image the palette is taken from (the real library caches by it). */
    public static GlidePalette<Drawable> with(String url) {
        // The url is ignored in this stub, so each call gives a new listener with no cache and the
        // palette is made again on every load, unlike GlidePalette, which caches palettes by this
        // url.
        return new GlidePalette<>();
    }

    /** 0 vibrant, 1 vibrant dark, 2 vibrant light, 3 muted, 4 muted dark, 5 muted light. */
    public GlidePalette<TranscodeType> use(int paletteProfile) {
        this.profile = paletteProfile;
        return this;
    }

    public GlidePalette<TranscodeType> intoBackground(View view) {
        backgrounds.add(view);
        return this;
    }

    public GlidePalette<TranscodeType> crossfade(boolean crossfade) {
        this.crossfade = crossfade;
        return this;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<TranscodeType> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target,
                                   DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = toBitmap(resource);
        if (bitmap == null) return false;
        // The palette is generated synchronously on the calling thread here, while GlidePalette
        // generates it asynchronously.
        Palette palette = Palette.from(bitmap).generate();
        Palette.Swatch swatch;
        switch (profile) {
            case 0: swatch = palette.getVibrantSwatch(); break;
            case 1: swatch = palette.getDarkVibrantSwatch(); break;
            case 2: swatch = palette.getLightVibrantSwatch(); break;
            case 3: swatch = palette.getMutedSwatch(); break;
            case 4: swatch = palette.getDarkMutedSwatch(); break;
            default: swatch = palette.getLightMutedSwatch(); break;
        }
        if (swatch == null) swatch = palette.getDominantSwatch();
        if (swatch == null) return false;
        for (View view : backgrounds) {
            Drawable old = view.getBackground();
            ColorDrawable color = new ColorDrawable(swatch.getRgb());
            if (crossfade && old != null) {
                TransitionDrawable transition = new TransitionDrawable(new Drawable[]{old, color});
                view.setBackground(transition);
                transition.startTransition(300);
            } else {
                view.setBackground(color);
            }
        }
        return false;
    }

    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) return (Bitmap) resource;
        if (resource instanceof BitmapDrawable) return ((BitmapDrawable) resource).getBitmap();
        if (!(resource instanceof Drawable)) return null;
        Drawable drawable = (Drawable) resource;
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
