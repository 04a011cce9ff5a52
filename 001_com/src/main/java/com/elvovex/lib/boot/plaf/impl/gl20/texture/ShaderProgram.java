package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;

/**
 * Compiles and links one vertex/fragment pair and caches its attribute and uniform locations.
 */
public final class ShaderProgram {
    
  private final int vertexShader;
  private final int fragmentShader;
  private final int program;
  
  final int posLocation;
  final int texUvLocation;
  final int colorLocation;
  final int textureLocation;
  /**
   * Stays -1 when the source has no value uniform.
   */
  final int valueLocation; // special
  
  ShaderProgram(ShaderSource source) {
    vertexShader = compileShader(GL.VERTEX_SHADER, source.getVertexSource());
    fragmentShader = compileShader(GL.FRAGMENT_SHADER, source.getFragmentSource());

    // Both shaders must compile before linking; locations can only be looked up after linking.
    program = linkProgram(vertexShader, fragmentShader);

    posLocation = attribLocation("a_pos");
    texUvLocation = attribLocation("a_tex_uv");
    colorLocation = attribLocation("a_col");
    
    textureLocation = uniformLocation("s_tex");
    if (source.hasValue) {
  	  valueLocation = uniformLocation("u_val"); // optional
    } else {
  	  valueLocation = -1; // not used
    }
    
    // check errors
    GlDebug.check("GL20Shader(...)");
  }
  
  private int compileShader(int type, String source) {
  GlApi glApi = GlContext.glApi;

    // create a read buffer
    IntBuffer buffer = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

    // create the shader
    int shader = glApi.createShader(type);
    // Zero means no shader object was created.
    if (shader == 0) {
      throw new RuntimeBootException("Error creating shader.");
    }
    
    // assign source code to shader
    glApi.shaderSource(shader, source);
    
    // compile shader to machine code
    glApi.compileShader(shader);
    
    // check machine code
    glApi.getShaderiv(shader, GL.COMPILE_STATUS, buffer);
    int compileStatus = buffer.get(0);
    if (compileStatus == 0) {
      // check log length
      glApi.getShaderiv(shader, GL.INFO_LOG_LENGTH, buffer);
      int logSize = buffer.get(0);
      
      // print log if it is more than one byte
      if (logSize > 1) {
        String log = glApi.getShaderInfoLog(shader);
        Log.error("Error compiling " + (type == GL.VERTEX_SHADER ? "vertex" : "fragment") + " shader: " + log);
      }
      
      throw new RuntimeBootException("Error compiling the shader.");
    }
    
    return shader;
  }
  
  private int linkProgram(int vertexShader, int fragmentShader) {
  GlApi glApi = GlContext.glApi;

    // create the program
    int program = glApi.createProgram();
    // Zero means no program object was created.
    if (program == 0) {
      throw new RuntimeBootException("Error creating program.");
    }
    
    // add machine code to the program
    glApi.attachShader(program, vertexShader);
    glApi.attachShader(program, fragmentShader);
    
    // link the program
    glApi.linkProgram(program);
    
    // create a read buffer
    IntBuffer buffer = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
    
    // check linkage status
    glApi.getProgramiv(program, GL.LINK_STATUS, buffer);
    int linkStatus = buffer.get(0);
    if (linkStatus == 0) {
      // check log length
      glApi.getProgramiv(program, GL.INFO_LOG_LENGTH, buffer);
      int logSize = buffer.get(0);
      
      // print log if it is more than one byte
      if (logSize > 1) {
        String log = glApi.getProgramInfoLog(program);
        Log.error("Error linking program: " + log);
      }
      
      throw new RuntimeBootException("Error linking program.");
    }
    
    return program;
  }
  
  private int attribLocation(String name) {
  GlApi glApi = GlContext.glApi;
    int location = glApi.getAttribLocation(program, name);
    // A missing name is only logged; -1 is returned and the caller keeps going.
    if (location == -1) {
      // not an active attribute in the program or name starts with the reserved prefix "gl_"
      Log.error("Attribute location not found or starts with \"gl_\": " + name);
    }
    return location;
  }
  
  private int uniformLocation(String name) {
  GlApi glApi = GlContext.glApi;
    int location = glApi.getUniformLocation(program, name);
    if (location == -1) {
      // not an active uniform in the program or name starts with the reserved prefix "gl_"
      Log.error("Uniform location not found or starts with \"gl_\": " + name);
    }
    return location;
  }
  
  public void begin() {
  GlApi glApi = GlContext.glApi;
    // use this program
    glApi.useProgram(program);
    
    // make sure we use the correct texture
    glApi.uniform1i(textureLocation, 0);    
  }
  
  /**
   * The program and both shaders are deleted, so this object cannot be begun again.
   */
  public void end() {
  GlApi glApi = GlContext.glApi;
    // stop using and delete this program
    glApi.useProgram(0);
    glApi.deleteProgram(program);
    
    // now delete the shaders
    glApi.deleteShader(fragmentShader);
    glApi.deleteShader(vertexShader);
    
    // check errors
    GlDebug.check("GL20Shader.end(...)");
  }

}
