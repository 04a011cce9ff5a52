/*
 * Declares the OpenGL ES 2.0 calls that the drawing code can make. Each method is named after the
 * GL function without its gl prefix and takes the same arguments. Textures, buffers, framebuffers,
 * shaders and programs are plain int handles, and calls that create or delete several of them pass
 * the handles through an IntBuffer.
 */
package com.elvovex.lib.boot.core.draw.gl;

import java.nio.Buffer;
import java.nio.IntBuffer;

public interface Gl20 {

	public void activeTexture(int texture);

	public void bindTexture(int target, int texture);

	public void blendFunc(int sfactor, int dfactor);

	public void clear(int mask);

	public void clearColor(float r, float g, float b, float a);

	public void clearDepthf(float depth);

	/**
	 * n says how many texture handles are read from the buffer.
	 */
	public void deleteTextures(int n, IntBuffer textures);

	public void depthFunc(int func);

	public void depthMask(boolean flag);

	public void disable(int cap);

	public void enable(int cap);

	public void flush();

	public void genTextures(int n, IntBuffer textures);

	/**
	 * Returns one pending error code, or 0 when there is none.
	 */
	public int getError();

	public void getIntegerv(int pname, IntBuffer params);

	public String getString(int name);

	public void pixelStorei(int pname, int param);

	public void readPixels(int x, int y, int width, int height, int format, int type, Buffer pixels);

	public void scissor(int x, int y, int width, int height);

	public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels);

	public void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, Buffer pixels);

	public void viewport(int x, int y, int width, int height);

	public void attachShader(int program, int shader);

	public void bindBuffer(int target, int buffer);

	public void bindFramebuffer(int target, int framebuffer);

	/**
	 * size is in bytes: GlBufferObject passes 4 per float and 2 per short.
	 */
	public void bufferData(int target, int size, Buffer data, int usage);

	public void bufferSubData(int target, int offset, int size, Buffer data);

	public int checkFramebufferStatus(int target);

	public void compileShader(int shader);

	public int createProgram();

	public int createShader(int type);

	public void deleteBuffers(int n, IntBuffer buffers);

	public void deleteFramebuffers(int n, IntBuffer framebuffers);

	public void deleteProgram(int program);

	public void deleteShader(int shader);

	public void disableVertexAttribArray(int index);

	/**
	 * offset is a byte offset into the currently bound element array buffer, not a client-side
	 * index array.
	 */
	public void drawElements(int mode, int count, int type, int offset);

	public void enableVertexAttribArray(int index);

	public void framebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level);

	/**
	 * Writes n new buffer handles. GlBufferObject asks for one and reads it back with get(0).
	 */
	public void genBuffers(int n, IntBuffer buffers);

	public void genFramebuffers(int n, IntBuffer framebuffers);

	public int getAttribLocation(int program, String name);

	public void getProgramiv(int program, int pname, IntBuffer params);

	public String getProgramInfoLog(int program);

	public void getShaderiv(int shader, int pname, IntBuffer params);

	public String getShaderInfoLog(int shader);

	public int getUniformLocation(int program, String name);

	public void linkProgram(int program);

	public void shaderSource(int shader, String source);

	public void texParameteri(int target, int pname, int param);

	public void uniform1i(int location, int value);

	public void useProgram(int program);

	/**
	 * As with drawElements, offset is a byte offset into the currently bound array buffer.
	 */
	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset);

}
