package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;

/**
 * Wraps one GL buffer object filled from an int color array, or from fixed short data.
 */
final class ColorBuffer {
  
  private final int target;
  private final int usage;
  private final int bufferId;
  private final Buffer data;
  private final int size;
  final int[] colors;
  int colorCount;
  int capacity;
  
  /**
   * Capacity equals colors.length; addColor has no bounds check, so adding past it throws
   * ArrayIndexOutOfBoundsException.
   */
  ColorBuffer(int target, int[] colors, int usage) {
    this(target, GlContext.renderer.createBuffer(colors), colors, colors.length * 4, usage);
    this.colorCount = 0;
    this.capacity = colors.length;
  }
  
  /**
   * No color array here, so addColor throws NullPointerException and flush never re-uploads.
   */
  ColorBuffer(int target, short[] colors) {
    this(target, GlContext.renderer.createBuffer(colors), null, colors.length * 2, GL.STATIC_DRAW);
    this.colorCount = 0;
    this.capacity = 0;
  }
  
  private ColorBuffer(int target, Buffer data, int[] colors, int size, int usage) {
    this.target = target;
    
    this.data = data;
    this.colors = colors;
    this.size = size;
    this.usage = usage;

    // create buffer indices
  GlApi glApi = GlContext.glApi;
    IntBuffer modes = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
    glApi.genBuffers(1, modes);

    // store the buffer ID for later
    bufferId = modes.get(0);
    
    // bind buffer ID and upload data
    glApi.bindBuffer(target, bufferId);
    glApi.bufferData(target, size, data, usage);

    // unbind the buffer again
    glApi.bindBuffer(target, 0);
    
    // check errors
    GlDebug.check("GL20Buffer(...)");
  }
  
  public void addColor(int color) {
    // special cases: transparent, white and black
    switch (color) {
    case 0x00000000: // completely transparent
      colors[colorCount++] = 0x00000000;
      break;
    case 0xffffffff: // white
      colors[colorCount++] = 0xffffffff;
      break;
    case 0xff000000: // black
      colors[colorCount++] = 0xff000000;
      break;
    default:
      // lets premultiply the alpha into the color
      int a = color >>> 24;
      
      // read  in colors correctly
      int r = (color >>> 16) & 0xff;
      int g = (color >>> 8) & 0xff;
      int b = color & 0xff;
      
      // premultiply the alpha into the color directly
      r = r * a / 0xff;
      g = g * a / 0xff;
      b = b * a / 0xff;
      
      // add the color!
      colors[colorCount++] = a << 24 | r | (g << 8) | (b << 16);
    }    
  }
  
  /**
   * Leaves the buffer bound to the target after returning.
   */
  public void flush() {
    GlApi glApi = GlContext.glApi;
    glApi.bindBuffer(target, bufferId);
    
    if (colors != null && colorCount > 0) {
      // fill the data buffer and flip it
      IntBuffer buffer = (IntBuffer)data;
      buffer.clear();
      buffer.put(colors, 0, colorCount);
      buffer.flip();
      
      // reload data into buffer
      int size = colorCount * 4; 
      glApi.bufferData(target, size, data, usage);

      // reset the buffer!
      colorCount = 0;
    }
  }
  
  /**
   * The buffer ID is not usable after this; the Java-side data is left alone.
   */
  public void end() {
    GlApi glApi = GlContext.glApi;
    // get the raw system buffer ID first
    IntBuffer handle = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
    handle.clear();
    handle.put(bufferId);
    handle.flip();

    // make sure we unbind any buffer before deleting it
    glApi.bindBuffer(target, 0);
    
    // now delete the buffer
    glApi.deleteBuffers(1, handle);
    
    // check errors
    GlDebug.check("GL20Buffer.end(...)");
  }

}
