/*
 * Extends BlueprintActivity and answers each overridden hook with a fixed value: four theme style
 * references, feature flags, a license key and a license checker.
 */
package com.jalretia.studios.fishicons.black;

import com.github.javiersantos.piracychecker.PiracyChecker;

import dev.jahir.blueprint.ui.activities.BlueprintActivity;

public final class MainActivity extends BlueprintActivity {

    @Override
    public final int defaultTheme() {
        return R.style.MyApp_Default;
    }

    @Override
    public final int amoledTheme() {
        return R.style.MyApp_Default_Amoled;
    }

    @Override
    public final int defaultMaterialYouTheme() {
        return R.style.MyApp_Default_MaterialYou;
    }

    @Override
    public final int amoledMaterialYouTheme() {
        return R.style.MyApp_Default_Amoled_MaterialYou;
    }

    @Override
    public final PiracyChecker getLicenseChecker() {
        // Runs destroyChecker before delegating, so every call does that step first and then
        // returns whatever checker the base class produces.
        destroyChecker();
        return super.getLicenseChecker();
    }

    @Override
    public final boolean getBillingEnabled() { return billingEnabled; }

    @Override
    public final boolean amazonInstallsEnabled() { return false; }

    @Override
    public final boolean checkLPF() { return true; }

    @Override
    public final boolean isDebug() { return false; }

    @Override
    public final boolean checkStores() { return true; }

    @Override
    public void citrus() {}

    /**
     * The annotation only silences a constant-conditions inspection; the method returns the same
     * literal on every call.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final String getLicKey() { return "YOUR_LICENSE_KEY"; }

    /**
     * Final and initialized to true, so getBillingEnabled returns true on every call.
     */
    public final boolean billingEnabled = true;
}
