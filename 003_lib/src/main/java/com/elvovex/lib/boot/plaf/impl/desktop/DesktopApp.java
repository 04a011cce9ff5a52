/*
 * Shared desktop platform layer on top of GdxApplication. It answers system queries through
 * DesktopSystemInfo and routes file, mail, proxy and HTTP requests to desktop tools, with
 * Mac-specific branches chosen by the mac flag. addOption and removeOption toggle DesktopHook,
 * which isMobile then reports. Its render pass moves the cursor after capture ends: on Windows it
 * polls the AWT pointer each frame, and elsewhere it feeds a CursorListener from the keyboard.
 * Both paths fill the package-visible snap, anchor and delta fields, then move the cursor to
 * (snapX, snapY) once per release, guarded by needsRecenter.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.Lifecycle;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.PointerListener;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.SystemClipboard;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DesktopHttpRequest;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.Mp4Maker;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopSystemInfo;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid.AutoProxy;
import com.elvovex.lib.boot.plaf.impl.gdx.device.EmptyItem;
import com.elvovex.lib.boot.plaf.impl.launch.app.ListenableFactory;
import com.elvovex.lib.boot.plaf.impl.stream.Listenable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;

/**
 * Common desktop application.
 */
abstract class DesktopApp extends GdxApplication {

   /**
    * Construct a platform to be implemented by sub-classes.
    */
   DesktopApp(Lifecycle lifecycle, DesktopConfig config, boolean mac, Class appClass) {
      // The superclass is built first; the Mac flag and the application class are then stored for
      // the platform switches and for createRuntime.
      super(config, lifecycle);
      this.mac = mac;
      this.appClass = appClass;
      
      // add MP4 maker plugin
      addPluginType(new Mp4Maker());
      Log.debug("MP4 plugin added.");
   }

   // system information from the desktop tools

   @Override
   protected final String getLocaleName() {
      // Locale name and locale labels both come from DesktopSystemInfo, as do the OS, CPU, device,
      // user and host queries below.
      return DesktopSystemInfo.getLocaleName();
   }

   @Override
   protected final Locale getLocale() {
      return DesktopSystemInfo.getLocaleLabels();
   }
   @Override
   protected final String getOsName() {
      return DesktopSystemInfo.getOsName();
   }
   @Override
   protected final String getOsVersion() {
      return DesktopSystemInfo.getOsVersion();
   }
   @Override
   protected final String getOsArchitecture() {
      return DesktopSystemInfo.getOsArchitecture();
   }
   @Override
   protected final String getCpuName() {
      return DesktopSystemInfo.getCpuName();
   }
   @Override
   protected final String getDeviceModel() {
      return DesktopSystemInfo.getDeviceModel();
   }
   @Override
   protected final String getDeviceVendor() {
      return DesktopSystemInfo.getDeviceVendor();
   }
   @Override
   protected final String getUserName() {
      return DesktopSystemInfo.getUserName();
   }
   @Override
   protected final String getHostName() {
      return DesktopSystemInfo.getHostName();
   }
   
   protected abstract String getBackendName();
   
   @Override
   protected final String getSystemDescription() {
      // Gives the backend name, then "JVM/" with the data model bit count, the runtime version and
      // the vendor; a missing property appears as the text null through string concatenation.
      return getBackendName() + ", JVM/" + System.getProperty("sun.arch.data.model") + "bit " + System.getProperty("java.runtime.version") + " by " + System.getProperty("java.vendor");
   }
   
   @Override
   public long getMaxMemory() {
      return Runtime.getRuntime().maxMemory();
   }

   // run status

   @Override
   public final boolean isVisible() {
      // Reported as not visible on Mac and as visible everywhere else.
      return !mac;
   }
   
   @Override
   public final boolean isEnabled() {
      return true;
   }
   
   @Override
   public final boolean isMobile() {
      // Follows the desktop hook state that addOption and removeOption switch.
      return DesktopHook.getInstance().isEnabled();
   }
   
   @Override
   public final boolean isOnline() {
      return DesktopHook.getInstance().isAvailable();
   }

   @Override
   public final void writeLine(String text) {
      if (mac) {
         // On Mac nothing is opened; only a warning is logged.
         Log.warn("Mac OS X: text cannot be openend (freezes the app).");
      } else {
         DesktopLauncher.openFile(text);
      }
   }
   
   // email
   
   @Override
   public final void openEmail(String mailto) {
      if (mac) {
         super.openEmail(mailto);
      } else {
         // Off Mac the mailto link goes to the desktop mail launcher; only Mac uses the inherited
         // handling.
         DesktopLauncher.openMail(mailto);
      }
   }
   
   @Override
   protected String getHomeOverride() {
      // we use the "user.home" with forward slashes and a trailing slash
      String path = StringUtil2.replaceChar(System.getProperty("user.home"), '\\', '/');
      // Example: C:\work becomes C:/work/; a path that already ends in a slash gets no second
      // slash.
      if (!path.endsWith("/")) {
         path += '/';
      }
      return path;
   }
   
   // launch configuration
   
   @Override
   public void create() {
      // Registered before the inherited creation chain runs; the MP4 plugin was already added in
      // the constructor.
      addPluginType(new EmptyItem());
      // subsequent creation as usual
      super.create();
   }   
   
   /**
    * If true, this window has captured and locked the cursor, otherwise false.
    */
   protected abstract boolean isCursorCaptured();

   /**
    * The keyboard the cursor listener is currently attached to, kept so a changed keyboard can be
    * detached from first.
    */
   private KeyboardApi cursorSource = null;
   private final PointerListener cursorListener = new CursorListener(this);
   /**
    * Set true once the cursor has been moved back for the current release, and cleared again by
    * every captured frame or captured move, so each release triggers a single move.
    */
   boolean needsRecenter = true;
   /**
    * Target of the cursor move after release, in window coordinates; -1 and width or height mean
    * one past the left or top and the right or bottom edge.
    */
   int snapX;
   int snapY;
   /**
    * Makes the missing-pointer error log only once per application.
    */
   private boolean pointerNullWarned = false;
   /**
    * Bounds of the monitor under the pointer, taken while captured and set back to null after one
    * use.
    */
   private Rectangle screenBounds = null;
   /**
    * Last captured position: on Windows in screen coordinates from AWT, elsewhere in clamped
    * window coordinates from CursorListener.
    */
   int anchorX;
   int anchorY;
   /**
    * Direction of the last move as set by CursorListener; on Windows the captured branch fills it
    * with the keyboard width and height instead.
    */
   int deltaX;
   int deltaY;
   
   @Override
   public void render() {
      // The inherited render runs first, which also records the render thread.
      super.render();
      
      // catch the cursor and make it function for the window  
      KeyboardApi keyboard = BootController.resourceCatalog.getKeyboard();
      if (keyboard != null) {
         boolean windows = BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS;
         if (windows) {
            // use AWT for the pointer location on Windows
            PointerInfo pointerInfo = MouseInfo.getPointerInfo();
            if (pointerInfo != null) {
               Point pointer = pointerInfo.getLocation();
               if (pointer != null) {
                  // While captured, every frame refreshes the anchor and the screen bounds, so the
                  // release branch works from the last captured pointer position.
                  if (isCursorCaptured()) {
                     anchorX = pointer.x;
                     anchorY = pointer.y;
                     deltaX = keyboard.getWidth();
                     deltaY = keyboard.getHeight();
                     
                     // retrieve the current screen bounds
                     GraphicsDevice gd = pointerInfo.getDevice();
                     // Bounds come from the device the pointer is on, for the edge test below; if
                     // the device or its configuration is null, the field keeps its previous
                     // value.
                     if (gd != null) {
                        GraphicsConfiguration gc = gd.getDefaultConfiguration();
                        if (gc != null) {
                           screenBounds = gc.getBounds();
                        }
                     }
   
                     // update re-center status
                     needsRecenter = false;
                                          
                  } else if (!needsRecenter) {
                     // re-center the cursor
                     needsRecenter = true;
                     
                     // window resolution (for scaling)
                     Display window = BootController.contentLoader.getDisplay();
                     // The release branch runs once: needsRecenter was just set true, so later
                     // uncaptured frames skip it until a captured frame clears the flag again.
                     if (window != null) {
                        final int width = window.getWidth();
                        final int height = window.getHeight();
                        MathUtil.min(250, width /  5);
                        MathUtil.min(250, height / 5);
                        
                        int lastX = 0, lastY = 0;
                        // Displacement since the last captured frame, in screen pixels.
                        int thisX = pointer.x - anchorX;
                        int thisY = pointer.y - anchorY;
                        int shrinkX = MathUtil.abs(thisX);
                        int shrinkY = MathUtil.abs(thisY);
                        if ((lastX != 0) && ((lastX < 0) == (thisX < 0))
                              && (lastY != 0) && ((lastY < 0) == (thisY < 0))) {
                           // same direction on both axes -> use the corner
                           snapX = thisX <= 0 ? -1 : width;
                           snapY = thisY <= 0 ? -1 : height;
                        } else if (shrinkX > shrinkY) {
                           // mainly horizontal movement -> left or right border
                           snapX = thisX <= 0 ? -1 : width;
                           // Ties go to the vertical branch. Example: a move of (+30,-10) gives 30
                           // > 10, so snapX = width and snapY = height / 2, the middle of the
                           // right edge.
                           snapY = height / 2;
                        } else {
                           // mainly vertical movement -> top or bottom border
                           snapX = width / 2;
                           snapY = thisY <= 0 ? -1 : height;
                        }
                  
                        // needs correct screen bound in multi-monitor env
                        if (screenBounds != null) {
                           // Within 100 screen pixels of a monitor edge, the edge wins over the
                           // movement direction. A side hit sets snapX and mid height; a top or
                           // bottom hit then replaces only snapY, which gives a corner when both
                           // apply.
                           int margin = 100;
                           boolean hit = false;
                           if (pointer.x < screenBounds.x + margin) {
                              // left
                              snapX = -1;
                              snapY = height / 2;
                              hit = true;
                           } else if (pointer.x >= (screenBounds.x + screenBounds.width - 1 - margin)) {
                              // right
                              snapX = width;
                              snapY = height / 2;
                              hit = true;
                           }
                           if (pointer.y < screenBounds.y + margin) {
                              // top
                              snapY = -1;
                              if (!hit) {
                                 // take center on x
                                 snapX = width / 2;
                              }
                           } else if (pointer.y >= (screenBounds.y + screenBounds.height - 1 - margin)) {
                              // bottom
                              snapY = height;
                              if (!hit) {
                                 // take center on x
                                 snapX = width / 2;
                              }
                           }
   
                           // do not use margin map after!
                           screenBounds = null;
                        }
                  
                        // re-center the cursor
                        ((AbstractKeyboard)keyboard).moveTo(snapX, snapY);
                     }
                  }
               }
            } else if (!pointerNullWarned) {
               pointerNullWarned = true;
               Log.error("Mouse Pointer: was 'null'.");
            }
         } else {
            // we just set the current input source if changed
            if (keyboard != cursorSource) {
               // remove previous cursor input
               if (cursorSource != null) {
                  // Detach from the old keyboard first, so its moves no longer update the snap
                  // fields.
                  cursorSource.removeListener(cursorListener);                  
               }
               
               // add new cursor input
               cursorSource = keyboard;
               cursorSource.addListener(cursorListener);
            }
            
            // re-center the cursor once released
            if (!isCursorCaptured() && !needsRecenter) {
               // Released after capture: move once to the snap point that CursorListener last
               // computed.
               needsRecenter = true;
               ((AbstractKeyboard)keyboard).moveTo(snapX, snapY);
            }
         }
      }
   }

   /**
    * A single instance shared by all non-Mac calls to getFileManager.
    */
   private final Node fileAccess = new SystemClipboard();

   @Override
   public final Node getFileManager() {
      // On Mac the inherited file manager is returned instead.
      if (mac) {
         // just use regular system access
         return super.getFileManager();
      } else {
         return fileAccess;
      }
   }
   
   @Override
   public final void reset() {
      // Replaces the inherited reset, which enables proxy auto-detection, with AutoProxy.install.
      AutoProxy.install();
   }

   @Override
   public final HttpRequest createRequest(String partialURL) {
      // Overrides the inherited PlainPath request with a DesktopHttpRequest, passing false as its
      // second argument.
      return new DesktopHttpRequest(partialURL, false);
   }

   @Override
   public void setOptions(VoidCallback callback) {
      // Reports success at once, without other work.
      callback.succeed();
   }

   @Override
   public void addOption(VoidCallback callback) {
      // enables the desktop hook, then reports at once
      DesktopHook.getInstance().setEnabled(true);
      callback.succeed();
   }

   @Override
   public void removeOption(VoidCallback callback) {
      // disables the desktop hook, then reports at once
      DesktopHook.getInstance().setEnabled(false);
      callback.succeed();
   }

   @Override
   public final void showMessage(String message, String title, int width, int height) {  
      Log.warn("Notify: needs implementation.");
   }

   @Override
   public final void shutdown() {
      // hides the notification shown by showMessage
      Log.warn("Notify: needs implementation.");
   }
      
   @Override
   protected final Listenable createRuntime() {
      // The runtime is built from the application class given at construction.
      return ListenableFactory.create(appClass);
   }
   
   /**
    * Set once in the constructor; mac selects the Mac branches above.
    */
   final Class appClass;
   final boolean mac;
}
