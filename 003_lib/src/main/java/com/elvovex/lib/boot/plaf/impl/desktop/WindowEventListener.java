/*
 * Receives LWJGL3 window callbacks and links them to the platform. The created window is stored in
 * slot 0 of the window array shared with Lwjgl3DesktopApp. Close requests are answered by whether
 * the platform is active, and dropped files are resolved by name and forwarded to listeners. On
 * focus gain and refresh it reapplies Win32 mouse clipping according to the capture mode in slot 0
 * of the shared mode array; other events are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowListener;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.MouseClipWin32;
import com.elvovex.lib.text.StringUtil2;

/**
 * Listener for LWJGL3 window events.
 */
class WindowEventListener implements Lwjgl3WindowListener {

   WindowEventListener(Lwjgl3Window[] window, PointerMode[] hasMouseCapture) {
      this.windows = window;
      this.captureModes = hasMouseCapture;
   }

   final Lwjgl3Window[] windows;
   final PointerMode[] captureModes;

   /**
    * Fills the shared slot that Lwjgl3DesktopApp checks before its window calls.
    */
   @Override
   public void created(Lwjgl3Window window) {
      // register the new window
      windows[0] = window;
   }

   @Override
   public void iconified(boolean isIconified) {
      Log.info("LWJGL3 Window: iconified.");
   }

   @Override
   public void maximized(boolean isMaximized) {
      Log.info("LWJGL3 Window: maximized.");
   }

   @Override
   public void focusLost() {
      Log.info("LWJGL3 Window: focus lost.");
   }

   @Override
   public void focusGained() {
      Log.info("LWJGL3 Window: focus gained.");
      updateMouseCapture();
   }

   @Override
   public boolean closeRequested() {
      // libGDX closes the window only when this returns true, so it closes while the platform is
      // active.
      return BootController.getPlaf().isActive();
   }

   @Override
   public void filesDropped (String[] files) {
      // The resolved entries keep the order and count of the dropped paths.
      StoredResource[] storeds = new StoredResource[files.length];
      for (int i=0; i < files.length; i++) {
         storeds[i] = BootController.getPlaf().getFileByName(files[i]);
      }
 
      Log.info("Files Dropped & Forwarded to Listeners:\n" + StringUtil2.joinWith(files, "\n"));
      BootController.listenerFacade.onFilesDropped(storeds);
   }

   @Override
   public void refreshRequested() {
      Log.info("LWJGL3 Window: refresh.");
      updateMouseCapture();
   }

   private void updateMouseCapture() {
      // mouse capture is only handled on Windows
      if (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) {
         try {
            // ENABLED_FULLSCREEN clips only while the display is full screen, so a windowed
            // display gets clipping disabled. Any failure, including an unhandled or null mode, is
            // caught below and logged as a warning.
            switch (captureModes[0]) {
               case DISABLE: MouseClipWin32.disable(); Log.info("Mouse Capture: disabled."); break;
               case ENABLED: MouseClipWin32.enable(); Log.info("Mouse Capture: enabled."); break;
               case ENABLED_FULLSCREEN: if (BootController.contentLoader.getDisplay().isFullScreen()) {MouseClipWin32.enable(); Log.info("Mouse Capture: enabled.");} else {MouseClipWin32.disable(); Log.info("Mouse Capture: disabled.");} break;
               default: throw new RuntimeBootException("Mouse capture not implemented: " + captureModes[0]);
            }
         } catch (Exception e) {
            Log.warn("Error updating the mouse capture for " + captureModes[0] + ".");
         }
      }
   }
}
