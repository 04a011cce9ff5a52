/*
 * Boots the desktop app on the LWJGL3 backend. launch prepares the macOS GLFW settings, builds the
 * app config, resolves the app path and window title, loads store purchases when the lifecycle is
 * an AppShell, sizes the window from the primary monitor through the given scaling, and then
 * starts the application. It picks ANGLE on 64-bit Windows 10 or later unless runOpenGLDirect is
 * set. If startup throws, it retries once with the other GL backend. The static initializer
 * installs the platform facades, the logger binding and the proxy before any launch runs.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.Graphics.Monitor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.audio.Lwjgl3Audio;
import com.badlogic.gdx.graphics.glutils.HdpiMode;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.elvovex.lib.boot.control.Lifecycle;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.render.StreamRenderer;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.plaf.impl.PlatformFacades;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.IdeDetector;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.LoggerBinder;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.PathResolver;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ProxyInstaller;
import com.elvovex.lib.gear.app.AppShell;
import com.elvovex.lib.gear.store.KeyedStore;

import org.lwjgl.system.Configuration;

public final class Launcher extends AppLauncher {

  static {
    // the boot services (BootController's facades) hand their calls to the platform set later
    PlatformFacades.install();
    LoggerBinder.initialize();
    ProxyInstaller.initialize();
  }

  public static void launch(Lifecycle lifecycle, Class mainClass, String[] args, DesktopPlatform scaling, boolean debugMode) {
    // Uses a timeout of 2 when the caller gives none.
    launch(lifecycle, mainClass, args, scaling, debugMode, 2L);
  }

  public static void launch(Lifecycle lifecycle, Class mainClass, String[] args, DesktopPlatform scaling, boolean debugMode, long timeout) {
    // extra: fix for mac only
    if (SharedLibraryLoader.isMac) {
      // only when not launched from an IDE
      if (!IdeDetector.isRunningInIde()) {
        // On macOS outside an IDE, the async GLFW library is used and the first-thread check is
        // switched off, both as a system property and in the LWJGL configuration.
        Configuration.GLFW_LIBRARY_NAME.set("glfw_async");

        // no thread checks
        System.setProperty("org.lwjgl.glfw.checkThread0", Boolean.FALSE.toString());
        Configuration.GLFW_CHECK_THREAD0.set(false);
      }
    }

    final String os = System.getProperty("os.name").toLowerCase();
    // This mac flag later clears StreamRenderer.hook and picks the short window title.
    final boolean mac = os.contains("mac");

    DesktopHook.getInstance().setEnabled(true);

    // create configuration
    DesktopConfig config = new DesktopConfig();
    AppLauncher.launch(config, mainClass, args, debugMode, scaling, timeout);
    // config.mode is read only after AppLauncher.launch has processed config and the arguments.
    config.path = PathResolver.resolve(config.mode.getAppId());

    if (mac) {
      StreamRenderer.hook = null;
    }

    final String title;
    // Names starting with dev/ are used as they are on every OS; otherwise macOS gets the short
    // title.
    if (config.mode.getAppName().startsWith("dev/")) {
      title = config.mode.getAppName();
    } else {
      title = (mac ? config.mode.getShortTitle() : config.mode.getAppName());
    }

    // configure store service (if any)
    StoreService store = config.meta;
    // Purchases load only when a store is configured and the lifecycle is an AppShell, using the
    // resource entries keyed by the store's handler.
    if (store != null) {
      if (lifecycle instanceof AppShell) {
        AppShell shell = (AppShell)lifecycle;
        KeyedStore resources = shell.getResources();
        store.loadPurchases(resources.get(store.getHandler()), resources.loadEntries(store.getHandler()));
      }
    }

    // 800x600 is used when no primary monitor or display mode is found. The scaling object then
    // maps that screen size to the window size.
    int wid = 800;
    int hei = 600;
    Monitor primary = Lwjgl3ApplicationConfiguration.getPrimaryMonitor();
    if (primary != null) {
      DisplayMode disp = Lwjgl3ApplicationConfiguration.getDisplayMode(primary);
      if (disp != null) {
        wid = disp.width;
        hei = disp.height;
      }
    }
    int width = scaling.scaleWidth(wid, hei);
    int height = scaling.scaleHeight(wid, hei);

    // create window
    final int sourceCount = 64;
    final int chunkSize = 512;
    final int chunkCount = 9;
    // One-element arrays serve as mutable holders shared by the window listener and the
    // application, so either one can later set the window or the pointer mode.
    Lwjgl3Window[] windows = new Lwjgl3Window[1];
    PointerMode[] mode = new PointerMode[] { PointerMode.DISABLE };

    // detect OS and version (if windows) to select the correct rendering backend
    final Platform system = Platform.fromOsName(System.getProperty("os.name"));
    final String _version = System.getProperty("os.version");
    // The major version is the text before the first dot, so 10.0 gives 10. It stays 0 when the
    // property is missing, has no dot or does not parse, and 0 selects the default backend.
    int version = 0;
    if ((_version != null) && (_version.contains("."))) {
      try {
        version = Integer.parseInt(_version.substring(0, _version.indexOf('.')));
      } catch (Exception x) {
        System.err.println("Cannot detect OS version: " + x);
      }
    }

    Lwjgl3ApplicationConfiguration graphicsConfig = new Lwjgl3ApplicationConfiguration();
    graphicsConfig.setTitle(title);
    graphicsConfig.setWindowedMode(width, height);
    graphicsConfig.setResizable(true);
    graphicsConfig.setAutoIconify(true);
    // 8 bits for each of red, green, blue and alpha, with no depth buffer, stencil buffer or
    // multisampling.
    graphicsConfig.setBackBufferConfig(8, 8, 8, 8, 0, 0, 0);
    graphicsConfig.setHdpiMode(HdpiMode.Pixels);
    graphicsConfig.setAudioConfig(sourceCount, chunkSize, chunkCount);

    WindowEventListener windowListener = new WindowEventListener(windows, mode);
    graphicsConfig.setWindowListener(windowListener);
    Lwjgl3DesktopApp application = new Lwjgl3DesktopApp(lifecycle, config, mainClass, mac, windows, mode, windowListener);

    ErrorLoggingAudio audio = new ErrorLoggingAudio(sourceCount, chunkSize, chunkCount);
    boolean fallback = false;

    // execute and start application!
    try {
      if ((System.getProperty("runOpenGLDirect") != null) || (system != Platform.DESKTOP_WINDOWS) || (version < 10) || (!"64".equals(System.getProperty("sun.arch.data.model")))) {
        System.out.println("Graphics: OpenGL ES 2.0 via default.");

      } else {
        // 64-bit Windows 10 or higher: use ANGLE
        System.out.println("Graphics: OpenGL ES 2.0 via ANGLE.");
        graphicsConfig.setOpenGLEmulation(Lwjgl3ApplicationConfiguration.GLEmulation.ANGLE_GLES20, 2, 0);
        // Records that ANGLE was tried first, so the retry switches to GL20.
        fallback = true;
      }
      // within a try statement in order to catch error, if any
      startApplication(application, graphicsConfig, audio);

    } catch (Exception x) {
      System.err.println("Graphics: Error Creating Application (error\"" + x + "\"). Trying OpenGL 2.0 Fallback...");
      x.printStackTrace();

      // The retry uses whichever backend was not tried first. If the retry also fails, the
      // exception propagates out of launch.
      if (fallback) {
        // ANGLE failed: retry with GL20
        graphicsConfig.setOpenGLEmulation(Lwjgl3ApplicationConfiguration.GLEmulation.GL20, 2, 0);

      } else {
        // default failed: retry with ANGLE
        graphicsConfig.setOpenGLEmulation(Lwjgl3ApplicationConfiguration.GLEmulation.ANGLE_GLES20, 2, 0);
      }

      startApplication(application, graphicsConfig, audio);
    }
  }

  private static void startApplication(GdxApplication application, Lwjgl3ApplicationConfiguration config, Lwjgl3Audio audio) {
    // Constructing AudioApplication starts the app; the instance is not kept.
    new AudioApplication(application, config, audio);
  }
}
