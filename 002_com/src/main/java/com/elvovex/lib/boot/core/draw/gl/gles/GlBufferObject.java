package com.elvovex.lib.boot.core.draw.gl.gles;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import com.elvovex.lib.boot.plaf.impl.opengl.texture.GL20Api;

/**
 * An OpenGL buffer object holding float or short data.
 */
final class GlBufferObject {

    private int target;	
	private int handle;
    private int size;
    private Buffer data;
    private int usage;

    /** Create a Buffer object from float data.
     * @param data the data
     * @param target the target of the buffer
     * @param usage the usage hint of the buffer */
    public GlBufferObject(int target, float[] data, int usage) {
        final FloatBuffer buf = GlTextures.bufferFactory.createFloatBuffer(data);
        // Size in bytes: 4 per float. Example: 6 floats give 24 bytes.
        init(target, data.length * 32 / 8, buf, usage);
    }

    /** Create a Buffer object from short data.
     * @param data the data
     * @param target the target of the buffer
     * @param usage the usage hint of the buffer */
    public GlBufferObject(int target, short[] data, int usage) {
        final ShortBuffer buf = GlTextures.bufferFactory.createShortBuffer(data);
        init(target, data.length * 16 / 8, buf, usage);
    }

    private final void init(int target, int size, Buffer data, int usage) {
        this.target = target;
        this.size = size;
        this.data = data;
        this.usage = usage;

        GL20Api gl = GlTextures.gl;

        // One-int direct buffer in native order to receive the generated name.
        IntBuffer temp = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

        gl.genBuffers(1, temp);
        handle = temp.get(0);
        
        gl.bindBuffer(target, handle);
        gl.bufferData(target, size, data, usage);
        // Unbinds so later calls on this target do not modify this buffer by accident.
        gl.bindBuffer(target, 0);
        
        GlErrors.check("GLES20Buffer(...)");
    }

    /** @return the data, or null for a static-draw buffer. */
    public final Buffer getBuffer() {    	
        // 35044 is GL_STATIC_DRAW; its data is not handed out, for any other usage the client copy
        // is returned.
        if (usage != /*GL_STATIC_DRAW*/ 35044) {
            return data;
        }
        return null;
    }


    /** Binds this buffer. */
    public final void bind() {
        GlTextures.gl.bindBuffer(target, handle);
    }

    /** Uploads the given range of the data. The buffer must be already bound before using this method. */
    public final void update(int offset, int length) {
        // Offset and length are in bytes; data must already hold the new values in that range.
        GlTextures.gl.bufferSubData(target, offset ,length, data);
    }

    /** Unbinds and deletes this buffer. */
    public final void unbind() {    	
    	GL20Api gl = GlTextures.gl;

        IntBuffer temp = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();    	
    	
    	temp.clear();
        temp.put(handle);
        temp.flip();
        // Unbinds before deleting; the handle becomes 0 and the object must not be bound again.
        gl.bindBuffer(target, 0);
        gl.deleteBuffers(1, temp);
        
        handle = 0;
        GlErrors.check("GLES20Buffer.end(...)");
    }

}
