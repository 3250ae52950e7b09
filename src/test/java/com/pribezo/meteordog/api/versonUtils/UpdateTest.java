/*
 * Raises the backend's app version one above the build's VERSION_CODE, starts MainActivity, and
 * checks that confirming the version dialog downloads the package to external storage and starts
 * an installer intent for it. The test picks the showing dialog that has a R.id.sure button,
 * clicks it, then polls started activities until an ACTION_VIEW intent appears. The finally block
 * clears the service-binding property and restores the version so later tests start from the usual
 * setup.
 */
package com.pribezo.meteordog.api.versonUtils;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.pribezo.meteordog.BuildConfig;
import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Chat;

/** The update: the version dialog's download of the newer version, handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void updateNowDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        // One above the build's own code, so the version check sees a newer version.
        Host.backend().appVersion = BuildConfig.VERSION_CODE + 1;
        System.setProperty("robolectric.bindRealServices", "true"); // Android binds the real service
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Host.settle();
            Dialog update = null;
            // Later matches overwrite earlier ones, so the last showing dialog with a R.id.sure
            // view is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                update = d.isShowing() && d.findViewById(R.id.sure) != null ? d : update;
            }
            update.findViewById(R.id.sure).performClick();
            assertFalse(update.isShowing());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            Intent install = null;
            // Up to 20 rounds; each round settles and then drains every started activity, keeping
            // the last ACTION_VIEW intent seen, and the loop stops once one is found.
            for (int i = 0; i < 20 && install == null; i++) {
                Host.settle();
                for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
                }
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(Environment.getExternalStorageDirectory(), "lxg.apk");
            assertEquals(apk.getPath(), install.getData().getPath());
            // The saved file must hold exactly the bytes given as Chat.APK.
            assertArrayEquals(Chat.APK, Files.readAllBytes(apk.toPath()));
            assertFalse(progress.isShowing());
            // The backend's call log must record a request for meteordog.apk.
            assertTrue(Host.backend().calls.contains("meteordog.apk"));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
            Host.backend().appVersion = BuildConfig.VERSION_CODE;
        }
    }
}
