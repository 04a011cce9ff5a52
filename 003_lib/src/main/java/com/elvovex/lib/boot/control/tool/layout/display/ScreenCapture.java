package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.bitmap.ScreenSize;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;

/**
 * Static screenshot capture and recording utilities.
 *
 */
public final class ScreenCapture {

  // ===== Screenshot =====

  /** Captures the main display at the size of the given viewport. */
  public static Bitmap capture(Display viewport) {
    // Captures from the display returned by Services.getSettings, not from the viewport passed in;
    // the viewport only supplies width and height.
    return capture(Services.getSettings(), 0, 0, viewport.getWidth(), viewport.getHeight());
  }

  /** Captures a region of the viewport contents. */
  public static Bitmap capture(Display viewport, int x, int y, int width, int height) {
    // The bitmap starts blank and receives the region drawn by renderInto.
    Bitmap g = Bitmap.blank(width, height);
    renderInto(g, viewport, x, y, width, height);
    return g;
  }

  /** Renders a region of the viewport into the provided Bitmap, opaque. */
  public static void renderInto(Bitmap g, Display viewport, int x, int y, int width, int height) {
    // reuse image drawing technique
    viewport.drawImage(x, y, width, height, g);

    // make exact opaque
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        // Alpha of -1 as a byte is 0xFF, fully opaque; any translucent pixel is forced opaque so
        // the saved image has no transparency.
        if (g.getAlpha(j, i) != -1) {
          g.setAlpha(j, i, (byte) -1);
        }
      }
    }
  }

  /** Returns the screenshot folder. */
  public static StoredResource screenshotFolder() {
    // Screenshots go in the scn/ child of the listener facade's storage.
    return BootController.listenerFacade.getChild("scn/");
  }

  /** Saves a screenshot with the device size and pixel density. */
  public static void saveScreenshot() {
    saveScreenshot(true);
  }

  /** Saves a screenshot, optionally with the device size and pixel density. */
  public static void saveScreenshot(boolean devicePixelSize) {
    StoredResource folder = screenshotFolder();

    Display display = Services.getSettings();
    ScreenSize screenMetrics = ScreenSize.forDisplay(display);

    int width;
    int height;
    // Without screen metrics, the display's base size is used whatever devicePixelSize asks for.
    if (screenMetrics != null) {
      width = (devicePixelSize ? screenMetrics.getPhysicalWidth() : screenMetrics.getWidth());
      height = (devicePixelSize ? screenMetrics.getPhysicalHeight() : screenMetrics.getHeight());
    } else {
      width = display.getBaseWidth();
      height = display.getBaseHeight();
    }

    BuildConfig config = BootController.systemInfo.getBuildConfig();
    // Name prefix is the app description name, else the build's app mode, else "app".
    String appMode = DescriptionHolder.get() != null ? Messages.translate(DescriptionHolder.get().getName()) : (config.getAppMode() != null ? config.getAppMode() : "app");
    String version = config.getBuild().format();
    String screen = CalendarTime.currentTime().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
    // File name encodes app, version, local timestamp and output size, for example
    // scn_app_v1.0_d20240101_n120000_c1920x1080.png; two shots in the same second share one name.
    String file = "scn_" + appMode + "_v" + version + "_d" + screen + "_c" + width + "x" + height + "." + "png";

    StoredResource target = folder.getStoredChild(file);
    writeScreenshot(target, display, width, height);
  }

  private static void writeScreenshot(final StoredResource file, final Display viewport, final int width, final int height) {
    StorageType storage = file.getType();
    // Capture runs only after write access to the target storage is granted, in ScreenshotTask.
    BootController.listenerFacade.requestWriteAccess(storage, new ScreenshotTask(viewport, width, height, file));
  }

  // ===== Recording =====

  /** Returns the recording folder. */
  public static StoredResource recordingFolder() {
    return BootController.listenerFacade.getChild("rec/");
  }

  /** Records the UI as an animated GIF for 4 seconds. */
  public static void recordAnimation(VoidCallback listener) {
    // Does nothing, and never calls listener, when no cache is available.
    KeyboardApi cache = Services.getCache();
    if (cache != null) {
      StoredResource folder = recordingFolder();

      // determine the size
      int width = cache.getWidth();
      int height = cache.getHeight();

      // Fixed 480x320 recording size, independent of the screen.
      int recWidth = 480;
      int recHeight = 320;

      // recording length
      int length = 4000;

      BuildConfig config = BootController.systemInfo.getBuildConfig();
      String appMode = DescriptionHolder.get() != null ? Messages.translate(DescriptionHolder.get().getName()) : (config.getAppMode() != null ? config.getAppMode() : "app");
      String version = config.getBuild().format();
      String screen = CalendarTime.currentTime().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
      String file = "ani_" + appMode + "_v" + version + "_d" + screen + "_c" + recWidth + "x" + recHeight + "_t" + length + "." + "gif";

      // Division binds first, so this is width minus 240, not the centre; a width of 800 starts at
      // x 560.
      int xstart = width - recWidth / 2;
      int ystart = height - recHeight / 2;
      recordAnimation(listener, length, xstart, ystart, recWidth, recHeight, folder.getStoredChild(file));
    }
  }

  /** Records a portion of the UI as an animated GIF for a specific time period. */
  public static void recordAnimation(VoidCallback listener, int length, int xstart, int ystart, int recWidth, int recHeight, StoredResource file) {
    recordAnimation(listener, length, xstart, ystart, recWidth, recHeight, file, Services.getSettings());
  }

  /** Records a portion of the UI as an animated GIF for a specific time period. */
  public static void recordAnimation(VoidCallback listener, int length, int startX, int startY, int width, int height, StoredResource file, Display display) {
    StorageType storage = file.getType();
    // Recording starts only after write access is granted.
    BootController.listenerFacade.requestWriteAccess(storage, new AnimationRecordTask(length, display, startX, startY, width, height, file, listener));
  }

}
