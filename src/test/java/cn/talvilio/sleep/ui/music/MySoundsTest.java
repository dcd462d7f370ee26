/*
 * Tests for the user's sound collection screen, UserMusicActivity, and its editor,
 * EditMusicActivity, run against BackendRule's server. openHome logs in, opens MainActivity so
 * that App's music-list LiveData fills from the collection, and registers a 60-second length with
 * ShadowMediaPlayer for each sound URL so that BackgroundMusicPlayer can prepare it. The tests
 * compare the list shown on screen (ids) with the server's collection sorted by theOrder
 * (collectedOnBackend). They also check playback of a picked sound, seeking through the seek bar,
 * and the most-played list built from the play_count_cache preference. click and layout are
 * borrowed from SoundTabTest.
 */
package cn.talvilio.sleep.ui.music;

import static cn.talvilio.sleep.ui.music.SoundTabTest.click;
import static cn.talvilio.sleep.ui.music.SoundTabTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.audio.player.BackgroundMusicPlayer;
import app.net.api.user.HttpClientManager;
import backend.Backend;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.EditMusicAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.home.MainActivity;

/** My sounds and their order. */
@RunWith(RobolectricTestRunner.class)
public class MySoundsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void mySoundsListTheBackendCollectionAndPickingOnePlaysIt() throws Exception {
        MainActivity main = openHome();
        main.findViewById(R.id.iv_music).performClick();
        // Tapping iv_music on home starts UserMusicActivity, and the activity is built from that
        // very intent so that its extras come along.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserMusicActivity.class.getName(), next.getComponent().getClassName());
        UserMusicActivity mine = Robolectric.buildActivity(UserMusicActivity.class, next).setup().get();
        // The list shows the collection in the server's theOrder order.
        assertEquals(collectedOnBackend(), ids(mine.rv_default));

        SrcMusicEntity picked = entries(mine.rv_default).get(1);
        // Adapter positions here run one ahead of the data, so data entry 1 is clicked at position
        // 2; the selected flag on entry 1 confirms the offset.
        click(mine.rv_default, 1 + 1);
        assertTrue(entries(mine.rv_default).get(1).isSelect());
        assertTrue(BackgroundMusicPlayer.getInstance().isPlaying());
        // ShadowMediaPlayer keys its sources by DataSource, so the picked URL is converted the
        // same way before it is compared.
        assertEquals(DataSource.toDataSource(picked.getMusic().getUrl()),
                shadowOf(BackgroundMusicPlayer.getInstance().getPlayer()).getDataSource());
    }

    @Test
    public void aReorderSavedInTheEditorComesBackFromTheBackendAndShows() throws Exception {
        openHome();
        UserMusicActivity mine = Robolectric.buildActivity(UserMusicActivity.class).setup().get();
        mine.titleBarView.findViewById(R.id.layout_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditMusicActivity.class.getName(), next.getComponent().getClassName());
        EditMusicActivity editor = Robolectric.buildActivity(EditMusicActivity.class, next).setup().get();

        List<Integer> order = ids(editor.rv_default);
        // Laying out the list binds view holders; without it, findViewHolderForAdapterPosition
        // returns null for both rows.
        layout(editor.rv_default);
        ((EditMusicAdapter) editor.rv_default.getAdapter()).getDraggableModule().onItemDragMoving(
                editor.rv_default.findViewHolderForAdapterPosition(0), editor.rv_default.findViewHolderForAdapterPosition(1));
        // The drag from position 0 to 1 swaps the first two rows, so the expected list does the
        // same, for example [7, 8, 9] becomes [8, 7, 9].
        order.add(1, order.remove(0));
        assertEquals(order, ids(editor.rv_default));
        // The right title-bar button saves the order, and the editor finishes only after that, so
        // waiting on isFinishing waits for the save.
        editor.titleBarView.findViewById(R.id.layout_right).performClick();
        backend.waitFor(editor::isFinishing);

        assertEquals(order, collectedOnBackend());
        assertEquals(order, ids(mine.rv_default));
    }

    @Test
    public void musicStartedOnTheScreenMovesTheBarAndADragSeeksWhereItIsLetGo() throws Exception {
        openHome();
        // The first sound is played straight through the player, prepared by the idle and then
        // paused, so the screen opens on a paused sound that its own play button resumes.
        BackgroundMusicPlayer.getInstance().play(App.getInstance().getMusicListLiveData().getValue().get(0).getMusic().getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundMusicPlayer.getInstance().pause();
        UserMusicActivity mine = Robolectric.buildActivity(UserMusicActivity.class).setup().get();
        mine.ivMusicPlay.performClick();
        // Advancing the looper clock by 2 seconds lets the progress updates run; the bar's max
        // equals the 60_000 ms length registered in openHome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(60_000, mine.seekbarMusice.getMax());
        assertTrue(mine.seekbarMusice.getProgress() > 0);

        // The listener is driven the way a finger would drive it. The 1-second idle while the drag
        // is held lets the periodic progress updates run, and the seek on release must still land
        // at 45_000 ms, not where those updates left the bar.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(mine.seekbarMusice).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(mine.seekbarMusice);
        drag.onProgressChanged(mine.seekbarMusice, 45_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag.onStopTrackingTouch(mine.seekbarMusice);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BackgroundMusicPlayer.getInstance().getPlayer().getCurrentPosition() >= 45_000);
    }

    @Test
    public void mostPlayedListsTheMostPlayedFirstOnceTheSoundsHaveLoaded() throws Exception {
        // The count is stored before any sounds have loaded, and a screen opened then shows an
        // empty most-played list.
        SPUtils.getInstance().put("play_count_cache", "{\"1\":2}");
        UserMusicActivity early = Robolectric.buildActivity(UserMusicActivity.class).setup().get();
        assertTrue(entries(early.rv_play_more).isEmpty());

        openHome();
        List<SrcMusicEntity> sounds = App.getInstance().getMusicListLiveData().getValue();
        // With counts of 1, 5 and 3 for sounds 0, 1 and 2, the list ranks by count, highest first:
        // sound 1, then sound 2, then sound 0.
        SPUtils.getInstance().put("play_count_cache", "{\"" + sounds.get(0).getId() + "\":1,\"" + sounds.get(1).getId()
                + "\":5,\"" + sounds.get(2).getId() + "\":3}");
        UserMusicActivity mine = Robolectric.buildActivity(UserMusicActivity.class).setup().get();
        assertEquals(List.of(sounds.get(1).getId(), sounds.get(2).getId(), sounds.get(0).getId()), ids(mine.rv_play_more));
    }

    /** Home opened by a user with a session, with the collected sounds loaded and playable. */
    private MainActivity openHome() throws Exception {
        // Both the config's isLogin flag and a real server session are set, so the home screen
        // treats the user as logged in.
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{\"isLogin\":1}", UserModeConfig.class));
        backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.waitFor(() -> App.getInstance().getMusicListLiveData().getValue() != null);
        for (SrcMusicEntity entry : App.getInstance().getMusicListLiveData().getValue()) {
            // MediaInfo(60_000, 0) gives each sound a 60-second length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(entry.getMusic().getUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        return main;
    }

    private List<Integer> collectedOnBackend() {
        // The user is looked up by the sessionid header the client sends, which is the session
        // that backend.login() set up.
        Backend.User user = backend.server.userOf(HttpClientManager.instance.getHeader("sessionid"));
        List<Integer> ids = new ArrayList<>();
        // Sorting by theOrder, lowest first, gives the order in which the screens are expected to
        // list the sounds.
        user.collect.stream().sorted(Comparator.comparingInt(c -> c.theOrder)).forEach(c -> ids.add(c.id));
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static List<SrcMusicEntity> entries(RecyclerView list) {
        // Both lists use a BaseQuickAdapter of SrcMusicEntity, so the unchecked cast holds, and
        // getData gives the adapter's current rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<SrcMusicEntity, ?>) list.getAdapter()).getData();
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (SrcMusicEntity entry : entries(list)) ids.add(entry.getId());
        return ids;
    }
}
