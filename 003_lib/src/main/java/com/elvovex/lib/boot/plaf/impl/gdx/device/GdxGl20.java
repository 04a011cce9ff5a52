/*
 * Implements the engine's GlBindings interface by forwarding each call, with the same arguments
 * and return value, to libGDX's OpenGL ES 2.0 binding. The class keeps no state, so one instance
 * can serve all callers, but as with any OpenGL call each call must run on the thread that owns
 * the current GL context. Most methods go through Gdx.gl20; scissor and viewport use Gdx.gl.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlBindings;

import java.nio.Buffer;
import java.nio.IntBuffer;

public final class GdxGl20 implements GlBindings {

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

	@Override
	public void clearDepth(float depth) {
		// Maps to glClearDepthf, the float form ES 2.0 offers; GL clamps the value to the range 0
		// to 1.
		Gdx.gl20.glClearDepthf(depth);
	}

	@Override
	public void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
		Gdx.gl20.glColorMask(red, green, blue, alpha);
	}

	@Override
	public void deleteTextures(int n, IntBuffer textures) {
		// Reads n names from the buffer; GL silently ignores zero and names that are not textures.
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
	public void flush() {
		Gdx.gl20.glFlush();
	}

	@Override
	public void genTextures(int n, IntBuffer textures) {
		// GL writes n new names into the buffer, so it needs at least n remaining slots.
		Gdx.gl20.glGenTextures(n, textures);
	}

	@Override
	public int getError() {
		// GL returns one recorded error flag and clears it, so callers loop until GL_NO_ERROR to
		// drain every flag.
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

	@Override
	public void readPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
		// Reads from the currently bound framebuffer; for example a 4 by 2 area in RGBA with
		// UNSIGNED_BYTE needs 32 bytes in pixels.
		Gdx.gl20.glReadPixels(x, y, width, height, format, type, pixels);
	}
	
	@Override
	public void scissor(int x, int y, int width, int height) {
		// Takes effect only while GL_SCISSOR_TEST is turned on through enable.
		Gdx.gl.glScissor(x, y, width, height);
	}

	@Override
	public void texImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
		Gdx.gl20.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
	}

	@Override
	public void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
		// Overwrites part of a texture already allocated by texImage2D, and the region must fit
		// inside it.
		Gdx.gl20.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, pixels);
	}
	
	@Override
	public void viewport(int x, int y, int width, int height) {
		// Coordinates are window pixels with the origin at the bottom left.
		Gdx.gl.glViewport(x, y, width, height);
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

	@Override
	public void bufferData(int target, int size, Buffer data, int usage) {
		// size is in bytes, not elements: 10 floats need 40.
		Gdx.gl20.glBufferData(target, size, data, usage);
	}

	@Override
	public int checkFramebufferStatus(int target) {
		// Returns GL_FRAMEBUFFER_COMPLETE when the bound framebuffer can be drawn to.
		return Gdx.gl20.glCheckFramebufferStatus(target);
	}

	@Override
	public void compileShader(int shader) {
		// The outcome is read afterwards through getShaderiv with GL_COMPILE_STATUS and
		// getShaderInfoLog.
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

	@Override
	public void deleteShader(int shader) {
		Gdx.gl20.glDeleteShader(shader);
	}

	@Override
	public void disableVertexAttribArray(int index) {
		Gdx.gl20.glDisableVertexAttribArray(index);
	}

	@Override
	public void drawElements(int mode, int count, int type, int indices) {
		// indices is a byte offset into the bound GL_ELEMENT_ARRAY_BUFFER, not a client pointer.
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
	public void generateMipmap(int target) {
		Gdx.gl20.glGenerateMipmap(target);
	}

	@Override
	public void genFramebuffers(int n, IntBuffer framebuffers) {
		Gdx.gl20.glGenFramebuffers(n, framebuffers);
	}

	@Override
	public int getAttribLocation(int program, String name) {
		// Returns -1 when the name is not an active attribute of the linked program.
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

	@Override
	public void getShaderiv(int shader, int pname, IntBuffer params) {
		Gdx.gl20.glGetShaderiv(shader, pname, params);
	}

	@Override
	public String getShaderInfoLog(int shader) {
		return Gdx.gl20.glGetShaderInfoLog(shader);
	}

	@Override
	public int getUniformLocation(int program, String name) {
		// Returns -1 when the name is not an active uniform, and GL ignores uniform calls at
		// location -1.
		return Gdx.gl20.glGetUniformLocation(program, name);
	}

	@Override
	public void linkProgram(int program) {
		// Success is read through getProgramiv with GL_LINK_STATUS and getProgramInfoLog.
		Gdx.gl20.glLinkProgram(program);
	}

	@Override
	public void shaderSource(int shader, String string) {
		Gdx.gl20.glShaderSource(shader, string);
	}

	@Override
	public void texParameteri(int target, int pname, int param) {
		Gdx.gl20.glTexParameteri(target, pname, param);
	}
	
	@Override
	public void uniform1f(int location, float v0) {
		// Uniform setters act on the program last made current with useProgram.
		Gdx.gl20.glUniform1f(location, v0);
	}
	
	@Override
	public void uniform1i(int location, int v0) {
		Gdx.gl20.glUniform1i(location, v0);
	}
	
	@Override
	public void uniform2f(int location, float v0, float v1) {
		Gdx.gl20.glUniform2f(location, v0, v1);
	}
	
	@Override
	public void useProgram(int program) {
		Gdx.gl20.glUseProgram(program);
	}

	@Override
	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int pointer) {
		// pointer is a byte offset into the bound GL_ARRAY_BUFFER. For 3 position floats then 2
		// texture floats per vertex, stride is 20 and the texture offset is 12.
		Gdx.gl20.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
	}

}
