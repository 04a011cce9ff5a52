package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlTexture;

/**
 * An ScaleMarker backed by a region of a GlTexture.
 */
public final class OpenGL20Image extends TexturePacker implements ScaleMarker {

	OpenGL20Image(GlTexture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

}
