/*
 * Lays out a two-column music grid with the same tap handling and detail dialog as the sleep-sound
 * list, but loads nothing itself. initView creates the adapter and click handler; loadData is
 * empty, so nothing in this class fills the adapter. Course taps start MeditationPlayActivity.
 * Other taps open a bottom dialog whose collect action posts to the server and whose dismissal
 * resumes paused background music.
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
import com.rxjava.rxlife.RxLife;
import com.lxj.xpopup.core.BasePopupView;

public class MusicChildFragment extends BaseFragment {
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    /**
     * Stored by the one-argument constructor and not read anywhere in this class.
     */
    private Category category;
    private MusicFragmentAdapter adapter;

    public MusicChildFragment() {
    }

    public MusicChildFragment(Category category) {
        this.category = category;
    }

    /**
     * Empty, so no request is made and the grid gets no items from this class.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // A fresh adapter on each initView call; any earlier adapter and its listener are dropped.
        adapter = new MusicFragmentAdapter();
        rlList.setAdapter(adapter);

        rlList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is cast to Music, so it must hold Music items.
                Music music = (Music) adapter.getData().get(position);
                // Free courses open at once. Paid courses open only when
                // ViewAnimationsKt.isVipAccessible(true) returns true; otherwise the click ends after the
                // showToast call.
                if (music.getIsCourse()) {
                    // For categoryId 7 the event name is "meditation_7".
                    ViewAnimationsKt.reportEvent("meditation_" + music.getCategoryId());
                    if (music.getIsFree()) {
                        MeditationPlayActivity.Companion.start(getActivity(), music);
                    } else if (ViewAnimationsKt.isVipAccessible(true)) {
                        MeditationPlayActivity.Companion.start(getActivity(), music);
                    }
                } else {
                    // Every non-course item goes to the detail dialog, whether free or not.
                    openMusicDetail(MusicChildFragment.this, music);
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static route to the private showDetailDialog, called from the click handler with this
     * fragment.
     */
    public static void openMusicDetail(MusicChildFragment musicChildFragment, Music music) {
        musicChildFragment.showDetailDialog(music);
    }

    private void showDetailDialog(Music music) {
        new XPopup.Builder(getActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Resumes playback only when the player is paused past position 1; at
                        // position 0 closing the dialog leaves it silent.
                        if (!BackgroundMusicPlayer.getInstance().isPlaying() && BackgroundMusicPlayer.getInstance().getPlayer().getCurrentPosition() > 1) {
                            BackgroundMusicPlayer.getInstance().resume();
                        }
                    }
                })
                .asCustom(new BottomMusiceDeatilsDailog(getActivity(), music, new BottomMusiceDeatilsDailog.MusicCallback() {
                    @Override
                    public void onCollectRequired() {
                        // Bound to the activity's lifecycle; the empty error handler means a
                        // failed collect is ignored.
                        RxHttp.postEncryptJson("api/sleep/addUserCollect")
                                .add("musicId", music.getId())
                                .asResponse(String.class)
                                .to(RxLife.toMain(getActivity()))
                                .subscribe(s -> {
                                    // On success, other subscribers get event code 10001 with the
                                    // music id.
                                    EventBusHelper.INSTANCE.post(new MessageEvent(10001, music.getId()));
                                }, error -> {
                                });
                    }
                })).show();
    }

    @Override
    public int getLayoutId() {
        // Shares fragment_music_child with the other list fragments; the layout must contain
        // rl_list.
        return R.layout.fragment_music_child;
    }
}
