/*
 * Fills each row of the profile tab's settings list from a CenterCategoryEntity: the icon, the
 * title and the value on the right, over a faded time box.
 */
package cn.talvilio.sleep.adapter;

import app.util.ObjectUtils;

import android.app.Activity;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.CenterCategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of the profile tab's settings list: icon, title and an optional value on the right.
 */
public class CenterContentAdapter extends BaseQuickAdapter<CenterCategoryEntity, BaseViewHolder> {

    private Activity mActivity;

    public CenterContentAdapter(int layoutResId, @Nullable List<CenterCategoryEntity> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CenterCategoryEntity item) {
        holder.setImageResource(R.id.iv_icon, item.getResId());
        holder.setText(R.id.mTvContent, item.getTitle());
        // A value that is null or only whitespace sets blank text, so a recycled row never keeps
        // the value it showed before.
        holder.setText(R.id.tv_number, ObjectUtils.isNotEmpty(item.getOther()) ? item.getOther() : "");
        // Alpha runs from 0 to 255, so 50 leaves the box's background about 20 percent opaque. It
        // is set again on every bind.
        holder.getView(R.id.layout_time).getBackground().setAlpha(50);
    }
}
