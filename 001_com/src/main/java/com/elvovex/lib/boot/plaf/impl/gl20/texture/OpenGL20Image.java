package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.core.bitmap.image.Image;

/**
 * An Image backed by a region of a GlTexture.
 */
public final class OpenGL20Image extends TexturePacker implements Image {

	OpenGL20Image(GlTexture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

}
