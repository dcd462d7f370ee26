package app.image.transform;

import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOOo.o0ooOOo;
import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOo.OooO0Oo.o000OOo;
import OooO0Oo.OooO0o.OooO00o.OooOOo.OooOOo.OooO0Oo.oo000o;
import OooO0Oo.OooO0o.OooO00o.OooOo0O.OooOOO0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.talvilio.sleep.R;

/**
 * Static load helpers. Each one that takes a context returns at once, loading nothing, when the
 * context is null.
 */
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
        OooOOO0_2 option = new OooOOO0_2()
                .OooOooO(resId)
                .Oooo000(resId);
        OooOOO0_2 requestOptions = OooOOO0_2.o0000OO(new oo000o(cr, cr, 0, 0)).o000OOo(resId);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url)
                .OooO00o(requestOptions).o000O0o(imgView);

    }

    /**
     * Returns the request without a target, so the caller must still load it into a view. There is
     * no null check on context here.
     */
    public static OooO0Oo.OooO0o.OooO00o.OooOOO0_2<Drawable> getRoundedRequest(Context context, Object url, int resId) {
        OooOOO0_2 requestOptions = new OooOOO0_2().o000OOo(resId).OooOoO0();
        // Corner radius in dp for TopRoundedTransformation. For example, 8 at density 3.0 gives 24
        // px.
        int cr = 8;
        return OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOO0(url).OooO00o(requestOptions.o0000(new TopRoundedTransformation(cr)));
    }

    public static void loadResourceNoCache(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        OooOOO0_2 option = OooOOO0_2.o0000Oo0().OooOo(o0ooOOo.OooO0O0).o0000Ooo(true);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOO(resId)
                .OooO00o(option).o000O0o(imgView);
    }

    /**
     * 加载cr半径的圆角Bitmap图片。
     *
     * @param cr      cr半径。
     */
    public static void loadBitmapRounded(Context context, Bitmap bitMap, int cr, ImageView imgView) {

        if (context == null) return;
        OooOOO0_2 option = new OooOOO0_2()
                .OooOooO(R.drawable.shape_corner_white)
                .Oooo000(R.drawable.shape_corner_white);
        OooOOO0_2 requestOptions = OooOOO0_2.o0000OO(new o000OOo(cr)).o000OOo(R.drawable.shape_corner_white);

        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOO0O(bitMap)
                .OooO00o(requestOptions).o000O0o(imgView);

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
        OooOOO0_2 option = new OooOOO0_2()
                .OooOooO(resId)
                .Oooo000(resId);
        OooOOO0_2 requestOptions = OooOOO0_2.o0000OO(new o000OOo(cr)).o000OOo(resId);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url)
                .OooO00o(requestOptions).o000O0o(imgView);

    }

    /**
     * 加载头像图片。
     */
    public static void loadHead(Context context, String url, ImageView imgView) {
        if (context == null) return;
        OooOOO0_2 requestOptions = OooOOO0_2.o0000Oo0()
                .OooOo(o0ooOOo.OooO0O0)
                .OooOooo(context.getResources().getDrawable(R.mipmap.ic_head_icon))
                .o000000(context.getResources().getDrawable(R.mipmap.ic_head_icon))
                .o0000Ooo(true);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url).OooO00o(requestOptions).o000O0o(imgView);

    }

    /**
     * 加载cr半径的圆角图片。
     */
    public static void loadRoundedUrl(Context context, String url, int cr, ImageView imgView) {

        if (context == null) return;
        OooOOO0_2 option = new OooOOO0_2()
                .OooOooO(R.drawable.shape_corner_white)
                .Oooo000(R.drawable.shape_corner_white);
        OooOOO0_2 requestOptions = OooOOO0_2.o0000OO(new o000OOo(cr)).o000OOo(R.drawable.shape_corner_white);

        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context)
                .OooOOoo(url).OooO00o(requestOptions).o000O0o(imgView);

    }

    /**
     * 加载带半透明白色边框的圆形资源图片。
     */
    public static void loadWithBorder(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        // Border width in dp, passed as CircleBorderTransformation's first int. The cc alpha makes
        // the white stroke about 80% opaque (204 / 255).
        int cr = 2;
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOO(resId).
                OooO00o(new OooOOO0_2().o0000(new CircleBorderTransformation(context, cr, Color.parseColor("#ccffffff")))).o000O0o(imgView);
    }


    /**
     * 加载带半透明白色边框的圆形网络图片。
     */
    public static void loadWithBorderUrl(Context context, String url, ImageView imgView) {
        if (context == null) return;
        // Same 2 dp border and colour as loadWithBorder, here for a URL source.
        int cr = 2;

        OooOOO0_2 requestOptions = new OooOOO0_2().OooOooo(context.getResources().getDrawable(R.drawable.shape_corner_white))
                .o000OOo(R.drawable.shape_corner_white).OooOO0o().OooOo(o0ooOOo.OooO00o);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url).
                OooO00o(requestOptions.o0000(new CircleBorderTransformation(context, cr, Color.parseColor("#ccffffff")))).o000O0o(imgView);

    }

    public static void loadUrl(Context context, String url, ImageView imgView) {
        if (context == null) return;
        OooOOO0_2 requestOptions = new OooOOO0_2().OooOoO0().OooOo(o0ooOOo.OooO0o0);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url).OooO00o(requestOptions).o000O0o(imgView);
    }

    /**
     * 加载网络图片，使用resId作为默认图。
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imgView, int resId) {
        if (context == null) return;
        OooOOO0_2 requestOptions = new OooOOO0_2().OooOooO(resId);
        requestOptions = requestOptions.o000OOo(resId);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOoo(url).OooO00o(requestOptions).o000O0o(imgView);

    }

    /**
     * 加载cr半径的圆角资源图片，以ic_empty作为默认图。
     */
    public static void loadEmptyRounded(Context context, int resId, int cr, ImageView imgView) {
        if (context == null) return;
        OooOOO0_2 option = new OooOOO0_2()
                .OooOooO(R.mipmap.ic_empty)
                .Oooo000(R.mipmap.ic_empty);

        OooOOO0_2 requestOptions = OooOOO0_2.o0000OO(new o000OOo(cr)).o000OOo(R.mipmap.ic_empty);
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOO(resId).OooO00o(requestOptions).o000O0o(imgView);

    }

    public static void loadResource(Context context, int resId, ImageView imgView) {
        if (context == null) return;
        OooO0Oo.OooO0o.OooO00o.OooO0O0.OooOooO(context).OooOOO(resId).o000O0o(imgView);

    }

}
