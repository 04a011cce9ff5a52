package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.plaf.impl.support.util.NativeBuffers;

final class IndexBuffer extends GL20Buffer {

	IndexBuffer(int target, short[] indices) {
		// Two bytes per short index; usage is static draw, since indices are uploaded once.
		super(target, NativeBuffers.toDirectBuffer(indices), indices.length*2, GL20.GL_STATIC_DRAW);
	}

}
