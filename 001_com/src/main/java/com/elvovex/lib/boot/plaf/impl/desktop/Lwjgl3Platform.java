/*
 * Desktop LWJGL3 hooks acting on the main GLFW window, kept in slot 0 of a one-element array that
 * is null until a window exists; every hook that touches it except finishLoad checks for that.
 * Icons become RGBA buffers handed to GLFW, the position hooks read and move the window, and a new
 * mouse capture mode is stored before the window listener is told to reapply it.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowListener;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.elvovex.lib.boot.base.AppPlatform;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.system.input.MouseCapture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.lwjgl.Version;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;

/**
 * Helper class to provide common implementations for LwjglApplication.
 */
final class Lwjgl3Platform extends LibGdxApplication {

  // internal
  final Class windowClass;
  final boolean fullscreen;
  final Lwjgl3Window[] windows;
  final MouseCapture[] captureModes;
  final Lwjgl3WindowListener listener;
  
  Lwjgl3Platform(AppPlatform platform, AppBundle bundle, Class windowClass, boolean fullscreen, 
      Lwjgl3Window[] windows, MouseCapture[] captureModes, Lwjgl3WindowListener listener) {
    super(platform, bundle, fullscreen, windowClass);

    this.windowClass = windowClass;
    this.fullscreen = fullscreen;
    this.windows = windows;
    this.captureModes = captureModes;
    this.listener = listener;
  }

  @Override
  protected String processLoadQueue() {
	// display version info
	String engine = "LWJGL3 " + Version.getVersion();
    return engine;
  }

  // --- SETTINGS ---

  @Override
  public final void onViewportUpdate(Bitmap icon128, Bitmap icon64, Bitmap icon32, Bitmap icon16) {
    if (SharedLibraryLoader.isMac) {
      Log.warn("Mac OS: setting a custom icon not supported.");
    }
    else {
      if (windows[0] != null) {
        Bitmap[] icons = new Bitmap[] { icon16, icon32, icon64, icon128 };
        
        // create bytebuffers
        ByteBuffer[] pixels = new ByteBuffer[icons.length];
        for (int r=0; r < icons.length; r++) {
          Bitmap icon = icons[r];
          int w = icon.getWidth();
          int h = icon.getHeight();
          // Four bytes per pixel in R, G, B, A order, e.g. a 32x32 icon takes 4096 bytes, in
          // direct memory that GLFW can read.
          pixels[r] = ByteBuffer.allocateDirect(w * h * 4);
          pixels[r].order(ByteOrder.nativeOrder());
          // fill
          ByteBuffer buffer = pixels[r];
          buffer.clear();
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              buffer.put(icon.getRed(x, y));
              buffer.put(icon.getGreen(x, y));
              buffer.put(icon.getBlue(x, y));
              buffer.put(icon.getAlpha(x, y));
            }
          }
          // Flip sets the limit to the bytes written and the position to 0, so GLFW reads the
          // whole image.
          buffer.flip();
        }
        
        // create buffer
        GLFWImage.Buffer images = GLFWImage.malloc(pixels.length);
        
        // load
        for (int r=0; r < pixels.length; r++) {
          ByteBuffer data = pixels[r];
          int w = icons[r].getWidth();
          int h = icons[r].getHeight();
          
          GLFWImage helper = GLFWImage.malloc();
          helper.set(w, h, data);
          // put copies the struct, so the helper can be freed at once; the pixels it points to
          // stay alive in the pixels array.
          images.put(helper);
          helper.free();
        }
        
        // set icons
        images.position(0);
        // GLFW copies the images before returning, so the native array can be freed right after.
        GLFW.glfwSetWindowIcon(windows[0].getWindowHandle(), images);
        images.free();
      }
    }
  }

  @Override
  public boolean isResizable() {
    // check if the window is focused
    boolean focused = true;
    if (windows[0] != null) {
      // Returns window focus, not a resize setting; true while no window exists.
      focused = windows[0].isFocused();
    }
    
    return focused;
  }

  @Override
  public final int getPreferredWidth() {
    // Returns the window's screen x position, not a width, or -1 when there is no window.
    if (windows[0] != null) {
      // get x
      int[] x = new int[1];
      int[] y = new int[1];
      GLFW.glfwGetWindowPos(windows[0].getWindowHandle(), x, y);
      return x[0];
    }
    else {
      return -1;
    }
  }

  @Override
  public final int getPreferredHeight() {
    if (windows[0] != null) {
      // get y
      int[] x = new int[1];
      int[] y = new int[1];
      GLFW.glfwGetWindowPos(windows[0].getWindowHandle(), x, y);
      return y[0];
    }
    else {
      return -1;
    }
  }

  @Override
  public final void onSurfaceChanged(int x, int y) {
    // Negative values are skipped, so passing back a -1 from the getters leaves the window in
    // place.
    if (windows[0] != null && x >=0 && y >= 0) {
      GLFW.glfwSetWindowPos(windows[0].getWindowHandle(), x, y);
    }
  }
  
  @Override
  protected void setStatusHandler(MouseCapture mode) {
    // update mouse capture
    captureModes[0] = mode;
    // The mode is stored first because a listener that reapplies capture on focus, such as
    // MouseCaptureWindowListener, reads that slot.
    listener.focusGained();
  }

  /**
   * Requires windows[0] to be set; returns true when GLFW reports the cursor over the window.
   */
  @Override
  protected boolean finishLoad() {
    // checks if the cursor is hovering over the window
    return (GLFW.glfwGetWindowAttrib(windows[0].getWindowHandle(), GLFW.GLFW_HOVERED) != 0);
  }
  
}
