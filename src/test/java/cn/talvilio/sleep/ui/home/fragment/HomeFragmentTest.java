/*
 * Robolectric tests cover HomeFragment inside MainActivity. Setup empties the config, builds
 * MainActivity and takes the HomeFragment in mFrameLayout along with its bottom list. It then
 * waits for the config and the two sections the server serves. item lays a list out and returns
 * the view at a position. tapSound uses item on the bottom list and then on a section's horizontal
 * row to open the sound sheet. The tests check the sections, collecting a sound, the VIP gate, the
 * 30-second preview, the mode cards, the release of LiveData observers, and the path from the grid
 * to the course player.
 */
package cn.talvilio.sleep.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import app.audio.player.AmbientMusicPlayer;
import app.net.api.user.HttpClientManager;
import cn.talvilio.sleep.App;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.HomeBottomAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.HomeDataListData;
import cn.talvilio.sleep.entity.Music;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.home.MainActivity;
import cn.talvilio.sleep.ui.member.VipActivity;

/** The home tab: sections, sound sheet with collect and preview, VIP gate, mode cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Supplies the server and waitFor used by the asynchronous checks.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity activity;
    private HomeFragment home;
    private RecyclerView bottomList;

    @Before
    public void openHomeTab() throws Exception {
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{}", UserModeConfig.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The HomeFragment in the frame layout is the one the main screen shows first.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        bottomList = activity.findViewById(R.id.rl_bottom_list);
        // Every test relies on both the config and exactly two sections being loaded.
        backend.waitFor(() -> UserModeConfig.getInstance().isGotConfig()
                && ((HomeBottomAdapter) bottomList.getAdapter()).getData().size() == 2);
    }

    /** The item view at adapter position pos, after laying the list out. */
    private static View item(RecyclerView list, int pos) {
        // Scrolling, then measuring at 1080 by 4000 px and laying out, binds a view holder for
        // pos; without this findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the pos-th sound of a section (0 sounds, 1 courses) in the bottom sheet. */
    private Dialog tapSound(int section, int pos) {
        // Section n sits at adapter position n + 1 because position 0 holds the category grid.
        RecyclerView row = item(bottomList, section + 1).findViewById(R.id.rlv_horizontal_list);
        item(row, pos).performClick();
        // Idling runs the click's posted work so the sheet is showing before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeListsTheSectionsTheBackendServes() {
        List<HomeDataListData> sections = ((HomeBottomAdapter) bottomList.getAdapter()).getData();
        assertEquals("今日冥想", sections.get(0).getName());
        assertEquals("夜雨", sections.get(1).getName());
        assertEquals(3, sections.get(0).getMusicList().size());
        // The second sound of the second section has id 22.
        assertEquals(22, sections.get(1).getMusicList().get(1).getId());
        TextView title = item(bottomList, 1).findViewById(R.id.tv_item_title);
        assertEquals("今日冥想", title.getText().toString());
        RecyclerView grid = item(bottomList, 0).findViewById(R.id.rlv_meditation);
        // The grid at position 0 shows eight categories.
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void collectFromTheSoundSheetReachesBackendAndBanner() throws Exception {
        String session = HttpClientManager.instance.getHeader("sessionid");
        // Emptying the user's collection makes the new entry the only one.
        backend.server.userOf(session).collect.clear();
        Dialog sheet = tapSound(0, 0);
        assertEquals("清晨鸟鸣", ((TextView) sheet.findViewById(R.id.tv_musice_name)).getText().toString());
        // Confirm collects the sound and closes the sheet.
        sheet.findViewById(R.id.btn_confirm).performClick();
        backend.waitFor(() -> !backend.server.userOf(session).collect.isEmpty());
        backend.waitFor(() -> {
            List<SrcMusicEntity> banner = App.getInstance().getMusicListLiveData().getValue();
            return banner != null && banner.size() == 1;
        });
        assertEquals(1, backend.server.userOf(session).collect.get(0).musicId);
        // The banner follows the collected list, so it shows one sound.
        assertEquals(1, home.musicBanner.getRealCount());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void nonFreeCourseWithoutVipOpensVipActivity() {
        // Position 1 of the course section is not free, and the empty config has no VIP.
        tapSound(1, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void previewStopsAtThirtySecondsWithoutVip() {
        Music waves = ((HomeBottomAdapter) bottomList.getAdapter()).getData().get(0).getMusicList().get(2);
        // A 120-second track ensures the preview cut at 30 s comes before the track ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(waves.getUrl()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        Dialog sheet = tapSound(0, 2);
        // Without VIP, the confirm button offers membership.
        assertEquals("开通会员", ((TextView) sheet.findViewById(R.id.btn_confirm)).getText().toString());
        sheet.findViewById(R.id.cv_play_root).performClick();
        // Playing at 29 s and stopped by 31 s shows the cut at 30 s; the position is reset to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(AmbientMusicPlayer.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(AmbientMusicPlayer.getInstance().isPlaying());
        assertEquals(0, AmbientMusicPlayer.getInstance().getPlayer().getCurrentPosition());
    }

    /** While the sleep timer runs, its card is marked and the focus card stays shut. */
    @Test
    public void modeCardShowsTheRunningTimer() {
        // Setting the shared LiveData directly marks the sleep timer as running.
        App.getInstance().getTextLiveData().setValue("big_sleepping");
        assertEquals(R.drawable.shape_corner_whritetr_8_stoken,
                shadowOf(home.sleepLayout.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_corner_whritetr_8,
                shadowOf(home.zhuanzhuLayout.getBackground()).getCreatedFromResId());
        // While the sleep timer runs, a tap on the focus card starts no activity.
        home.zhuanzhuLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A removed home tab leaves the app's sound list and timer state unobserved. */
    @Test
    public void aDestroyedHomeTabStopsObservingTheAppState() {
        // commitNow removes the fragment synchronously, so its view is destroyed before the
        // checks.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Neither LiveData keeps an observer, so the fragment's observers go away with it.
        assertFalse(App.getInstance().getMusicListLiveData().hasObservers());
        assertFalse(App.getInstance().getTextLiveData().hasObservers());
    }

    /** A category of the home grid opens its course list; a free course there opens the player. */
    @Test
    public void gridCategoryListsItsCoursesAndAFreeOneOpensThePlayer() throws Exception {
        RecyclerView grid = item(bottomList, 0).findViewById(R.id.rlv_meditation);
        item(grid, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.talvilio.sleep.ui.music.MeditationListActivity.class.getName(), next.getComponent().getClassName());
        // The list activity gets the grid's intent, so it loads that category.
        android.app.Activity list = Robolectric.buildActivity(cn.talvilio.sleep.ui.music.MeditationListActivity.class, next).setup().get();
        RecyclerView courses = list.findViewById(R.id.rl_list);
        // The category has two courses, matching "共2节" in the details.
        backend.waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("自然", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("共2节，1740播放", ((TextView) list.findViewById(R.id.tv_details)).getText().toString());

        item(courses, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.talvilio.sleep.ui.music.MeditationPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player intent carries the course as the Music parcelable under "data".
        assertEquals("林间漫步", play.<Music>getParcelableExtra("data").getName());
    }

    /** The sound sheet's play and close icons sit inside it: a tap on play starts the preview, a tap on close shuts the sheet. */
    @Test
    public void soundSheetPlayAndCloseIconsShowAndTakeTaps() {
        Music birds = ((HomeBottomAdapter) bottomList.getAdapter()).getData().get(0).getMusicList().get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(birds.getUrl()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        Dialog sheet = tapSound(0, 0);
        // Taps go to the decor view, so they pass through the sheet's own hit testing as a finger
        // would.
        View screen = sheet.getWindow().getDecorView();
        View play = sheet.findViewById(R.id.iv_musice_play);
        View close = sheet.findViewById(R.id.iv_musice_close);
        java.util.function.Consumer<View> tap = icon -> {
            int[] at = new int[2];
            icon.getLocationInWindow(at);
            // The icon must have a width and lie within the window horizontally, or a tap at its
            // centre could miss it.
            assertTrue(icon.getWidth() > 0 && at[0] >= 0 && at[0] + icon.getWidth() <= screen.getWidth());
            float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            // One second of idle lets the click run and the player start before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        };
        tap.accept(play);
        assertTrue(AmbientMusicPlayer.getInstance().isPlaying());
        tap.accept(close);
        assertFalse(sheet.isShowing());
    }
}
