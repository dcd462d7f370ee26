package cn.talvilio.sleep.ui.music;

import OooO0Oo.OooO0oo.OooO00o.OooOOOO.OooO00o.OooOooO.OooOO0O_2;
import OooO0Oo.OooO0oo.OooO00o.OooOOOO.OooO00o.OooOooO.OooOOO0_2;
import OooO0Oo.OooOOOO.OooO00o.OooOOO_2;
import OooO0Oo.OooOo.OooO0O0.OooOo00;

import OooOOOo.OooO0o0.OooOO0o.o0OO00O;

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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EditMusicActivity extends BaseActivity implements OooOO0O_2, View.OnClickListener, TitleBarView.TitleBarClickListener {
    @BindView(R.id.rv_default)
    public RecyclerView rv_default;

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    private EditMusicAdapter adapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, EditMusicActivity.class);
        context.startActivity(intent);
    }

    private void onSaveSuccess(List<SrcMusicEntity> list) throws Throwable {
        App.getInstance().getMusicListLiveData().setValue(list);
        finish();
    }

    private void saveOrder() {
        List<SrcMusicEntity> newSortList = adapter.getData();
        // Maps each entity id in the new position to the order value originally held at that position
        Map<String, Integer> orderMap = new LinkedHashMap<>();
        List<SrcMusicEntity> originSortList = App.getInstance().getMusicListLiveData().getValue();
        for (int i = 0; i < originSortList.size(); i++) {
            SrcMusicEntity entity = originSortList.get(i);
            orderMap.put(String.valueOf(newSortList.get(i).getId()),entity.getTheOrder());
        }
        o0OO00O.o0000Ooo("api/sleep/upTheOrder")
                .o000OO00("theOrderMap", orderMap)
                .Ooooo0o(SrcMusicEntity.class)
                .o0O0o0O(OooOo00.OooOo(this))
                .OooO0o0((onSaveSuccess -> onSaveSuccess(onSaveSuccess)), onError -> {
                    ToastUtils.o000oOoO("保存失败，请稍后重试");
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_music_activity;
    }

    @Override
    public void initData() {
        List<SrcMusicEntity> list = App.getInstance().getMusicListLiveData().getValue();
        adapter.setList(list);

        List<SrcMusicEntity> defaultUseMusicEntities = new ArrayList<>();
        defaultUseMusicEntities.add(list.get(0));
    }

    @Override
    public void initView() {
        OooOOO_2 mImmersionBar = OooOOO_2.o00OO0OO(this);
        mImmersionBar.oo0oOO0(true).o0000OOo();
        titleBarView.setLeftDrawable(R.mipmap.close_left_icon);
        titleBarView.setRightText("保存");
        titleBarView.setRightTextColor(R.color.black);
        titleBarView.setTitle("编辑我的声音");
        titleBarView.setTitleBarClickListener(this);

        adapter = new EditMusicAdapter(R.layout.music_item_layout);
        rv_default.setLayoutManager(new GridLayoutManager(rv_default.getContext(), 3));
        adapter.getDraggableModule().OooOooO(true);
        adapter.getDraggableModule().OooO00o(dragListener);
        adapter.getDraggableModule().OooO0oO().OooO0Oo(48);
        rv_default.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void o000oOoO(@NonNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isImmersionBarEnabled() {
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

    public OooOOO0_2  dragListener = new OooOOO0_2() {
        @Override
        public void OooO00o(RecyclerView.ViewHolder viewHolder, int i) {
            String tag = "current edit onItemDragEnd";
            String msg = tag + i ;
            List<SrcMusicEntity> list = adapter.getData();
            SrcMusicEntity entity   = list.get(i);
            String order = "current orders:" + entity.getId() + " order:" + entity.getTheOrder() + " pos:" + i;
            adapter.setList(list);

        }

        @Override
        public void OooO0OO(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void OooO0O0(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

        }
    };
}
