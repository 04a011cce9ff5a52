/*
 * A SurfaceBase tile that also implements ScaleMarker, adding nothing else.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.tile.ScaleMarker;

public final class SimpleSurface extends SurfaceBase implements ScaleMarker {

    SimpleSurface(GlTexture texture, int offsetX, int offsetY, int width, int height) {
        super(texture, offsetX, offsetY, width, height);
    }

}
