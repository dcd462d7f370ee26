/*
 * Shows a list of ProductEntity items as RecyclerView rows, one per product. Each row shows the
 * name, the discounted price, the struck-through initial price, an optional intro label, and a
 * highlight when its position equals selectedPos. A tap goes to the ItemClickListener with the
 * position and the whole list. The adapter never changes the selection on a tap, so the caller
 * must call setSelectedPos for the highlight to move.
 */
package cn.talvilio.sleep.adapter;

import app.util.DecimalMath;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.ProductEntity;

import java.util.List;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.VipDurationViewHolder> {
    /**
     * Held by reference, so getItemCount and onBindViewHolder always read the caller's current
     * list contents.
     */
    private List<ProductEntity> products;
    private Context context;
    private ItemClickListener listener;
    /**
     * -1 means no row is highlighted, because adapter positions start at 0 and never equal -1.
     */
    public int selectedPos = -1;

    public VipTypeAdapter(Context context, List<ProductEntity> products) {
        this.products = products;
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemClick(int position, List<ProductEntity> products);
    }

    /**
     * Rebinds every row through notifyDataSetChanged, so the old highlighted row falls back to the
     * default background and the new one gets the selected background.
     */
    public void setSelectedPos(int clickPos) {
        String message = "current clickPos" + clickPos;
        selectedPos = clickPos;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does no
     * findViewById calls.
     */
    public static class VipDurationViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        private TextView originalScriptTv;

        public TextView originalAlterTv;
        public TextView durationTv;
        public TextView priceTv;
        public TextView hoverIv;
        public RelativeLayout vipLayout;

        public VipDurationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            durationTv = itemView.findViewById(R.id.vip_duration_tv);
            priceTv = itemView.findViewById(R.id.vip_price_tv);
            hoverIv = itemView.findViewById(R.id.vip_hover_iv);
            vipLayout = itemView.findViewById(R.id.vip_layout);
            originalScriptTv = itemView.findViewById(R.id.tv_original_script);
            originalAlterTv = itemView.findViewById(R.id.tv_original_alter);
        }
    }

    @Override
    public VipDurationViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vip_page_duration_item, parent, false);
        return new VipDurationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VipDurationViewHolder holder, final int position) {
        final ProductEntity p = products.get(position);
        holder.durationTv.setText(p.getName());
        // The stored amount goes through DecimalMath.dividePrecise with "100" and scale 0, and is
        // trimmed before the yuan sign is added.
        String discountPrice = DecimalMath.dividePrecise(p.getDiscountPrice(), "100", 0);
        holder.priceTv.setText("¥" + discountPrice.trim());
        String initialPrice = DecimalMath.dividePrecise(p.getInitialPrice(), "100", 0);
        holder.originalScriptTv.setText("¥" + initialPrice.trim() + "元");
        // OR-ing keeps the flags the TextView already has and adds strike-through.
        holder.originalScriptTv.setPaintFlags(holder.originalScriptTv.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set visibility, because a recycled holder keeps whatever visibility its
        // previous product left behind.
        if (!TextUtils.isEmpty(p.getIntro())) {
            holder.hoverIv.setVisibility(View.VISIBLE);
            holder.hoverIv.setText(p.getIntro());
        } else {
            holder.hoverIv.setVisibility(View.GONE);
        }
        if (selectedPos == position) {
            holder.vipLayout.setBackgroundResource(R.drawable.shape_stroke_vip_buy_selected);
        } else {
            holder.vipLayout.setBackgroundResource(R.drawable.shape_stroke_vip_buy_default);
        }

        //事件监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored rather than throwing.
                if (listener != null) {
                    listener.onItemClick(position, products);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
