package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.draw.gl.texture.TextureFactory;

import java.nio.Buffer;

import org.lwjgl.opengl.ARBTextureStorage;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL42;
import org.lwjgl.opengl.GLContext;

class StorageTexture extends com.elvovex.lib.boot.plaf.impl.gdx2.GdxGl20Bridge {

	final LwjglApp owner;

	StorageTexture(LwjglApp owner) {
		this.owner = owner;
	}

	@Override
	public void texImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
		boolean storageBound = false;

		// restrict the texture to a single mipmap level
		texParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_BASE_LEVEL, 0);
		texParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, 0);

		// choose the best method available to reserve GPU memory
		if (TextureFactory.getGlMajorVersion() >= 4 && TextureFactory.getGlMinorVersion() >= 2) {
			// requires OpenGL 4.2
			GL42.glTexStorage2D(target, 1, GL11.GL_RGBA8, width, height);
			storageBound = true;
		}
		else if (GLContext.getCapabilities().GL_ARB_texture_storage) {
			// requires ARB_texture_storage
			ARBTextureStorage.glTexStorage2D(target, 1, GL11.GL_RGBA8, width, height);
			storageBound = true;
		}
		else {
			// if no storage is available we rely on lwjgl
			super.texImage2D(target, level, internalformat, width, height, border, format, type, pixels);
		}

		// if there is a buffer given and everything went well
		if (storageBound && pixels != null) {
			// storage doesn't allocate any memory for the texels (this allows the application to manage it)
			// we now update the texels but specifying a previously allocated storage
			enable(GL11.GL_TEXTURE_2D);
			texSubImage2D(target, 0, 0, 0, width, height, format, type, pixels);
		}
	}

}
