/*
 * Stores colors in a caller-supplied int array and uploads them to an OpenGL buffer when the
 * buffer is bound. Each put advances the inherited count. bind copies the first count ints into
 * the direct buffer, replaces the GL store with them and resets count, so colors must be put
 * between binds.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import java.nio.IntBuffer;

import com.elvovex.lib.boot.plaf.impl.support.util.NativeBuffers;

final class ColorArrayBuffer extends ColorBuffer {

	private final int[] vertices;

	ColorArrayBuffer(int target, int[] vertices, int usage) {
		super(target, NativeBuffers.toDirectBuffer(vertices), vertices.length*4, usage);
		this.vertices = vertices;
		this.count = 0;
		// capacity mirrors the array length. The put methods do not check it, so writing past the
		// end throws ArrayIndexOutOfBoundsException.
		this.capacity = vertices.length;
	}

	@Override
	public void putColor(int rgb) {
		this.vertices[count++] = rgb;
	}

	@Override
	void putColor4f(float red, float green, float blue, float alpha) {
		// Each float is stored as its raw IEEE bits, so one call fills four slots.
		this.vertices[count++] = Float.floatToRawIntBits(red);
		this.vertices[count++] = Float.floatToRawIntBits(green);
		this.vertices[count++] = Float.floatToRawIntBits(blue);
		this.vertices[count++] = Float.floatToRawIntBits(alpha);
	}
	
	@Override
	public void bind() {
		super.bind(); 
        
		if ((vertices != null) && (count > 0)) {
			// fill buffer with vertices
			IntBuffer intdata = (IntBuffer) data;
			intdata.clear();
			intdata.put(vertices, 0, count);
			intdata.flip();

			GlBindings gl = GlContext.gl;
			
			// upload the filled data to the buffer
			int size = count*4;
			gl.bufferData(target, size, data, usage); 
			count = 0;
		}
	}

}
