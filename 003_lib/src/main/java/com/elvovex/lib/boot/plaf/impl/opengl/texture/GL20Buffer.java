/*
 * Owns one GL buffer object. The constructor creates it, uploads the initial data and unbinds it.
 * bind attaches it to its target for later uploads or draws, and release deletes it. The target,
 * usage and data buffer are fixed at construction, and subclasses reuse them when they upload
 * again.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

abstract class GL20Buffer {

	protected final int target;
	protected final int bufferId;
	protected final int usage;
	protected final Buffer data;
	
	protected GL20Buffer(int target, Buffer data, int size, int usage) {
		this.target = target;
		this.data = data;
		this.usage = usage;
		
		// setup
		GlBindings gl = GlContext.gl;
        
        // A one-int direct buffer in native byte order receives the generated name, which is read
        // back by absolute index 0.
        final IntBuffer buffers = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
        gl.genBuffers(1, buffers);
        bufferId = buffers.get(0);
        
        gl.bindBuffer(target, bufferId);
        gl.bufferData(target, size, data, usage);

        // Unbinding resets the target to 0, so construction leaves no buffer bound on it.
        gl.bindBuffer(target, 0);
		GlErrors.checkError("GL20Buffer(...)");
	}
	
	public void bind() {
		GlBindings gl = GlContext.gl;
		gl.bindBuffer(target, bufferId);
	}
	
	public final void release() {
		GlBindings gl = GlContext.gl;

		// data gone, release buffer
		final IntBuffer buf = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		buf.clear();
		buf.put(bufferId);
		buf.flip();

		gl.bindBuffer(target, 0);
		gl.deleteBuffers(1, buf);
		GlErrors.checkError("GL20Buffer.end(...)");
	}
	
}
