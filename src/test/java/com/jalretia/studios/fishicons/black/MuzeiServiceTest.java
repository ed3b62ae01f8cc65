/*
 * Whether artworks appear depends only on WallpaperServer: the provider reads the wallpaper list
 * from the app's json_url, adds one artwork per entry, and adds nothing when the list can't be
 * fetched.
 */
package com.jalretia.studios.fishicons.black;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import com.google.android.apps.muzei.api.provider.ProviderContract;
import com.sun.net.httpserver.HttpServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.WallpaperServer;

/** Plays Muzei's part: asks MuzeiService to load, then lists its artworks. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiServiceTest {
    private static List<String> loadAndList() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = ProviderContract.getContentUri("com.jalretia.studios.fishicons.black.muzei");
        resolver.call(uri, "com.google.android.apps.muzei.api.REQUEST_LOAD", null, null);
        List<String> artworks = new ArrayList<>();
        // Ordering by _ID keeps insertion order, so entries come back in the JSON list's order.
        try (Cursor c = resolver.query(uri, null, null, null, ProviderContract.Artwork._ID)) {
            while (c.moveToNext())
                artworks.add(c.getString(c.getColumnIndexOrThrow(ProviderContract.Artwork.TITLE)) + " by "
                        + c.getString(c.getColumnIndexOrThrow(ProviderContract.Artwork.BYLINE)));
        }
        return artworks;
    }

    @Test
    public void muzeiListsTheServersWallpapers() throws Exception {
        // Files are read from stubs/ relative to the working directory; stopping the server in
        // finally leaves it down for the next test.
        HttpServer server = WallpaperServer.start();
        try {
            assertEquals(List.of("Black Koi by Jalretia Studios", "Deep Water by Jalretia Studios"), loadAndList());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadWithoutTheServerAddsNothing() {
        assertEquals(List.of(), loadAndList());
    }
}
