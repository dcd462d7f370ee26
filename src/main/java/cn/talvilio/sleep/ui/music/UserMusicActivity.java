/*
 * Runs the user's music screen, which has two three-column grids: one holds the shared collection
 * list from the application's LiveData, and the other holds up to three most-played entries picked
 * using cached play counts. Tapping a collection item marks it as the only selected entry and
 * posts the list back to the LiveData, but only when the free flag or the VIP checks allow it. A
 * play button pauses or resumes the shared background player. A one-second CountDownTimer copies
 * the player's duration and position onto the seek bar, and a user drag seeks when released.
 * initData uses the adapters that initView creates, and onDestroy cancels the timer.
 */
package cn.talvilio.sleep.ui.music;

import app.audio.player.BackgroundMusicPlayer;
import app.core.base.util.ext.ViewAnimationsKt;


import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.UserMusicAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class UserMusicActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener, TitleBarView.TitleBarClickListener {

    @BindView(R.id.rv_play_more)
    public RecyclerView rv_play_more;

    @BindView(R.id.rv_default)
    public RecyclerView rv_default;

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    @BindView(R.id.iv_music_play)
    public ImageView ivMusicPlay;

    @BindView(R.id.seekbar_musice)
    public SeekBar seekbarMusice;

    private UserMusicAdapter mostPlayedAdapter;
    private UserMusicAdapter defaultAdapter;
    /**
     * Seek position chosen by dragging, in the same units as the player position the timer writes
     * into the bar, or -1 when no drag change is pending; onProgressChanged sets it and
     * onStopTrackingTouch uses it and resets it.
     */
    private int seekTarget = -1;

    /**
     * With Long.MAX_VALUE as its length the timer in practice never reaches onFinish, so it ticks
     * every 1000 ms until onDestroy cancels it.
     */
    private CountDownTimer progressTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long l) {
            if (BackgroundMusicPlayer.getInstance().getPlayer() != null) {
                // The max is reset on every tick so the bar follows whatever track the player
                // currently holds.
                seekbarMusice.setMax(BackgroundMusicPlayer.getInstance().getPlayer().getDuration());
                seekbarMusice.setProgress(BackgroundMusicPlayer.getInstance().getPlayer().getCurrentPosition());
            }
        }

        @Override
        public void onFinish() {

        }
    };

    public static void startUserMusic(Activity activity){
        activity.startActivity(new Intent(activity, UserMusicActivity.class));
    }


    /**
     * Sets select to true only at position and false everywhere else. For example, position 2 in a
     * five-item list leaves only index 2 selected. An empty list skips the loop but is still
     * posted, and a position outside the list leaves nothing selected.
     */
    private void selectMusic(List<SrcMusicEntity> data, int position) {
        if (data.size()>0){
            for (int i=0;i<data.size();i++){
                if ((i) == position) {
                    data.get(i).setSelect(true);
                }else {
                    data.get(i).setSelect(false);
                }
            }
        }
        // postValue delivers later on the main thread, where the observer from initView calls
        // setList again; the direct setList below refreshes the grid at once.
        App.getInstance().getMusicListLiveData().postValue(data);
        defaultAdapter.setList(data);
    }
    @Override
    public void initView() {
        ViewAnimationsKt.reportEvent("mymusic");
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
        titleBarView.setLeftDrawable(R.mipmap.close_left_icon);
        titleBarView.setRightText("编辑");
        titleBarView.setRightTextColor(R.color.black);
        titleBarView.setTitle("我的音乐");
        titleBarView.setTitleBarClickListener(this);
        ivMusicPlay.setOnClickListener(this);
        // Both grids use the same item layout, but only defaultAdapter gets the click listener, so
        // most-played items ignore taps.
        mostPlayedAdapter = new UserMusicAdapter(R.layout.music_item_layout);
        rv_play_more.setLayoutManager(new GridLayoutManager(rv_play_more.getContext(), 3));
        rv_play_more.setAdapter(mostPlayedAdapter);
        mostPlayedAdapter.addHeaderView(createMostPlayedHeader());

        defaultAdapter = new UserMusicAdapter(R.layout.music_item_layout);
        rv_default.setLayoutManager(new GridLayoutManager(rv_default.getContext(), 3));
        rv_default.setAdapter(defaultAdapter);
        defaultAdapter.addHeaderView(createDownloadedHeader());
        defaultAdapter.setOnItemClickListener(this);

        // The observer is tied to this activity's lifecycle and replaces the collection grid on
        // every change, including those posted by selectMusic; the most-played grid is not
        // recomputed.
        App.getInstance().getMusicListLiveData().observe(this, new Observer<List<SrcMusicEntity>>() {
            @Override
            public void onChanged(List<SrcMusicEntity> srcMusicEntities) {
                defaultAdapter.setList(srcMusicEntities);
            }
        });

        setupSeekBar();

    }






    @Override
    public void leftClick() {
        finish();
    }



    @Override
    public void initData() {
        // Read synchronously; it may still be null, and then loadMostPlayed leaves the most-played
        // grid empty.
        List<SrcMusicEntity> list = App.getInstance().getMusicListLiveData().getValue();
        defaultAdapter.setList(list);

        loadMostPlayed(list);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_music_activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        List<SrcMusicEntity> data = defaultAdapter.getData();
        // Only the exact string "1" counts as free; any other value takes the VIP path.
        if (data.get(position).getMusic().getIsFree().equals("1")) {
            selectMusic(data, position);

        } else {
            if (UserModeConfig.getInstance().isShowVIP()) {
                if (UserModeConfig.getInstance().isVipIsValid()) {
                    selectMusic(data, position);
                }
            } else {
                selectMusic(data, position);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_music_play){
            if (BackgroundMusicPlayer.getInstance().isPlaying()){
                BackgroundMusicPlayer.getInstance().pause();
            }else {
                BackgroundMusicPlayer.getInstance().resume();
                // The timer started with the screen only if music was playing then.
                progressTimer.cancel();
                // Cancelling first clears any pending ticks, so restarting a timer that is already
                // running does not leave a second tick chain.
                progressTimer.start();
            }
            // Read back from the player so the icon matches the state after the toggle.
            updatePlayButton();
        }
    }

    /**
     * Also called from onResume, so the icon catches playback changes made while this screen was
     * hidden.
     */
    private void updatePlayButton(){
        if (BackgroundMusicPlayer.getInstance().isPlaying()){
            ivMusicPlay.setImageResource(R.mipmap.icon_background_music_stop);
        }else {
            ivMusicPlay.setImageResource(R.mipmap.icon_background_music_play);
        }
    }

    private View createDownloadedHeader(){
        // Inflated against the grid without attaching, so it gets RecyclerView layout params; the
        // two header builders differ only in parent and title text.
        View header = getLayoutInflater().inflate(R.layout.vr_in_head_layout, rv_default, false);

        header.setBackgroundColor(ContextCompat.getColor(header.getContext(), R.color.color_F6F7F8));


        TextView title = header.findViewById(R.id.title);
        title.setText("已下载");
        return header;
    }

    private View createMostPlayedHeader(){
        View header = getLayoutInflater().inflate(R.layout.vr_in_head_layout, rv_play_more, false);
        header.setBackgroundColor(ContextCompat.getColor(header.getContext(), R.color.color_F6F7F8));
        TextView title = header.findViewById(R.id.title);
        title.setText("播放最多");
        return header;
    }

    private void setupSeekBar(){
        seekbarMusice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's changes count, not the timer's own setProgress calls.
                if (fromUser) {
                    seekTarget = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Still -1 when the touch ended without a user change, so no seek happens.
                if(seekTarget != -1) {
                    if (BackgroundMusicPlayer.getInstance().getPlayer() != null) {
                        BackgroundMusicPlayer.getInstance().getPlayer().seekTo(seekTarget);
                    }
                    // Cleared so the next drag starts from no pending target.
                    seekTarget = -1;
                }
            }
        });

        // The timer starts here only if music is already playing; otherwise the play button starts
        // it.
        MediaPlayer player = BackgroundMusicPlayer.getInstance().getPlayer();
        if (player!=null&&player.isPlaying()){
            progressTimer.start();
        }
    }



    @Override
    public void rightClick() {
        EditMusicActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise write to the seek bar after destruction; after the
        // field is nulled, no later code may touch progressTimer.
        progressTimer.cancel();
        progressTimer = null;
    }
    // Picks up to three entries of the list whose ids appear in the cached play counts
    private void loadMostPlayed(List<SrcMusicEntity> list){
        List<SrcMusicEntity> mMostPlayed = new ArrayList<>();
        // An empty string, or a null list, leaves the most-played grid as it was.
        String countData = SPUtils.getInstance().getString("play_count_cache","");
        // The list is null until the collection has loaded.
        if (!TextUtils.isEmpty(countData) && list != null){
            Map<String,Integer> map = GsonUtils.fromJson(countData, new TypeToken<Map<String, Integer>>(){}.getType());
            // Every list entry whose id matches a key is added, then they are ordered by count,
            // highest first.
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                for (SrcMusicEntity entity : list) {
                    // The numeric id is turned into a string by concatenation so it can match the
                    // JSON keys.
                    if ((entity.getId()+"").equals(entry.getKey()))
                        mMostPlayed.add(entity);
                }
            }
            // Comparing b before a gives descending counts. With counts {"7":12, "3":40, "9":5,
            // "4":20} and all four ids in the list, the order becomes 3, 4, 7, 9.
            Collections.sort(mMostPlayed, (a, b) -> Integer.compare(map.get(b.getId() + ""), map.get(a.getId() + "")));
            // Takes min(size, 3) entries, so the example above shows ids 3, 4 and 7; fewer matches
            // show fewer items.
            List<SrcMusicEntity> musicEntities = mMostPlayed.subList(0, mMostPlayed.size() < 3 ? mMostPlayed.size() : 3);
            mostPlayedAdapter.setList(musicEntities);
        }
    }

}
