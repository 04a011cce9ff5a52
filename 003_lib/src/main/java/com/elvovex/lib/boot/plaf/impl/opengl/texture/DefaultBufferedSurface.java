/*
 * A BufferedSurface that also implements ScalableTile, adding no state or behaviour of its own.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.tile.ScalableTile;

public final class DefaultBufferedSurface extends BufferedSurface implements ScalableTile {

	DefaultBufferedSurface(GlTexture texture, int offsetX, int offsetY, int width, int height) {
		super(texture, offsetX, offsetY, width, height);
	}
	
}
