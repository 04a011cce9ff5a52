/*
 * Declares the OpenGL 2.0 calls that the texture and shader code makes, grouped into state, buffer
 * and shader operations. Callers in this package fetch the instance from GlContext.glApi. Results
 * come back as return values or through IntBuffer out-parameters, which callers allocate as direct
 * native-order buffers and read with absolute get.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * OpenGL 2.0 API.
 */
public interface GlApi {

  // OpenGL state
  void enable(int cap);
  void blendFunc(int sfactor, int dfactor);  
  void depthFunc(int func, int value);
  void disable(int cap);
  void clearColor(float r, float g, float b, float a);
  void lineWidth(float a);
  void colorMask(boolean enable1, boolean enable2, boolean enable3, boolean enable4);
  void genTextures(int n, IntBuffer textures);
  void cullFace(int mode);
  void depthMask(boolean write);
  void activeTexture(int texture);
  void bindTexture(int target);
  void clear();
  void deleteTextures(int n, IntBuffer textures);
  /**
   * GlDebug reads one code per call and maps it to a log message; NO_ERROR means nothing is
   * pending.
   */
  int getError();
  /**
   * GlConstants passes a 16-int buffer and reads index 0, or indexes 0 and 1 for
   * MAX_VIEWPORT_DIMS.
   */
  void getIntegerv(int pname, IntBuffer i);
  String getString(int name);
  void hint(int target, int mode);
  void texImage2D(int target, int level, int internalformat, int width, int height, int border, Buffer pixels);
  void viewport(int x, int y, int width, int height);
  void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels);
  void readPixels(int x, int y, int width, int height, int format, int type, int param17, int param18, Buffer buf);
  void scissor(int x, int y, int width, int height);
  void texParameteri(int target, int pname);

  // buffer
  void bindBuffer(int target, int buffer);
  void deleteBuffers(int n, IntBuffer buffers);
  /**
   * ColorBuffer calls this with n = 1 and a one-int buffer, then reads the new id with get(0).
   */
  void genBuffers(int n, IntBuffer buffers);
  void genRenderbuffers(int n, IntBuffer renderbuffers);
  void bindRenderbuffer(int target, int renderbuffer);
  /**
   * size is in bytes: ColorBuffer passes colors.length * 4 for int data and colors.length * 2 for
   * short data.
   */
  void bufferData(int target, int size, Buffer data, int usage);
  /**
   * GlDebug calls this with GL.FRAMEBUFFER only after an INVALID_FRAMEBUFFER_OPERATION error, to
   * log the detail.
   */
  int checkFramebufferStatus(int target);
  void frontFace(int mode);

  // shader
  int createProgram();
  int createShader(int type);
  void deleteProgram(int program);
  void deleteShader(int shader);
  void disableVertexAttribArray(int vertexAttribArray);
  void colorMaskIndexed(int index, int r, int g, int b);
  void cullMode(int mode);
  void vertexAttribPointer(int index, int size, int type, int stride, int param);
  void validateProgram(int program);

  void getBooleanv(int pname, IntBuffer params);
  /**
   * Returns -1 for a name that is not active; ShaderProgram logs that and keeps the -1.
   */
  int getAttribLocation(int program, String name);
  /**
   * A LINK_STATUS of 0 means failure; ShaderProgram then reads INFO_LOG_LENGTH and fetches the log
   * only when it exceeds 1.
   */
  void getProgramiv(int program, int pname, IntBuffer params);
  String getProgramInfoLog(int program);
  /**
   * Same as the program query but for COMPILE_STATUS, after compiling a shader.
   */
  void getShaderiv(int shader, int pname, IntBuffer params);
  String getShaderInfoLog(int shader);
  int getUniformLocation(int program, String name);
  void linkProgram(int program);
  void shaderSource(int shader, String string);
  void vertexAttrib(int index, int size, int type);
  void uniform1f(int location, float a);
  /**
   * ShaderProgram.begin sets the sampler uniform to texture unit 0 with this, right after
   * useProgram.
   */
  void uniform1i(int location, int v0);
  /**
   * Program 0 stops using any program; ShaderProgram.end passes 0 before deleting its program.
   */
  void useProgram(int program);
  void vertexAttribPointerEx(int index, int size, int type, boolean normalized, int stride, int param);
  
}
