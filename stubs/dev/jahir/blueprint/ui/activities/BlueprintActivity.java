/*
 * Stand-in for the dashboard library's base activity, which no registry here serves: only the theme,
 * licence check and donation that the app's MainActivity hooks into.
 */
package dev.jahir.blueprint.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import com.android.billingclient.api.BillingClient;
import com.github.javiersantos.piracychecker.PiracyChecker;

/**
 * Extends plain Activity here, while the library's activity builds on AppCompat.
 */
public abstract class BlueprintActivity extends Activity {
    private PiracyChecker checker;

    public abstract int defaultTheme();
    public abstract int amoledTheme();
    public abstract int defaultMaterialYouTheme();
    public abstract int amoledMaterialYouTheme();
    public abstract boolean getBillingEnabled();
    public abstract boolean amazonInstallsEnabled();
    public abstract boolean checkLPF();
    public abstract boolean isDebug();
    public abstract boolean checkStores();
    public abstract void citrus();
    public abstract String getLicKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean amoled = prefs.getBoolean("amoled", false);
        if (prefs.getBoolean("material_you", false) && Build.VERSION.SDK_INT >= 31)
            setTheme(amoled ? amoledMaterialYouTheme() : defaultMaterialYouTheme());
        else setTheme(amoled ? amoledTheme() : defaultTheme());
        super.onCreate(savedInstanceState);
        if (!isDebug()) getLicenseChecker().start();
    }

    public PiracyChecker getLicenseChecker() {
        checker = new PiracyChecker(this, getLicKey(), checkLPF(), checkStores(), amazonInstallsEnabled(),
                reason -> new AlertDialog.Builder(this).setMessage(reason).setOnDismissListener(d -> finish()).show());
        return checker;
    }

    public void destroyChecker() {
        if (checker != null) checker.destroy();
        checker = null;
    }

    @Override
    protected void onDestroy() {
        destroyChecker();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getBillingEnabled()) menu.add("Donate");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item starts the donation here, whatever its id; the library's activity
        // tells its menu items apart.
        boolean paid = BillingClient.client.purchase("donation");
        Toast.makeText(this, paid ? "Thank you for your donation" : "The donation was not paid", Toast.LENGTH_LONG).show();
        return true;
    }
}
