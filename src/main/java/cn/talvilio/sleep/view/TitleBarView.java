package cn.talvilio.sleep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.databinding.HeaderBarBaseBinding;

/**
 * The screens' own title bar: header_bar_base with a left button, a title and a right text button.
 * The left slot shows a back arrow until a screen sets another drawable; the right slot shows only
 * once a screen sets its text.
 */
public class TitleBarView extends RelativeLayout {

    /** Receives the clicks on the left and the right button. */
    public interface TitleBarClickListener {
        void leftClick();

        void rightClick();
    }

    /** The same two clicks, under the name some screens implement. */
    public interface OnTitleBarClickListener extends TitleBarClickListener {
    }

    private final HeaderBarBaseBinding binding;

    private TitleBarClickListener listener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HeaderBarBaseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivLeft.setImageResource(R.mipmap.ic_back_black_chat);
        binding.tvRight.setVisibility(GONE);
        binding.ivRight.setVisibility(GONE);
        binding.layoutLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.leftClick();
            }
        });
        binding.layoutRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightClick();
            }
        });
    }

    public void setTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /** @param color a colour resource or a colour value */
    public void setTitleTextColor(int color) {
        binding.tvTitle.setTextColor(resolveColor(color));
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        binding.ivLeft.setImageResource(resId);
        binding.ivLeft.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(VISIBLE);
    }

    /** @param color a colour resource or a colour value */
    public void setRightTextColor(int color) {
        binding.tvRight.setTextColor(resolveColor(color));
    }

    // The callers hand in either R.color ids (package 0x7f) or parsed colour values.
    private int resolveColor(int color) {
        return (color >>> 24) == 0x7f ? ContextCompat.getColor(getContext(), color) : color;
    }
}
