package cn.talvilio.sleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.net.api.user.HttpClientManager;
import backend.Backend;

/**
 * The README's start command (`mvn -B -q test -Pstart`): runs the app the way its host does. The
 * backend stand-in starts on a free 127.0.0.1 port and the app's base-URL setting points there before
 * the Application is created; the manifest's launcher activity is launched; the app then goes on by
 * itself (the main looper and the clock run on, each activity it starts is launched in turn) until
 * it comes to rest. Prints the screen it reached and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty(HttpClientManager.BASE_URL_PROPERTY, backend.baseUrl());
        System.out.println("start: backend stand-in at " + backend.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        System.out.println("start: launcher " + launcher);
        Activity activity = launch(Class.forName(launcher), main);
        // 30 s of the app's own time, in steps: answers from the backend come back on the main looper
        for (int step = 0; step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + activity.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
                activity = launch(Class.forName(next.getComponent().getClassName()), next);
            }
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) screen.append(" / ").append(fragment.getClass().getSimpleName());
            }
        }
        System.out.println("start: the screen shows " + screen);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }
}
