/*
 * Window listener that records the created GLFW window in a shared one-element array, forwards
 * close requests and dropped files to the app-wide BootSettings, and on Windows reapplies mouse
 * clipping from the shared capture mode whenever focus returns or a refresh is requested. Iconify,
 * maximize and focus loss are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowListener;
import com.elvovex.lib.boot.base.BootSettings;
import com.elvovex.lib.boot.base.app.Platform;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.base.file.LocalFile;
import com.elvovex.lib.boot.base.system.input.MouseCapture;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.MouseClipWin32;
import com.elvovex.lib.common.text.TextUtil;

/**
 * Manages the mouse capture when moving between windows.
 */
final class MouseCaptureWindowListener implements Lwjgl3WindowListener {

  // array reference to update from caller
  final Lwjgl3Window[] windows;
  final MouseCapture[] captureModes;

  MouseCaptureWindowListener(Lwjgl3Window[] windows, MouseCapture[] captureModes) {
    this.windows = windows;
    this.captureModes = captureModes;
  }

  @Override
  public void created(Lwjgl3Window window) {
    // Fills slot 0 so that any holder of the same array sees the window from now on.
    this.windows[0] = window;
  }

  @Override
  public void iconified(boolean value) {
    Log.debug("LWJGL3 Window: iconified.");
  }

  @Override
  public void maximized(boolean value) {
    Log.debug("LWJGL3 Window: maximized.");
  }

  @Override
  public void focusLost() {
    Log.debug("LWJGL3 Window: focus lost.");
  }

  @Override
  public void focusGained() {
    Log.debug("LWJGL3 Window: focus gained.");
    updateMouseCapture();
  }

  @Override
  public boolean closeRequested() {
    // The return value decides whether the close request goes ahead: true closes the window, false
    // keeps it open.
    return BootSettings.AppContext.requestClose();
  }

  @Override
  public void filesDropped(String[] files) {
    // convert strings to file handles
    LocalFile[] filesHandles = new LocalFile[files.length];
    for (int i=0; i < files.length; i++) {
      // Each path is converted in order, so handle i matches files[i]; an empty drop dispatches an
      // empty array.
      filesHandles[i] = BootSettings.files().toFile(files[i]);
    }

    // forward to the listeners
    Log.debug("Files Dropped & Forwarded to Listeners:\n" + TextUtil.join(files, "\n"));
    BootSettings.fileDrop.dispatch(filesHandles);
  }

  @Override
  public void refreshRequested() {
    Log.debug("LWJGL3 Window: refresh.");
    updateMouseCapture();
  }

  private void updateMouseCapture() {
    // Other platforms skip clipping entirely.
    if (BootSettings.AppContext.getPlatform() == Platform.DESKTOP_WINDOWS) {
      try {
        // A null mode makes this switch throw NullPointerException, which the catch below turns
        // into an error log, the same as an unknown mode.
        switch (captureModes[0]) {
          case DISABLE:
            MouseClipWin32.disable();
            Log.debug("Mouse Capture: disabled.");
            break;
            
          case ENABLED:
            MouseClipWin32.enable();
            Log.debug("Mouse Capture: enabled.");
            break;
            
          case ENABLED_FULLSCREEN:
            // Clips only while the display is fullscreen, so switching to windowed mode releases
            // the cursor on the next focus or refresh.
            if (BootSettings.FontReader.getDisplay().isFullscreen()) {
              // enable mouse capture on full screen
              MouseClipWin32.enable();
              Log.debug("Mouse Capture: enabled.");
            }
            else {
              // disable mouse capture on windowed
              MouseClipWin32.disable();
              Log.debug("Mouse Capture: disabled.");
            }
            break;

          default:
            throw new BootException2("Mouse capture not implemented: " + captureModes[0]);
        }
      }
      catch (Exception e2) {
        // Failures are logged with the mode only and never propagate, so window callbacks keep
        // running.
        Log.error("Error updating the mouse capture for " + captureModes[0] + ".");
      }
    }
  }
  
}
