/*
 * Queries the GL driver strings and integer limits through GlContext.glApi and caches them in a
 * lazily created singleton. describe formats them into an indented multi-line report. The
 * extension list is written on one line or one name per line, depending on the compact-log
 * setting. If building the singleton throws, describe returns a short two-line fallback instead of
 * the report.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;

final class GlConstants {

  /**
   * Stays null until a constructor call completes; if the constructor throws, it stays null and
   * the next call tries again.
   */
  static private GlConstants instance = null;
  
  /**
   * The first call runs the constructor, which issues every GL query; later calls return the
   * cached object without touching GL.
   */
  static private final GlConstants getInstance() {
    // lazily created singleton
    if (instance == null) {
      instance = new GlConstants();
    }
    return instance;
  }
  
  /**
   * indents is the number of spaces put before each line, and zero or a negative count gives none.
   * Example: describe(2) yields "  OpenGL:" and then "    TYPE = ...".
   */
  final public static String describe(int indents) {
    // indentation
    String indent = "";
    for (int i = 0; i < indents; i++) {
      indent += " ";
    }
    
    // obtain info instance
    GlConstants info;
    try {      
      // Any Exception thrown while building the instance, such as a NullPointerException from a
      // null extension string, is logged at debug level and answered with the fallback.
      info = GlConstants.getInstance();
    } catch (Exception e) {
      Log.debug("Cannot obtain OpenGL information: " + e);
      return indent + "OpenGL:\n" + indent + "  TYPE = OpenGL ES 2.0";
    }
    
    // building string builder buffer
    StringBuilder buffer = new StringBuilder();
    // split drops trailing empty strings, so the length is 0 only when the extension string is
    // made of spaces alone; an empty string gives one empty entry instead.
    if (info.getExtensions().length == 0) {
      buffer.append("EXTENSIONS = N/A");
    } else {
      // Compact mode writes every name on one comma-separated line; otherwise each name gets its
      // own line, indented four spaces past indent.
      if (BootController.systemInfo.isCompactLog()) {
        buffer.append("EXTENSIONS = ");
      } else {
        buffer.append("EXTENSIONS:\n");
      }
      for (int i = 0; i < info.getExtensions().length; i ++) {
        if (BootController.systemInfo.isCompactLog()) {
          buffer.append(info.getExtensions()[i]);
          // Only the last name gets the newline, so the line ends once; for example, [a, b] gives
          // "a, b\n".
          if (i >= info.getExtensions().length - 1) {
            buffer.append('\n');
          } else {
            buffer.append(", ");
          }
        } else {
          buffer.append(indent + "    ").append(info.getExtensions()[i]);
          buffer.append("\n");
        }
      }
    }
    
    // build the result
    return indent + "OpenGL:\n" +
           indent + "  TYPE = Direct/Indirect OpenGL ES 2.0\n" +
           indent + "  VENDOR = " + info.getVendor() + "\n" +
           indent + "  RENDERER = " + info.getRenderer() + "\n" +
           indent + "  VERSION = " + info.getVersion() + "\n" +
           indent + "  SHADING_LANGUAGE_VERSION = " + info.getShadingLanguageVersion() + "\n" +
           indent + "  " + buffer.toString() +
           indent + "  MAX_TEXTURE_SIZE = " + info.getMaxTextureSize() + "\n" +
           indent + "  MAX_CUBE_MAP_TEXTURE_SIZE = " + info.getMaxCubeMapTextureSize() + "\n" +
           indent + "  MAX_VIEWPORT_DIMS = " + info.getMaxViewportDims()[0] + "x" + info.getMaxViewportDims()[1] + "\n" +
           indent + "  SAMPLE_BUFFERS = " + info.getSampleBuffers() + "\n" +
           indent + "  SAMPLES = " + info.getSamples() + "\n" +
           indent + "  NUM_COMPRESSED_TEXTURE_FORMATS = " + info.getNumCompressedTextureFormats() + "\n" +
           indent + "  MAX_VERTEX_ATTRIBS = " + info.getMaxVertexAttribs() + "\n" +
           indent + "  MAX_COMBINED_TEXTURE_IMAGE_UNITS = " + info.getMaxCombinedTextureImageUnits() + "\n" +
           indent + "  MAX_VERTEX_TEXTURE_IMAGE_UNITS = " + info.getMaxVertexTextureImageUnits() + "\n" +
           indent + "  MAX_TEXTURE_IMAGE_UNITS = " + info.getMaxTextureImageUnits();
  }
  
  // ------------------------------------------------------------------------

  final private String vendor;
  final private String renderer;
  final private String version;
  final private String shadingLanguageVersion;
  /**
   * Names split on single spaces, so consecutive spaces in the GL string leave empty entries.
   */
  final private String[] extensions;
  
  final private int maxTextureSize;
  final private int maxCubeMapTextureSize;
  /**
   * The two values GL returns for MAX_VIEWPORT_DIMS, in the order returned.
   */
  final private int[] maxViewportDims;
    
  final private int sampleBuffers;
  final private int samples;
  
  final private int numCompressedTextureFormats;
  
  final private int maxVertexAttribs;
  
  final private int maxCombinedTextureImageUnits;
  final private int maxVertexTextureImageUnits;
  final private int maxTextureImageUnits;
  
  /**
   * Needs GlContext.glApi to be set; every query runs here, once per successful instance.
   */
  private GlConstants() {
    GlApi gl = GlContext.glApi;
    
    // string constants
    vendor = gl.getString(GL.VENDOR);
    renderer = gl.getString(GL.RENDERER);
    version = gl.getString(GL.VERSION);
    shadingLanguageVersion = gl.getString(GL.SHADING_LANGUAGE_VERSION);
    
    String extensionsString = gl.getString(GL.EXTENSIONS);
    // A null string from getString throws at this split, which describe catches.
    extensions = extensionsString.split(" ");
    
    // int constants
  IntBuffer constant = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    
    // clear restores position 0 and the full limit before each query; reads use absolute get, so
    // they don't depend on where the position ends up.
    constant.clear();
    gl.getIntegerv(GL.MAX_TEXTURE_SIZE, constant);
    maxTextureSize = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.MAX_CUBE_MAP_TEXTURE_SIZE, constant);
    maxCubeMapTextureSize = constant.get(0);
    
    constant.clear();
    // This query returns two values, which is why the shared buffer holds more than one int.
    gl.getIntegerv(GL.MAX_VIEWPORT_DIMS, constant);
    maxViewportDims = new int[2];
    maxViewportDims[0] = constant.get(0);
    maxViewportDims[1] = constant.get(1);
    
    constant.clear();
    gl.getIntegerv(GL.SAMPLE_BUFFERS, constant);
    sampleBuffers = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.SAMPLES, constant);
    samples = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.NUM_COMPRESSED_TEXTURE_FORMATS, constant);
    numCompressedTextureFormats = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.MAX_VERTEX_ATTRIBS, constant);
    maxVertexAttribs = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.MAX_COMBINED_TEXTURE_IMAGE_UNITS, constant);
    maxCombinedTextureImageUnits = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.MAX_VERTEX_TEXTURE_IMAGE_UNITS, constant);
    maxVertexTextureImageUnits = constant.get(0);
    
    constant.clear();
    gl.getIntegerv(GL.MAX_TEXTURE_IMAGE_UNITS, constant);
    maxTextureImageUnits = constant.get(0);
}

  public String getVendor() {
    return vendor;
  }

  public String getRenderer() {
    return renderer;
  }

  public String getVersion() {
    return version;
  }

  public String getShadingLanguageVersion() {
    return shadingLanguageVersion;
  }

  /**
   * Returns the internal array itself, so writes by a caller change the cached names.
   */
  public String[] getExtensions() {
    return extensions;
  }

  public int getMaxTextureSize() {
    return maxTextureSize;
  }

  public int getMaxCubeMapTextureSize() {
    return maxCubeMapTextureSize;
  }

  /**
   * Returns the internal array itself, so writes by a caller change the cached dimensions.
   */
  public int[] getMaxViewportDims() {
    return maxViewportDims;
  }

  public int getSampleBuffers() {
    return sampleBuffers;
  }

  public int getSamples() {
    return samples;
  }

  public int getNumCompressedTextureFormats() {
    return numCompressedTextureFormats;
  }

  public int getMaxVertexAttribs() {
    return maxVertexAttribs;
  }

  public int getMaxCombinedTextureImageUnits() {
    return maxCombinedTextureImageUnits;
  }

  public int getMaxVertexTextureImageUnits() {
    return maxVertexTextureImageUnits;
  }

  public int getMaxTextureImageUnits() {
    return maxTextureImageUnits;
  }
  
}
