/* Stand-in for the wallpaper library's base application, which no registry here serves. */
package dev.jahir.frames.ui;

import android.app.Application;

public abstract class FramesApplication extends Application {
    public abstract void citrus();
}
