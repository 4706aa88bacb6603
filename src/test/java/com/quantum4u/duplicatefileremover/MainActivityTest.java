/*
 * Tests the duplicate-file screen against files written to Robolectric's external storage. The
 * helpers write a file, poll until the status leaves the scanning text, and click delete before
 * waiting again. The tests expect two same-content files to be listed with the first one unchecked
 * and the copy checked, and checked rows to be deleted. Files of equal size but different bytes
 * must not be paired. When every row is checked, exactly one file must stay.
 */
package com.quantum4u.duplicatefileremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static File write(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs creates folders such as DCIM under the external root; its result is not checked.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static ListView waitForScan(MainActivity activity) throws Exception {
        TextView status = activity.findViewById(R.id.tv_duplicate_status);
        String scanning = activity.getString(R.string.duplicate_scanning);
        // Polls up to 2000 times with a 10 ms sleep, about 20 seconds in all, while the status
        // still equals the scanning text. Each pass idles the main looper so results posted from
        // another thread reach the views. If the limit runs out, the list is returned anyway and
        // the count assertion decides.
        for (int i = 0; i < 2000 && scanning.contentEquals(status.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(R.id.lv_duplicate);
    }

    private static void deleteChecked(MainActivity activity) throws Exception {
        activity.findViewById(R.id.btn_duplicate_delete).performClick();
        // The same wait is used after deleting; it ends at once if the status is not the scanning
        // text.
        waitForScan(activity);
    }

    @Test
    public void duplicateFunction_listsCopiesAndDeletesTheCheckedOnes() throws Exception {
        File kept = write("DCIM/photo.jpg", "same bytes");
        File copy = write("Download/photo (1).jpg", "same bytes");
        // isExternalStorageManager() reads the first external dir and the all-files app op.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A plain BaseActivity is used so that the routing from openFunction to this screen is
        // checked.
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // Index 8 of Config.FUNCTION.values() is the function expected to route to this screen, so
        // the test depends on the enum's order.
        home.openFunction(Config.FUNCTION.values()[8]);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ListView list = waitForScan(activity);
        assertEquals(2, list.getCount());
        // Rows are expected to end with the file's path, with the DCIM photo listed first.
        assertTrue(list.getItemAtPosition(0).toString().endsWith(kept.getPath()));
        // The first file of a group starts unchecked and later copies start checked, so an
        // unchanged delete removes only the copy.
        assertFalse(list.isItemChecked(0));
        assertTrue(list.isItemChecked(1));

        deleteChecked(activity);

        assertTrue(kept.exists());
        assertFalse(copy.exists());
        assertEquals(0, list.getCount());
    }

    @Test
    public void equalSizeOtherContent_isNoDuplicate() throws Exception {
        // Both files are three bytes long and differ only in the last byte, so matching by size
        // alone must not list them.
        write("a.txt", "abc");
        write("b.txt", "abd");

        ListView list = waitForScan(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertEquals(0, list.getCount());
    }

    @Test
    public void everyCopyChecked_oneCopyStays() throws Exception {
        File first = write("a/song.mp3", "tune");
        File second = write("b/song.mp3", "tune");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = waitForScan(activity);

        // Clicking row 0 checks it as well, so every copy in the group is checked before delete.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1));
        deleteChecked(activity);

        // Exactly one of the two files must exist afterwards: one copy is kept even when all
        // copies are checked.
        assertNotEquals(first.exists(), second.exists());
    }
}
