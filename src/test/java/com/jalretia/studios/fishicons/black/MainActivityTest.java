package com.jalretia.studios.fishicons.black;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import com.android.billingclient.api.BillingClient;
import com.github.javiersantos.piracychecker.PiracyChecker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.jalretia.studios.fishicons.black";
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Fails unless the launcher entry is MainActivity; setup() runs onCreate through resume, so
     * the theme and the licence check are settled on return.
     */
    private MainActivity launch() {
        Intent intent = pm.getLaunchIntentForPackage(PACKAGE);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Fails if no dialog was shown, so call it only after a launch that was refused.
     */
    private static String refusal() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void launchUnderMyApplicationInDefaultStyleShowsLicenceRefusal() {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(R.style.MyApp_Default, activity.getThemeResId());
        // Robolectric reports no installer by default, so the store check refuses before the
        // licence check is reached.
        assertEquals("Not installed from a trusted store", refusal());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The dismiss listener that calls finish() runs from the main looper, so the looper must
        // be idled before isFinishing() turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsPickTheFourStyles() {
        // Rows are amoled, material_you, expected style: {1, 0} stores amoled true and
        // material_you false, which picks amoledTheme(). The Material You rows need SDK 31 or
        // higher, which BlueprintActivity checks.
        int[][] cases = {{0, 0, R.style.MyApp_Default}, {1, 0, R.style.MyApp_Default_Amoled},
                {0, 1, R.style.MyApp_Default_MaterialYou}, {1, 1, R.style.MyApp_Default_Amoled_MaterialYou}};
        for (int[] c : cases) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("amoled", c[0] == 1).putBoolean("material_you", c[1] == 1).commit();
            assertEquals(c[2], launch().getThemeResId());
        }
    }

    @Test
    public void checkerRefusesOtherStoresUnlicensedAndPatchers() {
        // The test expects Amazon installs to be refused; with the Play Store installer the stub
        // licence check, which never grants, gives Not licensed.
        pm.setInstallerPackageName(PACKAGE, "com.amazon.venezia");
        launch();
        assertEquals("Not installed from a trusted store", refusal());
        pm.setInstallerPackageName(PACKAGE, "com.android.vending");
        launch();
        assertEquals("Not licensed", refusal());
        PackageInfo patcher = new PackageInfo();
        patcher.packageName = "cc.madkite.freedom";
        // Patchers are checked before the installer, so this message wins while the Play Store is
        // still the installer.
        shadowOf(pm).installPackage(patcher);
        launch();
        assertEquals("A patcher app is installed: cc.madkite.freedom", refusal());
    }

    @Test
    public void newCheckerDestroysThePreviousOne() {
        MainActivity activity = launch();
        PiracyChecker first = activity.getLicenseChecker(), second = activity.getLicenseChecker();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        first.start();
        // The same dialog means first.start() showed nothing, which the stub does only once
        // destroy() has cleared its callback.
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        second.start();
        assertNotSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void donateSaysWhetherTheDonationWentThrough() {
        MainActivity activity = launch();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Donate", menu.getItem(0).getTitle().toString());
        assertTrue(activity.onOptionsItemSelected(menu.getItem(0)));
        assertEquals("The donation was not paid", ShadowToast.getTextOfLatestToast());
        BillingClient.client = new BillingClient() {
            @Override
            public boolean purchase(String product) { return true; }
        };
        activity.onOptionsItemSelected(menu.getItem(0));
        // Restored before the assertion, so a failure cannot leave the paying client in the static
        // field for later tests.
        BillingClient.client = new BillingClient();
        assertEquals("Thank you for your donation", ShadowToast.getTextOfLatestToast());
    }
}
