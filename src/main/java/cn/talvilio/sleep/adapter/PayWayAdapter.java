/*
 * Fills each payment way of the VIP page with its name and its icon, loaded by Glide. The mark
 * shows only on the way whose select flag is set.
 */
package cn.talvilio.sleep.adapter;

import android.widget.ImageView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.PayWayEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Payment ways of the VIP page; the chosen one shows its mark.
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity, BaseViewHolder> {

    public PayWayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PayWayEntity item) {
        holder.setText(R.id.vip_pay_type_name_tv, item.getName());
        // setVisible keeps the mark's space when it is hidden, so every row keeps the same layout
        // whichever way is chosen.
        holder.setVisible(R.id.pay_type_status, item.isSelect());
        Glide.with(holder.itemView).load(item.getIcon()).into((ImageView) holder.getView(R.id.vip_pay_type_pic));
    }
}
