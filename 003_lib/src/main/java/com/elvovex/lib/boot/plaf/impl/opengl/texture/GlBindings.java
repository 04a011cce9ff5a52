package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * The OpenGL ES 2.0 calls the renderer makes, with the GL20 signatures (GdxGl20 forwards them to
 * libGDX).
 */
public interface GlBindings {

	public void activeTexture(int texture);

	public void bindTexture(int target, int texture);

	public void blendFunc(int sfactor, int dfactor);

	public void clear(int mask);

	public void clearColor(float red, float green, float blue, float alpha);

	public void clearDepth(float depth);

	public void colorMask(boolean red, boolean green, boolean blue, boolean alpha);

	public void deleteTextures(int n, IntBuffer textures);

	public void depthFunc(int func);

	public void depthMask(boolean flag);

	public void disable(int cap);

	public void enable(int cap);

	public void finish();

	public void flush();

	public void genTextures(int n, IntBuffer textures);

	public int getError();

	public void getIntegerv(int pname, IntBuffer params);

	public String getString(int name);

	public void pixelStorei(int pname, int param);

	public void readPixels(int x, int y, int width, int height, int format, int type, Buffer pixels);

	public void scissor(int x, int y, int width, int height);

	public void texImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels);

	public void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels);

	public void viewport(int x, int y, int width, int height);

	public void attachShader(int program, int shader);

	public void bindBuffer(int target, int buffer);

	public void bindFramebuffer(int target, int framebuffer);

	public void bufferData(int target, int size, Buffer data, int usage);

	public int checkFramebufferStatus(int target);

	public void compileShader(int shader);

	public int createProgram();

	public int createShader(int type);

	public void deleteBuffers(int n, IntBuffer buffers);

	public void deleteFramebuffers(int n, IntBuffer framebuffers);

	public void deleteProgram(int program);

	public void deleteShader(int shader);

	public void disableVertexAttribArray(int index);

	public void drawElements(int mode, int count, int type, int indices);

	public void enableVertexAttribArray(int index);

	public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level);

	public void genBuffers(int n, IntBuffer buffers);

	public void generateMipmap(int target);

	public void genFramebuffers(int n, IntBuffer framebuffers);

	public int getAttribLocation(int program, String name);

	public void getProgramiv(int program, int pname, IntBuffer params);

	public String getProgramInfoLog(int program);

	public void getShaderiv(int shader, int pname, IntBuffer params);

	public String getShaderInfoLog(int shader);

	public int getUniformLocation(int program, String name);

	public void linkProgram(int program);

	public void shaderSource(int shader, String string);

	public void texParameteri(int target, int pname, int param);

	public void uniform1f(int location, float v0);

	public void uniform1i(int location, int v0);

	public void uniform2f(int location, float v0, float v1);

	public void useProgram(int program);

	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int pointer);
}
