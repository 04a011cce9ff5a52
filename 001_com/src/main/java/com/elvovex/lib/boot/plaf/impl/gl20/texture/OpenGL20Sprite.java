package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlTexture;

/**
 * A ScaleMarker backed by a region of a shared GlTexture.
 */
public final class OpenGL20Sprite extends TextureRegion implements ScaleMarker {

	OpenGL20Sprite(GlTexture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
	
}
