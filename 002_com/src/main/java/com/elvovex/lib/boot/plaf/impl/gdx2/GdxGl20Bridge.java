/*
 * Forwards each GlBridge call to libGDX's OpenGL ES 2.0 binding, so the rest of the engine can
 * issue GL commands without touching libGDX types. The class holds no state: every method reads
 * the global Gdx.gl20 or Gdx.gl at call time. Calls therefore only work once libGDX has created
 * its GL context and, as with any OpenGL binding, must come from the thread that owns that
 * context. Arguments and results pass through unchanged, except in scissor and viewport, which
 * rescale logical window coordinates to back-buffer pixels when the two sizes differ.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.elvovex.lib.boot.api.graphics.gl.GlBridge;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class GdxGl20Bridge implements GlBridge {

	@Override
	public void activeTexture(int texture) {
		Gdx.gl20.glActiveTexture(texture);
	}

	@Override
	public void bindTexture(int target, int texture) {
		Gdx.gl20.glBindTexture(target, texture);
	}
	
	@Override
	public void blendFunc(int sfactor, int dfactor) {
		Gdx.gl20.glBlendFunc(sfactor, dfactor);
	}
	
	@Override
	public void clear(int mask) {
		Gdx.gl20.glClear(mask);
	}
	
	@Override
	public void clearColor(float red, float green, float blue, float alpha) {
		Gdx.gl20.glClearColor(red, green, blue, alpha);
	}
	
	/**
	 * Maps to glClearDepthf, the float form that OpenGL ES defines.
	 */
	@Override
	public void clearDepth(float depth) {
		Gdx.gl20.glClearDepthf(depth);
	}
	
	/**
	 * The buffer must hold at least n texture names; genTextures fills such a buffer the same way.
	 */
	@Override
	public void deleteTextures(int n, IntBuffer textures) {
		Gdx.gl20.glDeleteTextures(n, textures);
	}
	
	@Override
	public void depthFunc(int func) {
		Gdx.gl20.glDepthFunc(func);
	}
	
	@Override
	public void depthMask(boolean flag) {
		Gdx.gl20.glDepthMask(flag);
	}
	
	@Override
	public void disable(int cap) {
		Gdx.gl20.glDisable(cap);
	}
	
	@Override
	public void enable(int cap) {
		Gdx.gl20.glEnable(cap);
	}
	
	@Override
	public void finish() {
		Gdx.gl20.glFinish();
	}
	
	@Override
	public void genTextures(int n, IntBuffer textures) {
		Gdx.gl20.glGenTextures(n, textures);
	}
	
	/**
	 * Returns one pending GL error code and clears it, so draining several flags takes repeated
	 * calls; zero means no error.
	 */
	@Override
	public int getError() {
		return Gdx.gl20.glGetError();
	}
	
	@Override
	public void getIntegerv(int pname, IntBuffer params) {
		Gdx.gl20.glGetIntegerv(pname, params);
	}
	
	@Override
	public String getString(int name) {
		return Gdx.gl20.glGetString(name);
	}
	
	@Override
	public void pixelStorei(int pname, int param) {
		Gdx.gl20.glPixelStorei(pname, param);
	}
	
	/**
	 * As in OpenGL, x and y count from the bottom-left corner, and pixels must have room for width
	 * times height pixels in the given format and type.
	 */
	@Override
	public void readPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
		Gdx.gl20.glReadPixels(x, y, width, height, format, type, pixels);
	}
	
	/**
	 * When the logical window size equals the back-buffer size, the rectangle is passed on as is.
	 * Otherwise HdpiUtils scales each value by the back-buffer-to-logical ratio of its axis.
	 * Example: logical 800x600 with a 1600x1200 back buffer turns scissor(10, 20, 100, 50) into
	 * (20, 40, 200, 100). Width and height go through the same X and Y conversions as positions,
	 * which works because the scaling is proportional with no offset.
	 */
	@Override
	public void scissor(int x, int y, int width, int height) {
		if ((Gdx.graphics.getWidth() == Gdx.graphics.getBackBufferWidth())
				&& (Gdx.graphics.getHeight() == Gdx.graphics.getBackBufferHeight())) {
			Gdx.gl.glScissor(x, y, width, height);
		} else {
			Gdx.gl.glScissor(HdpiUtils.toBackBufferX(x), HdpiUtils.toBackBufferY(y), HdpiUtils.toBackBufferX(width), HdpiUtils.toBackBufferY(height));
		}
	}
	
	@Override
	public void texImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
		Gdx.gl20.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
	}
	
	@Override
	public void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
		Gdx.gl20.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, pixels);
	}
	
	/**
	 * Same logical-to-back-buffer rule as scissor, so a caller passing the window size, for
	 * example 800x600 on a 1600x1200 back buffer, covers the whole back buffer.
	 */
	@Override
	public void viewport(int x, int y, int width, int height) {
		if ((Gdx.graphics.getWidth() == Gdx.graphics.getBackBufferWidth())
				&& (Gdx.graphics.getHeight() == Gdx.graphics.getBackBufferHeight())) {
			Gdx.gl.glViewport(x, y, width, height);
		} else {
			Gdx.gl.glViewport(HdpiUtils.toBackBufferX(x), HdpiUtils.toBackBufferY(y), HdpiUtils.toBackBufferX(width), HdpiUtils.toBackBufferY(height));
		}
	}


	
	@Override
	public void attachShader(int program, int shader) {
		Gdx.gl20.glAttachShader(program, shader);
	}
	
	@Override
	public void bindBuffer(int target, int buffer) {
		Gdx.gl20.glBindBuffer(target, buffer);
	}

	@Override
	public void bindFramebuffer(int target, int framebuffer) {
		Gdx.gl20.glBindFramebuffer(target, framebuffer);
	}
	
	/**
	 * size is in bytes and applies to the buffer currently bound to target.
	 */
	@Override
	public void bufferData(int target, int size, Buffer data, int usage) {
		Gdx.gl20.glBufferData(target, size, data, usage);
	}
	
	@Override
	public void bufferSubData(int target, int offset, int size, Buffer data) {
		Gdx.gl20.glBufferSubData(target, offset, size, data);
	}
	
	@Override
	public int checkFramebufferStatus(int target) {
		return Gdx.gl20.glCheckFramebufferStatus(target);
	}
	
	@Override
	public void compileShader(int shader) {
		Gdx.gl20.glCompileShader(shader);
	}
	
	@Override
	public int createProgram() {
		return Gdx.gl20.glCreateProgram();
	}
	
	@Override
	public int createShader(int type) {
		return Gdx.gl20.glCreateShader(type);
	}
	
	@Override
	public void deleteBuffers(int n, IntBuffer buffers) {
		Gdx.gl20.glDeleteBuffers(n, buffers);
	}
	
	@Override
	public void deleteFramebuffers(int n, IntBuffer framebuffers) {
		Gdx.gl20.glDeleteFramebuffers(n, framebuffers);
	}
	
	@Override
	public void deleteProgram(int program) {
		Gdx.gl20.glDeleteProgram(program);
	}
	
	/**
	 * Under OpenGL rules, a shader still attached to a program is only flagged for deletion and is
	 * freed once detached.
	 */
	@Override
	public void deleteShader(int shader) {
		Gdx.gl20.glDeleteShader(shader);
	}
	
	@Override
	public void disableVertexAttribArray(int index) {
		Gdx.gl20.glDisableVertexAttribArray(index);
	}
	
	/**
	 * With this int overload, indices is a byte offset into the currently bound element array
	 * buffer, not a client-side pointer.
	 */
	@Override
	public void drawElements(int mode, int count, int type, int indices) {
		Gdx.gl20.glDrawElements(mode, count, type, indices);
	}

	@Override
	public void enableVertexAttribArray(int index) {
		Gdx.gl20.glEnableVertexAttribArray(index);
	}

	@Override
	public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
		Gdx.gl20.glFramebufferTexture2D(target, attachment, textarget, texture, level);
	}
	
	@Override
	public void genBuffers(int n, IntBuffer buffers) {
		Gdx.gl20.glGenBuffers(n, buffers);
	}

	@Override
	public void genFramebuffers(int n, IntBuffer framebuffers) {
		Gdx.gl20.glGenFramebuffers(n, framebuffers);
	}
	
	@Override
	public int getAttribLocation(int program, String name) {
		return Gdx.gl20.glGetAttribLocation(program, name);
	}
	
	@Override
	public void getProgramiv(int program, int pname, IntBuffer params) {
		Gdx.gl20.glGetProgramiv(program, pname, params);
	}
	
	@Override
	public String getProgramInfoLog(int program) {
		return Gdx.gl20.glGetProgramInfoLog(program);
	}
	
	/**
	 * Writes the queried value into params, for example the compile status after compileShader.
	 */
	@Override
	public void getShaderiv(int shader, int pname, IntBuffer params) {
		Gdx.gl20.glGetShaderiv(shader, pname, params);
	}
	
	@Override
	public String getShaderInfoLog(int shader) {
		return Gdx.gl20.glGetShaderInfoLog(shader);
	}
	
	/**
	 * Returns -1 when the linked program has no active uniform of that name; uniform1i accepts -1
	 * and ignores it.
	 */
	@Override
	public int getUniformLocation(int program, String name) {
		return Gdx.gl20.glGetUniformLocation(program, name);
	}
	
	@Override
	public void linkProgram(int program) {
		Gdx.gl20.glLinkProgram(program);
	}
	
	@Override
	public void shaderSource(int shader, String source) {
		Gdx.gl20.glShaderSource(shader, source);
	}

	@Override
	public void texParameteri(int target, int pname, int param) {
		Gdx.gl20.glTexParameteri(target, pname, param);
	}

	@Override
	public void uniform1i(int location, int value) {
		Gdx.gl20.glUniform1i(location, value);
	}
	
	@Override
	public void useProgram(int program) {
		Gdx.gl20.glUseProgram(program);
	}
	
	/**
	 * pointer is a byte offset into the buffer bound to GL_ARRAY_BUFFER when the call is made;
	 * stride is in bytes, with zero meaning tightly packed.
	 */
	@Override
	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int pointer) {
		Gdx.gl20.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
	}
	
}
