/*
 * Positioned popup that lists SingleMindedEntry items in a three-column RecyclerView grid. Tapping
 * an item passes its name to the TypeSelectListener and closes the popup. The RecyclerView field
 * is filled by ButterKnife.bind in onCreate through SingleMindedTypeView_ViewBinding, so it is
 * null before onCreate. Entries from the constructor are handed to the adapter only when the list
 * is non-null and non-empty.
 */
package cn.talvilio.sleep.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.SingleMindedAdapter;
import cn.talvilio.sleep.entity.SingleMindedEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.PositionPopupView;

import java.util.List;

public class SingleMindedTypeView extends PositionPopupView implements View.OnClickListener {

    /**
     * Public so the generated binding class can assign it directly.
     */
    @BindView(R.id.rv_type_list)
    public RecyclerView rv_type_list;
    private Activity activity;

    private SingleMindedAdapter adapter;

    private TypeSelectListener listener;
    private List<SingleMindedEntry> entries;

    public SingleMindedTypeView(@NonNull Activity context, List<SingleMindedEntry> entries, TypeSelectListener listener) {
        super(context);
        activity = context;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        adapter = new SingleMindedAdapter(R.layout.item_single_minded_item);
        // The grid layout manager places three items per row.
        rv_type_list.setLayoutManager(new GridLayoutManager(rv_type_list.getContext(), 3));
        rv_type_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data. The popup closes even when the
                // entry or the listener is null.
                SingleMindedEntry entry = adapter.getData().get(position);
                if (entry!=null&&listener!=null){
                    listener.onTypeSelected(entry.getName());
                }
                dismiss();
            }
        });
        // With a null or empty list, setList is not called here, so the adapter keeps whatever
        // data it started with.
        if (entries!=null&&entries.size()>0){
            adapter.setList(entries);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_single_minded;
    }

    /**
     * Receives the name of the tapped entry.
     */
    public interface TypeSelectListener{
        void onTypeSelected(String type);
    }

    /**
     * The height and width limits are the full display size in pixels, so the popup is never
     * capped below the screen size.
     */
    @Override
    public int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getMaxWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
