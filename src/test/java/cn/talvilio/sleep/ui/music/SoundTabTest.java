/*
 * Tests for the home sound tab, the meditation categories, MeditationListActivity and
 * MeditationPlayActivity with CoursePlayer, run against BackendRule's server. openCourses builds
 * the course list for category 31 and waits for its two courses, and player builds a play screen
 * for a single course. click lays out a RecyclerView, taps the row at an adapter position and
 * drains the main looper; fragment finds a shown fragment by its type. click and layout are
 * package-visible and are also used by MySoundsTest. Sound lengths are registered with
 * ShadowMediaPlayer before playback so that the player can prepare and report 60 seconds.
 */
package cn.talvilio.sleep.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.audio.player.CoursePlayer;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.MeditationFragmentAdapter;
import cn.talvilio.sleep.adapter.MusicFragmentAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.HomeDataListData;
import cn.talvilio.sleep.entity.Music;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.home.MainActivity;
import cn.talvilio.sleep.ui.home.MainActivityTest;
import cn.talvilio.sleep.ui.home.fragment.MeditationFragment;
import cn.talvilio.sleep.ui.home.fragment.MusicChild2Fragment;
import cn.talvilio.sleep.ui.home.fragment.MusicFragment;
import cn.talvilio.sleep.ui.member.VipActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

/** The sound tab, the course list and the course player. */
@RunWith(RobolectricTestRunner.class)
public class SoundTabTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void openSleepTabSelectsTheSleepSoundsPageWithTheBackendGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 300 ms idle lets the work posted by the tab switch run before the pager and titles
        // are checked.
        main.openSleepTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        MusicFragment music = fragment(main.getSupportFragmentManager(), MusicFragment.class);
        // Page index 1 is the sleep-sounds page, and its selected tab title is drawn larger than
        // the title of tab 0.
        assertEquals(1, music.viewPager.getCurrentItem());
        assertTrue(music.stLayout.getTitleView(1).getTextSize() > music.stLayout.getTitleView(0).getTextSize());
        MusicChild2Fragment sounds = fragment(main.getSupportFragmentManager(), MusicChild2Fragment.class);
        MusicFragmentAdapter grid = (MusicFragmentAdapter) sounds.rlList.getAdapter();
        backend.waitFor(() -> !grid.getData().isEmpty());
        assertEquals(List.of("清晨鸟鸣", "午后微风", "夜雨", "海浪", "篝火", "山间溪流"), names(grid.getData()));
    }

    @Test
    public void meditationCategoriesComeFromTheBackendAndACategoryOpensItsCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping tab_sleep shows MeditationFragment, whose categories load from the server.
        main.findViewById(R.id.tab_sleep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeditationFragment meditation = fragment(main.getSupportFragmentManager(), MeditationFragment.class);
        RecyclerView rows = meditation.requireView().findViewById(R.id.rl_list);
        MeditationFragmentAdapter categories = (MeditationFragmentAdapter) rows.getAdapter();
        backend.waitFor(() -> !categories.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (HomeDataListData category : categories.getData()) names.add(category.getName());
        assertEquals(List.of("放松", "专注"), names);

        // Adapter position getHeaderLayoutCount() is the first row after any headers, so the first
        // category is the one tapped.
        click(rows, categories.getHeaderLayoutCount());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeditationListActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent carries the chosen category over to the course list.
        MeditationListActivity list = Robolectric.buildActivity(MeditationListActivity.class, next).setup().get();
        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rl_list)).getAdapter();
        backend.waitFor(() -> !courses.getData().isEmpty());
        assertEquals(List.of("呼吸放松", "身体扫描"), names(courses.getData()));
    }

    @Test
    public void aFreeCoursePlaysInThePlayerAndTheSeekBarMoves() throws Exception {
        MeditationListActivity list = openCourses();
        Music free = (Music) courses(list).getData().get(0);
        assertTrue(free.getIsFree());
        // MediaInfo(60_000, 100) gives a 60-second length and a 100 ms preparation delay, which
        // the 3-second idle below covers.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(free.getUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 100));

        click(list.findViewById(R.id.rl_list), 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeditationPlayActivity.class.getName(), next.getComponent().getClassName());
        MeditationPlayActivity player = Robolectric.buildActivity(MeditationPlayActivity.class, next).setup().get();
        player.findViewById(R.id.iv_music_play).performClick();
        // Three seconds of looper time let preparation finish, playback start and the seek bar
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(CoursePlayer.getInstance().isPlaying());
        // The player's current index is compared with the course id, so the player keeps the
        // playing course's id there.
        assertEquals(free.getId(), CoursePlayer.getInstance().getCurrentIndex());
        SeekBar seekBar = player.findViewById(R.id.seekbar_musice);
        assertEquals(60_000, seekBar.getMax());
        assertTrue(seekBar.getProgress() > 0);
    }

    @Test
    public void draggingTheBarOfACourseThatIsNotPlayingLeavesThePlayingOneWhereItIs() throws Exception {
        MeditationListActivity list = openCourses();
        Music playing = (Music) courses(list).getData().get(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playing.getUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 100));
        // Course 1 starts from its own play screen and plays for 3 seconds, far short of the
        // 30_000 ms mark.
        player(playing).findViewById(R.id.iv_music_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A second play screen is opened for course 0, which is not playing, and its bar is
        // dragged to 30_000 ms.
        SeekBar bar = player((Music) courses(list).getData().get(0)).findViewById(R.id.seekbar_musice);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 30_000, true);
        drag.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a seek on the playing player could pass 30_000 ms after about 3 seconds, so a
        // position below that shows the drag left course 1 alone.
        assertTrue(CoursePlayer.getInstance().getPlayer().getCurrentPosition() < 30_000);
    }

    @Test
    public void aCourseListThatCannotLoadSaysSoAfterItsRetries() throws Exception {
        // MainActivityTest.offline() makes the requests fail, so the list cannot load.
        MainActivityTest.offline();
        HomeDataListData category = new Gson().fromJson("{\"id\":31,\"name\":\"放松\"}", HomeDataListData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeditationListActivity.class).putExtra("data", category);
        MeditationListActivity list = Robolectric.buildActivity(MeditationListActivity.class, intent).setup().get();
        // Each poll idles 500 ms of looper time, which lets the list's delayed retries run until
        // it gives up with a toast.
        backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        // Only the list's failure message is expected, and the adapter stays empty.
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(courses(list).getData().isEmpty());
    }

    @Test
    public void aPaidCourseForAUserWithoutVipOpensVipActivity() throws Exception {
        MeditationListActivity list = openCourses();
        // checkLogin loads the config, and the wait makes sure the paid-course check runs with
        // isShowVIP loaded, not with the empty reset config.
        list.checkLogin();
        backend.waitFor(() -> UserModeConfig.getInstance().isShowVIP());
        Music paid = (Music) courses(list).getData().get(1);
        assertTrue(!paid.getIsFree() && !UserModeConfig.getInstance().isVipIsValid());

        // Course 1 is paid and the user has no VIP, so tapping it opens VipActivity instead of the
        // player.
        click(list.findViewById(R.id.rl_list), 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The course list of category 31 ("放松"), as MeditationListActivity.start opens it. */
    private MeditationListActivity openCourses() throws Exception {
        // Resetting to an empty config leaves VIP off for every test that starts here.
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{}", UserModeConfig.class));
        HomeDataListData category = new Gson().fromJson("{\"id\":31,\"name\":\"放松\"}", HomeDataListData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeditationListActivity.class).putExtra("data", category);
        MeditationListActivity list = Robolectric.buildActivity(MeditationListActivity.class, intent).setup().get();
        // The wait needs exactly two courses, and tests index into data 0 and 1.
        backend.waitFor(() -> courses(list).getData().size() == 2);
        return list;
    }

    /**
     * The course is put in the "data" extra directly, so a play screen opens without going through
     * the list.
     */
    private static MeditationPlayActivity player(Music course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeditationPlayActivity.class).putExtra("data", course);
        return Robolectric.buildActivity(MeditationPlayActivity.class, intent).setup().get();
    }

    private static BaseQuickAdapter<?, ?> courses(MeditationListActivity list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rl_list)).getAdapter();
    }

    static void click(RecyclerView list, int adapterPosition) {
        // Rows are bound only after a layout, and findViewHolderForAdapterPosition returns null
        // for an unbound position, which would make the click throw.
        layout(list);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        // The idle runs what the click posted, such as starting the next activity, before the
        // caller reads the started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(RecyclerView list) {
        // An exact 480 by 2000 px size binds the rows these tests click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static List<String> names(List<?> music) {
        List<String> names = new ArrayList<>();
        // Each item is cast to Music; any other item type throws a ClassCastException.
        for (Object item : music) names.add(((Music) item).getName());
        return names;
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Only fragments held by this manager are searched, and the first one of the type is
        // returned; if there is none, the AssertionError names the type.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
