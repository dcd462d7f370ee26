/*
 * Binds AboutUsEntity rows into list item views through BaseQuickAdapter. The base class inflates
 * layoutResId for each row and calls convert with that row's holder and item. convert copies the
 * title and the optional extra text into two text views and dims one background.
 */
package cn.talvilio.sleep.entity;

import app.util.ObjectUtils;

import android.app.Activity;

import cn.talvilio.sleep.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutUsAdapter extends BaseQuickAdapter<AboutUsEntity, BaseViewHolder> {

    private Activity mActivity;

    public AboutUsAdapter(int layoutResId, @Nullable List<AboutUsEntity> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, AboutUsEntity item) {
        holder.setText(R.id.mTvContent, item.getTitle());
        if(ObjectUtils.isNotEmpty(item.getOther())){
            holder.setText(R.id.tv_number,item.getOther());
        }else {
            // Sets the text to empty explicitly so that a recycled holder does not keep the number
            // from a row it showed earlier.
            holder.setText(R.id.tv_number, "");
        }
        // Drawable alpha runs from 0 to 255, so 50 leaves the layout_time background at about a
        // fifth of full opacity, and every bind applies it again.
        holder.getView(R.id.layout_time).getBackground().setAlpha(50);
    }
}
