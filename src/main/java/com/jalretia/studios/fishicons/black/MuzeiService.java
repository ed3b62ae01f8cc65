/*
 * Adds nothing to FramesArtProvider; all its behavior is inherited from that base class.
 */
package com.jalretia.studios.fishicons.black;

import dev.jahir.frames.muzei.FramesArtProvider;

public final class MuzeiService extends FramesArtProvider {
}
