/*
 * Stand-in for the licence checker library, which no registry here serves. It checks this device's
 * PackageManager for real; the Google Play licence server can't be had, so its stand-in always refuses.
 */
package com.github.javiersantos.piracychecker;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.function.Consumer;

public final class PiracyChecker {
    /**
     * Only these four packages count as patchers here; the library's unauthorized-apps check looks
     * for many more.
     */
    private static final String[] PATCHERS = {"com.chelpus.lackypatch", "com.dimonvideo.luckypatcher",
            "com.forpda.lp", "cc.madkite.freedom"};
    private final Context context;
    private final String key;
    private final boolean checkLPF, checkStores, amazon;
    private Consumer<String> onRefused;

    public PiracyChecker(Context context, String key, boolean checkLPF, boolean checkStores, boolean amazon,
            Consumer<String> onRefused) {
        this.context = context;
        this.key = key;
        this.checkLPF = checkLPF;
        this.checkStores = checkStores;
        this.amazon = amazon;
        this.onRefused = onRefused;
    }

    public void start() {
        if (onRefused == null) return;
        PackageManager pm = context.getPackageManager();
        if (checkLPF) for (String p : PATCHERS) {
            try {
                pm.getPackageInfo(p, 0);
                onRefused.accept("A patcher app is installed: " + p);
                return;
            } catch (PackageManager.NameNotFoundException notInstalled) { }
        }
        String installer = pm.getInstallerPackageName(context.getPackageName());
        if (checkStores && !"com.android.vending".equals(installer) && !(amazon && "com.amazon.venezia".equals(installer)))
            onRefused.accept("Not installed from a trusted store");
        else if (!licensed(key)) onRefused.accept("Not licensed");
    }

    /** Stand-in for the Google Play licence server: it can't be had, so it never grants a licence. */
    private static boolean licensed(String key) { return false; }

    public void destroy() { onRefused = null; }
}
