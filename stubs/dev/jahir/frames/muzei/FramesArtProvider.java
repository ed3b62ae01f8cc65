/*
 * Stand-in for the wallpaper library's Muzei provider, which no registry here serves: it gives Muzei the
 * wallpapers listed at the app's json_url.
 */
package dev.jahir.frames.muzei;

import android.net.Uri;
import com.google.android.apps.muzei.api.provider.Artwork;
import com.google.android.apps.muzei.api.provider.MuzeiArtProvider;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;

public class FramesArtProvider extends MuzeiArtProvider {
    @Override
    protected void onLoadRequested(boolean initial) {
        try (InputStream in = new URL(getContext().getString(R.string.json_url)).openStream()) {
            JSONArray wallpapers = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < wallpapers.length(); i++) {
                JSONObject w = wallpapers.getJSONObject(i);
                addArtwork(new Artwork.Builder().title(w.getString("name")).byline(w.getString("author"))
                        .persistentUri(Uri.parse(w.getString("url"))).build());
            }
        } catch (Exception e) {
            // The list can't be read: nothing is added, and the provider keeps answering.
        }
    }
}
