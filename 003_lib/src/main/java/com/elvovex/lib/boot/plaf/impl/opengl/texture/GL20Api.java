/*
 * Declares the OpenGL ES 2.0 style calls that the texture package expects from a GL backend, as
 * plain Java methods. They take int enums, use IntBuffers for out-parameters and take java.nio
 * Buffers for pixel or vertex data. The interface holds no state and adds no call order of its
 * own. Ordering rules, such as binding a target before bufferData, come from GL itself.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import java.nio.Buffer;
import java.nio.IntBuffer;

// defining the API IN IMPLEMENTAION notation according to openGL ES 2.0

public interface GL20Api {

	// -- enable things --
	public void enable(int cap);
	
	public void blendFunc(int sfactor, int dfactor);

	public void pixelStorei(int pname, int param);

	public void disable(int cap);

	public void clearColor(float red, float green, float blue, float alpha);

	public void lineWidth(float width);
	
	public void colorMask(boolean red, boolean green, boolean blue, boolean alpha);
	
	/**
	 * Writes n new texture names into textures, starting at its position, so the buffer needs room
	 * for n ints.
	 */
	public void genTextures(int n, IntBuffer textures);
	
	public void clear(int mask);
	
	public void depthMask(boolean mask);
	
	public void activeTexture(int texture);
	
	public void cullFace(int mode);
	
	public void finish();
	public void deleteTextures(int n, IntBuffer textures);
	/**
	 * Returns and clears one pending error flag per call. GL_NO_ERROR means no error is pending.
	 */
	public int getError();
	/**
	 * Writes the queried values into params. Some queries return more than one int, so params must
	 * be sized to fit.
	 */
	public void getIntegerv(int parameterCode, IntBuffer params);
	public String getString(int parameterCode);
	public void hint(int target, int mode);
	
	public void texSubImage(int target, int level, int xoffset, int yoffset, int width, int height, Buffer data);
	
	public void viewport(int x, int y, int width, int height);
	/**
	 * Allocates storage for one texture level at the given size. texSubImage2D then only
	 * overwrites a region inside storage that already exists.
	 */
	public void texImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer data);
	public void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer data);
	
	public void scissor(int x, int y, int width, int height);
	public void stencilOp(int fail, int zfail);
	
	public void blendEquation(int target, int buffer);
	
	public void polygonOffset(int factor, int units);
	
	/**
	 * size is in bytes, and the call replaces the whole data store of the buffer bound to target.
	 */
	public void bufferData(int target, int size, Buffer data, int usage);
	/**
	 * Returns a status code, such as GL_FRAMEBUFFER_COMPLETE, for the framebuffer bound to target.
	 */
	public int checkFramebufferStatus(int target);
	public void generateMipmap(int target);
	public int createProgram();
	public int createShader(int type);
	public void deleteBuffers(int n, IntBuffer buffers);
	public void genRenderbuffers(int n, IntBuffer renderbuffers);
	public void bindFramebuffer(int target);
	public void bindRenderbuffer(int target);
	public void deleteFramebuffer(int buffer);
	
	public void blendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha);
	public void useProgram(int program);
	public void stencilMask(int face, int func, int ref, int mask, int value);
	/**
	 * Like genTextures, fills buffers with n new buffer object names.
	 */
	public void genBuffers(int n, IntBuffer buffers);
	public void unbindTexture(int id);
	public void getShaderiv(int shader, IntBuffer shaderBuffer);
	public int getAttribLocation(int shader, String variableName);
	public void getProgramiv(int shader, int status, IntBuffer shaderBuffer);
	public String getShaderInfoLog(int shader);
	public void getShaderSource(int vertexShader, int bla, IntBuffer shaderBuffer);
	public String getStringi(int extensions);
	public int getUniformLocation(int shader, String variableName);
	public void stencilClear(int value);
	public void bindAttribLocation(int shader, String variableName);
	public void attachShader(int shader, int shader2, int bla);
	public void uniform1f(int shader, float intensity);
	public void uniform1i(int shader, int bla);
	public void uniform2f(int shader, float bla, float bla2);
	public void validateProgram(int shader);
	public void vertexAttribPointer(int shader, int position, int floats, boolean bla, int bcount, int zero);

}
