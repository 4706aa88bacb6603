/*
 * Robolectric walkthrough that fakes a device's memory and storage and then follows the app's own
 * launch chain. It starts the launcher intent, and on each screen that isn't MainActivity it
 * accepts the privacy prompt if one is shown, lets time pass, and moves on to whatever activity
 * that screen started. show builds an activity, settles the main looper and prints the visible
 * texts through dump. The walk ends at MainActivity or when a screen starts nothing, and the
 * window of the last screen reached is rendered to target/main-screen.png.
 */
package com.galrifen.cleaner.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as a first-time user from its launcher activity to the main screen; kept out of the normal run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CleanMasterApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total memory, and 1536L << 20 is 1.5 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 1536L << 20;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Arguments are total, free and available block counts for the data directory; at 4096
        // bytes a block, 16,000,000 blocks is about 61 GiB and 6,800,000 about 26 GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 7_000_000, 6_800_000);
        System.out.println("device: RAM 4 GB (1.5 GB free), storage 61 GB (26 GB free)");
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("-> start " + intent);
            activity = show(intent);
            // Reaching MainActivity ends the walk without any interaction on that screen.
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                break;
            }
            CheckBox privacy = activity.findViewById(R.id.cb_privacy);
            // isShown is true only if the box and all its ancestors are visible, so a hidden
            // privacy section is skipped.
            if (privacy != null && privacy.isShown()) {
                System.out.println("-> accept the privacy terms, tap Start");
                privacy.setChecked(true);
                activity.findViewById(R.id.tv_accept).performClick();
                // Tapping accept started an activity for result. The test takes it from the
                // shadow, builds it and dismisses it with its close button.
                Intent billing = shadowOf(activity).getNextStartedActivityForResult().intent;
                System.out.println("-> start " + billing);
                show(billing).findViewById(R.id.engine_close).performClick();
                System.out.println("-> close it");
                // Hands a cancelled result back to the first screen, as if the started screen had
                // closed with no result.
                shadowOf(activity).receiveResult(billing, Activity.RESULT_CANCELED, null);
            }
            settle();
            // Whatever the screen started after settling becomes the next screen, and null ends
            // the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        // At xxhdpi (3 px per dp), the 360x640 dp qualifiers give a bitmap of up to 1080x1920 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is loaded from the intent's component, so every intent in the chain must be
        // explicit.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        System.out.println("== screen " + cls.getName());
        dump(activity.getWindow().getDecorView());
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds advance the main looper by 2 s of simulated time in total, while the short
        // real sleeps give other threads time to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first print of visible TextViews with non-empty text; an invisible or gone group skips
     * its whole subtree. Buttons and CheckBoxes are TextViews, so their labels print too.
     */
    private static void dump(View v) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) v).getText() + "\"");
        } else if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
