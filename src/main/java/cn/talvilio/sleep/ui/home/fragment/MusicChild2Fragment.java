/*
 * Shows sleep sounds in a two-column grid and reacts to taps on them. initView builds the adapter
 * and click handler. loadData then fetches page 1 of the music list and hands it to the adapter,
 * so initView must run first. Course items start MeditationPlayActivity; other items open a bottom
 * detail dialog that can add the item to the user's collection and that resumes paused background
 * music when it closes. An analytics event is sent whenever the fragment is reported visible.
 */
package cn.talvilio.sleep.ui.home.fragment;

import app.notify.EventBusHelper;
import app.core.base.util.ext.ViewAnimationsKt;


import rxhttp.wrapper.param.RxHttp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.BackgroundMusicPlayer;

import butterknife.BindView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.MusicFragmentAdapter;
import cn.talvilio.sleep.dialog.BottomMusiceDeatilsDailog;
import cn.talvilio.sleep.entity.Category;
import cn.talvilio.sleep.entity.MessageEvent;
import cn.talvilio.sleep.entity.Music;
import cn.talvilio.sleep.ui.base.BaseFragment;
import cn.talvilio.sleep.ui.music.MeditationPlayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.network.http.client.error.ErrorMessageParser;
import com.rxjava.rxlife.RxLife;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 助眠音音乐列表
 */
public class MusicChild2Fragment extends BaseFragment {
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    /**
     * Set only by the one-argument constructor; nothing in this class reads it.
     */
    private Category category;
    private MusicFragmentAdapter adapter;

    public MusicChild2Fragment() {
    }

    public MusicChild2Fragment(Category category) {
        this.category = category;
    }

    @Override
    public void loadData() {
        // The request sends an empty categoryId, not the stored category, and asks only for page
        // 1.
        Map<String, Object> param = new HashMap<>();
        param.put("categoryId", "");
        param.put("page", 1);
        // RxLife.toMain delivers the result on the main thread and ends the subscription with this
        // fragment's lifecycle.
        RxHttp.postEncryptJson("api/sleep/getMusicListPage")
                .addAll(param)
                .asResponseList(Music.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // After a failed request the grid keeps whatever it showed before, and the
                    // error is shown.
                    setMusicList(list);
                }, error -> {
                    showError(ErrorMessageParser.getErrorMessage(error));
                });
    }

    private void setMusicList(List<Music> list) throws Throwable {
        // Replaces the adapter's whole data set with list; adapter is assigned only in initView,
        // so initView must have run first.
        adapter.setNewInstance(list);
    }

    @Override
    public void initView() {
        adapter = new MusicFragmentAdapter();
        rlList.setAdapter(adapter);

        rlList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Items come from setMusicList, which supplies Music objects.
                Music music = (Music) adapter.getData().get(position);
                // Courses go to MeditationPlayActivity. Free ones open directly, and paid ones
                // open only when ViewAnimationsKt.isVipAccessible(true) returns true; otherwise nothing
                // opens. Other items open the detail dialog.
                if (music.getIsCourse()) {
                    // Logs one event name per category, e.g. categoryId 7 gives "meditation_7".
                    ViewAnimationsKt.reportEvent("meditation_" + music.getCategoryId());
                    if (music.getIsFree()) {
                        MeditationPlayActivity.Companion.start(getActivity(), music);
                    } else if (ViewAnimationsKt.isVipAccessible(true)) {
                        MeditationPlayActivity.Companion.start(getActivity(), music);
                    }
                } else {
                    openMusicDetail(MusicChild2Fragment.this, music);
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Sent on every call with true, including repeated ones.
            ViewAnimationsKt.reportEvent("sleepingsound");
        }
    }

    /**
     * Static entry point to the private showDetailDialog, used by the click handler with this
     * fragment.
     */
    public static void openMusicDetail(MusicChild2Fragment fragment, Music music) {
        fragment.showDetailDialog(music);
    }

    private void showDetailDialog(Music music) {
        new XPopup.Builder(getActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Resumes only if the player is paused past position 1; a player at 0 or 1
                        // stays stopped, so closing the dialog does not start music that was never
                        // begun.
                        if (!BackgroundMusicPlayer.getInstance().isPlaying() && BackgroundMusicPlayer.getInstance().getPlayer().getCurrentPosition() > 1) {
                            BackgroundMusicPlayer.getInstance().resume();
                        }
                    }
                })
                .asCustom(new BottomMusiceDeatilsDailog(getActivity(), music, new BottomMusiceDeatilsDailog.MusicCallback() {
                    @Override
                    public void onCollectRequired() {
                        // The request is tied to the activity's lifecycle, not the fragment's; the
                        // empty error handler means a failed collect shows nothing.
                        RxHttp.postEncryptJson("api/sleep/addUserCollect")
                                .add("musicId", music.getId())
                                .asResponse(String.class)
                                .to(RxLife.toMain(getActivity()))
                                .subscribe(s -> {
                                    // On success, posts event code 10001 with the music id to
                                    // other subscribers on the event bus.
                                    EventBusHelper.INSTANCE.post(new MessageEvent(10001, music.getId()));
                                }, error -> {
                                });
                    }
                })).show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rl_list, which the view binding requires.
        return R.layout.fragment_music_child;
    }
}
