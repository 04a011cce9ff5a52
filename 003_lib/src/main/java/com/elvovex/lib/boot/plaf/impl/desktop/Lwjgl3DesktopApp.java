/*
 * LWJGL3 backend of the desktop platform. It reads and changes the GLFW window held in slot 0 of a
 * one-element array shared with WindowEventListener, which fills that slot when the window is
 * created. Until then the window methods return defaults (focused, position -1) or do nothing. It
 * also builds the window icons from four bitmaps, reports capture as the GLFW hovered attribute,
 * and names the backend with the LWJGL version.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowListener;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.elvovex.lib.boot.control.Lifecycle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.logging.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.lwjgl.Version;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.glfw.GLFWImage.Buffer;

/**
 * LWJGL3 desktop application.
 */
class Lwjgl3DesktopApp extends DesktopApp {


   /**
    * Construct a platform to be implemented by sub-classes.
    */
   Lwjgl3DesktopApp(Lifecycle lifecycle, DesktopConfig config, Class appClass, boolean mac, Lwjgl3Window[] window, PointerMode[] hasMouseCapture, Lwjgl3WindowListener listener) {
      super(lifecycle, config, mac, appClass);
      this.appClass2 = appClass;
      this.macOs2 = mac;
      // The window and capture-mode arrays are kept by reference, so later writes by the listener
      // are seen here.
      this.windows = window;
      this.captureModes = hasMouseCapture;
      this.listener = listener;
   }

   final Class appClass2;
   final boolean macOs2;
   final Lwjgl3Window[] windows;
   final PointerMode[] captureModes;
   final Lwjgl3WindowListener listener;

   @Override
   protected String getBackendName() {
      // Used as the backend part of getSystemDescription.
      return "LWJGL3 " + Version.getVersion();
   }

   @Override
   public final void setMargins(Bitmap big, Bitmap small, Bitmap zoomed1, Bitmap zoomed2) {
      // The Mac test uses libGDX's shared library loader detection, not the mac flag passed to the
      // constructor.
      if (SharedLibraryLoader.isMac) {
         // mac does not support margin
         Log.info("Mac OS: setting a custom icon not supported.");

      } else if (windows[0] != null) {
         // set LWJGL3 icons
         Bitmap[] custom = new Bitmap[] {zoomed2, zoomed1, small, big};
         
         // One buffer per bitmap, in the order of the custom array.
         ByteBuffer[] margins = new ByteBuffer[custom.length];
         for (int i = 0; i < custom.length; ++i) {
            Bitmap icon = custom[i];
            final int iconWidth = icon.getWidth();
            final int iconHeight = icon.getHeight();

            // Four bytes per pixel (32 bits / 8), so a 16x16 icon needs 1024 bytes; the buffer
            // uses native byte order.
            margins[i] = ByteBuffer.allocateDirect(iconWidth * iconHeight * Integer.SIZE / Byte.SIZE);
            margins[i].order(ByteOrder.nativeOrder());

            ByteBuffer buffer = margins[i];
            buffer.clear();
            // Pixels are written row by row, each as red, green, blue, then alpha.
            for (int j = 0; j < iconHeight; ++j) {
               for (int k = 0; k < iconWidth; ++k) {
                  buffer.put(icon.getRed(k, j));
                  buffer.put(icon.getGreen(k, j));
                  buffer.put(icon.getBlue(k, j));
                  buffer.put(icon.getAlpha(k, j));
               }
            }
            // Flip sets the limit to the written size and the position to zero, so the pixel data
            // is read from the start.
            buffer.flip();
         }

         // A native array of GLFW images, one per bitmap; each image struct is filled, copied into
         // the array by put, and then freed.
         Buffer imagesBuffer = GLFWImage.malloc(margins.length);
         for (int i = 0; i < margins.length; i++) {
            ByteBuffer port = margins[i];
            final int w = custom[i].getWidth();
            final int h = custom[i].getHeight();
            GLFWImage image = GLFWImage.malloc();
            image.set(w, h, port);
            imagesBuffer.put(image);
            image.free();
         }
         // The array is rewound before it is handed to GLFW and freed right after the call.
         imagesBuffer.position(0);
         GLFW.glfwSetWindowIcon(windows[0].getWindowHandle(), imagesBuffer);
         imagesBuffer.free();
      }
   }

   @Override
   public boolean hasTouchInput() {
      // a touch screen as libGDX reports it (LWJGL3 windows take mouse input)
      return Gdx.input.isPeripheralAvailable(Input.Peripheral.MultitouchScreen);
   }

   @Override
   public boolean isWindowFocused() {
      // While no window exists yet, the window counts as focused.
      if (windows[0] != null) return windows[0].isFocused();
      return true;
   }
   
   /**
    * Capture here means the pointer is over the window, as GLFW reports through the hovered
    * attribute.
    */
   @Override
   protected boolean isCursorCaptured() {
      // whether the cursor hovers over the window
      return GLFW.glfwGetWindowAttrib(windows[0].getWindowHandle(), GLFW.GLFW_HOVERED) != 0;
   }

   @Override
   public final int getWindowX() {
      if (windows[0] != null) {
         int[] x = new int[1];
         int[] y = new int[1];
         // GLFW writes into one-element arrays; only x is returned here, and y is returned by
         // getWindowY.
         GLFW.glfwGetWindowPos(windows[0].getWindowHandle(), x, y);
         return x[0];
      }
      return -1;
   }
   @Override
   public final int getWindowY() {
      if (windows[0] != null) {
         int[] x = new int[1];
         int[] y = new int[1];
         GLFW.glfwGetWindowPos(windows[0].getWindowHandle(), x, y);
         return y[0];
      }
      return -1;
   }
   @Override
   public final void setWindowPosition(int windowX, int windowY) {
      // A missing window or a negative coordinate leaves the position unchanged.
      if (windows[0] != null && windowX >= 0 && windowY >= 0) {
         GLFW.glfwSetWindowPos(windows[0].getWindowHandle(), windowX, windowY);
      }
   }
}
