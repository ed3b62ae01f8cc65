/*
 * Extends FramesApplication, overriding citrus with an empty body and onCreate only to call the
 * base implementation.
 */
package com.jalretia.studios.fishicons.black;

import dev.jahir.frames.ui.FramesApplication;

public final class MyApplication extends FramesApplication {
    @Override
    public void citrus() {}

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
