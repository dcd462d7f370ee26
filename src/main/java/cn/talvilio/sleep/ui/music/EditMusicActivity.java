/*
 * Lets the user reorder their sound list by dragging items in a three-column grid, then saves the
 * new order to the server. initView builds the title bar and a draggable adapter, and initData
 * fills the adapter from the app-wide music list LiveData. Pressing the right title action sends a
 * map from each entity id to its new order value. On success the server's returned list replaces
 * the LiveData value and the screen closes; the left action closes without saving.
 */
package cn.talvilio.sleep.ui.music;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.EditMusicAdapter;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EditMusicActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener, TitleBarView.TitleBarClickListener {
    @BindView(R.id.rv_default)
    public RecyclerView rv_default;

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    private EditMusicAdapter adapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, EditMusicActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writing the returned list into the shared LiveData lets other observers of the music list
     * see the new order before this screen finishes.
     */
    private void onSaveSuccess(List<SrcMusicEntity> list) throws Throwable {
        App.getInstance().getMusicListLiveData().setValue(list);
        finish();
    }

    /**
     * Order values stay tied to grid positions while the entities move between them. For example,
     * the original list A(order 1), B(order 2), C(order 3) dragged into C, A, B sends {C:1, A:2,
     * B:3}. This relies on the adapter data holding the same entities as the LiveData list, in the
     * same number.
     */
    private void saveOrder() {
        List<SrcMusicEntity> newSortList = adapter.getData();
        // Maps each entity id in the new position to the order value originally held at that position
        Map<String, Integer> orderMap = new LinkedHashMap<>();
        List<SrcMusicEntity> originSortList = App.getInstance().getMusicListLiveData().getValue();
        for (int i = 0; i < originSortList.size(); i++) {
            SrcMusicEntity entity = originSortList.get(i);
            orderMap.put(String.valueOf(newSortList.get(i).getId()),entity.getTheOrder());
        }
        // RxLife delivers the response on the main thread, bound to this activity's lifecycle, so
        // onSaveSuccess can set the LiveData and finish directly.
        RxHttp.postEncryptJson("api/sleep/upTheOrder")
                .add("theOrderMap", orderMap)
                .asResponseList(SrcMusicEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onSaveSuccess, onError -> {
                    ToastUtils.showShort("保存失败，请稍后重试");
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_music_activity;
    }

    @Override
    public void initData() {
        List<SrcMusicEntity> list = App.getInstance().getMusicListLiveData().getValue();
        // The adapter is created in initView, so this must run after it.
        adapter.setList(list);

        List<SrcMusicEntity> defaultUseMusicEntities = new ArrayList<>();
        defaultUseMusicEntities.add(list.get(0));
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBarView.setLeftDrawable(R.mipmap.close_left_icon);
        titleBarView.setRightText("保存");
        titleBarView.setRightTextColor(R.color.black);
        titleBarView.setTitle("编辑我的声音");
        titleBarView.setTitleBarClickListener(this);

        // dragListener is a field initializer, so it already exists when it is attached here
        // during initView.
        adapter = new EditMusicAdapter(R.layout.music_item_layout);
        rv_default.setLayoutManager(new GridLayoutManager(rv_default.getContext(), 3));
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(dragListener);
        adapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
        rv_default.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Returns false to the base class, while initView sets up the status bar itself with a
        // dark font.
        return false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        saveOrder();
    }

    public OnItemDragListener  dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
            // Resetting the adapter with its own data after a drop redraws every item in its new
            // position.
            List<SrcMusicEntity> list = adapter.getData();
            adapter.setList(list);

        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

        }
    };
}
