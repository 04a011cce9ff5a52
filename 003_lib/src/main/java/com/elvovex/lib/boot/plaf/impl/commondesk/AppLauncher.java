/*
 * Gathers the app's build and identity settings at desktop start-up from built-in values,
 * command-line arguments, system properties, an IDE-side version file and jar manifests, then
 * checks them and fills in defaults. The resolved values become one BuildConfig on the
 * PlatformConfig, and the PlatformSupplier turns it into stores, services, a loader and channels.
 * Along the way launch sets several com.elvovex.lib.prop.* and macOS system properties, starts a
 * delayed drop-listener thread, and installs PngWriter and GlyphCheckRunner as global hooks. The
 * static fields runInIde and redirectArg keep results for later readers.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.app.catalog.ElvoVexCatalog;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Edition;
import com.elvovex.lib.boot.identity.GlyphDetectorRegistry;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.StreamRenderer;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.PngWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * All members are static; launch is protected, so it is reached from subclasses or from this
 * package.
 */
abstract public class AppLauncher {

	// if we run in ide...
	public static boolean runInIde = false;

	// all initialization
	protected static void launch(PlatformConfig config, Class mainClass, String[] args, boolean require_install, PlatformSupplier supplier, long getdownVersion) {
		// create our build config for this system component....
		String buildVersion = "0.7.49".charAt(0) != '@' ? "0.7.49" : null;
		// A built-in value that starts with '@' counts as unset, and the version then falls back
		// to SemanticVersion.ZERO, which is what later allows the IDE version-file lookup.
		SemanticVersion version = buildVersion == null ? SemanticVersion.ZERO : SemanticVersion.parse2(buildVersion);
		String buildTime = "20230730.1958".charAt(0) != '@' ? "20230730.1958" : null;
		// The text is read as year, month, day, a dot, hour and minute; when it is unset, the
		// current time is used.
		CalendarTime buildTime2 = buildTime == null ? new CalendarTime(System.currentTimeMillis()) : CalendarTime.parse("{yyyy}{MM}{dd}.{hh}{mm}", buildTime);
		boolean buildDevel = false;
		String buildStage = null;
		String appName = "Noble 2DFX".charAt(0) != '@' ? "Noble 2DFX" : null;
		// An empty mode is also treated as unset.
		String appMode = "gfx".length() == 0 ? null : "gfx".charAt(0) != '@' ? "gfx" : null;
		String appPack = "com.noble2d.app.user.gfx".charAt(0) != '@' ? "com.noble2d.app.user.gfx" : null;
		Market market = null;
		Edition marketMode = null;
		boolean appLocal = false;
		// Any value of the runInIDE property counts, and utility mode is ruled out whenever IDE
		// mode is on.
		boolean appInIde = System.getProperty("runInIDE") != null;
		boolean appUtility = System.getProperty("runAsUtility") != null && !appInIde;
		boolean getdownRunner = System.getProperty("getdownRunner") != null;

		// get initial args
		for (int i=0; i<args.length; i++) {
			// Each argument is split at its first '=', so "-stage=localhost:8080" gives key
			// "-stage" and value "localhost:8080", and keys are matched without regard to case.
			String arg = args[i].trim();
			int index = arg.indexOf('=');
			String key;
			String value;
			if (index >= 0) {
				key = arg.substring(0, index);
				value = arg.substring(index + 1);
			} else {
				key = arg;
				value = null;
			}
			if ("-devel".equalsIgnoreCase(key)) {
				// A bare flag means true, while any value other than "true" (case ignored) turns
				// it off.
				buildDevel = value == null || Boolean.parseBoolean(value);
			} else if ("-stage".equalsIgnoreCase(key)) {
				// Passing "-stage=" clears an earlier stage back to null.
				buildStage = value == null || value.isEmpty() ? null : value;
			} else if ("-local".equalsIgnoreCase(key)) {
				appLocal = value == null || Boolean.parseBoolean(value);
			} else if ("-DrunInIDE".equalsIgnoreCase(key)) {
				appInIde = value == null || Boolean.parseBoolean(value);
				// This is recomputed so that IDE mode still excludes utility mode when it is
				// switched on here.
				appUtility = appUtility && !appInIde;
			} else if ("-appName".equalsIgnoreCase(key)) {
				appName = value;
			} else if ("-appPack".equalsIgnoreCase(key)) {
				appPack = value;
			} else if ("-appMode".equalsIgnoreCase(key)) {
				appMode = value;
			} else if ("-market".equalsIgnoreCase(key)) {
				market = Market.findByName(value);
			} else if ("-marketMode".equalsIgnoreCase(key)) {
				marketMode = Edition.fromValue(value);
			} else if ("redirect".equalsIgnoreCase(key)) {
				// This key has no leading dash, and a bare "redirect" stores null; a later
				// occurrence replaces an earlier one.
				redirectArg = value;
				System.out.println("Redirect Argument: " + redirectArg);
			} else if ("-DgetdownRunner".equalsIgnoreCase(arg) || "-DgetdownRunner=true".equalsIgnoreCase(arg)) {
				getdownRunner = true;
			} else {
				// Unrecognised arguments are only printed and never rejected.
				System.out.println("Possible File Argument: " + arg);
			}
		}
		
		// update startup info
		AppLauncher.runInIde = appInIde;
		// As a worked case, a user.dir of "C:\work\proj_desk" becomes "C:/work/proj_desk", and the
		// file read is "C:/work/proj_core/version.conf", using the text before the first '_' of
		// the last segment.
		if (appInIde && SemanticVersion.ZERO.equalsVersion(version)) {
			// request app version from core launcher's version file...
			String path = StringUtil2.replaceChar(System.getProperty("user.dir"), '\\', '/');
			if (path.endsWith("//")) {
				path = path.substring(0, path.length() - 1);
			}
			// Setting com.elvovex.lib.prop.tst silences these console messages.
			if (System.getProperty("com.elvovex.lib.prop.tst") == null) {
				System.out.println("Working Directory = " + path);
			}

			int index = path.lastIndexOf('/');
			if (index >= 0) {
				String parent = path.substring(0, index + 1);
				String name = path.substring(index + 1);
				index = name.indexOf("_");
				
				File file = new File(parent + name.substring(0, index) + "_core/version.conf");
				FileInputStream in = null;
				try {
					in = new FileInputStream(file);
					Properties properties = new Properties();
					properties.load(in);
					version = new SemanticVersion(Integer.parseInt(properties.getProperty("version.major")),
							Integer.parseInt(properties.getProperty("version.minor")),
							Integer.parseInt(properties.getProperty("version.build.desk")));
				} catch (Exception e) {
					// Any failure, including a missing key that makes Integer.parseInt throw
					// NumberFormatException, leaves the version unchanged.
					if (System.getProperty("com.elvovex.lib.prop.tst") == null) {
						System.err.println("Error reading version file: " + e);
					}
				} finally {
					if (in != null) {
						try {
							in.close();
							in = null;
						} catch (Exception e) {
							// we tried... :-D
						}
					}
				}
			}
		}
		// When started by the getdown runner, the manifest scan is skipped entirely.
		if (getdownRunner) {
			// mark as started by Getdown
			System.setProperty("com.elvovex.lib.prop.gdn", "true");
			if (getdownVersion >= 2) {
				System.setProperty("com.elvovex.lib.prop.gdn.v2", "true");
			}
		} else {
			// get some properties from jar's manifest?...
			try {
				// Manifests on the context class loader are read in order, and the first one whose
				// Run-Type is "jarexe" wins, replacing any market and edition from the arguments,
				// even with the result of looking up a missing attribute.
				Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources("META-INF/MANIFEST.MF");
				while (resources.hasMoreElements()){
					InputStream stream = resources.nextElement().openStream();
					if (stream != null){
						Attributes attributes = new Manifest(stream).getMainAttributes();
						String type = attributes.getValue("Run-Type");
						String market2 = attributes.getValue("Market");
						String marketMode2 = attributes.getValue("Market-Mode");
						stream.close();
						stream = null;
						if ("jarexe".equals(type)) {
							System.setProperty("com.elvovex.lib.prop.jar", "true");  // mark as running from an executable jar
							market = Market.findByName(market2);
							marketMode = Edition.fromValue(marketMode2);
							break;
						}
					}
				}
			} catch (IOException e) {
				System.err.println("Error looking for manifest entry to detect if \"jarexe\".");
				e.printStackTrace();
			} finally {
				System.gc();
			}
		}
		
		// check all inputs and defaults...
		if (require_install && appMode == null) {
			// This is reached only when require_install is set, so such launches must name a mode.
			throw new RuntimeBootException("No \"appMode\" specified (required).");
		}
		// Name defaults work like this: in the IDE the name is "dev/" plus the mode through
		// StringUtil2.toUpper, or without a mode the main class's simple name (e.g. "com.x.Main"
		// gives "Main"); in utility mode it is "dev/Utility"; otherwise launch fails.
		if (appName == null) {
			if (appInIde) {
				if (appMode != null) {
					appName = "dev/" + StringUtil2.toUpper(appMode);
				} else {
					String name = mainClass.getName();
					appName = name.substring(name.lastIndexOf('.') + 1);
				}
			} else {
				if (appUtility) {
					appName = "dev/Utility";
				} else {
					throw new RuntimeBootException("No appName set or \"-DrunInIDE=true\" not specified.");
				}
			}
		}
		
		// The suffix is added to supplied names too: in the IDE a null stage gives " (PROD)", a
		// stage starting with "localhost" gives " (DEV.)", and any other stage gives " (STAGING)";
		// outside the IDE only -devel adds one.
		if (appInIde) {
			if (buildStage == null) {
				appName += " (PROD)";
			} else {
				if (buildStage.startsWith("localhost")) {
					appName += " (DEV.)";
				} else {
					appName += " (STAGING)";
				}
			}
		} else {
			if (buildDevel) {
				appName += " (DEV. BUILD)";
			}
		}
		
		// The default is the main class's package plus the mode, e.g. "com.x.Main" with mode "gfx"
		// gives "com.x.gfx".
		if (appPack == null) {
			if (appInIde || appUtility) {
				String name = mainClass.getName();
				appPack = name.substring(0, name.lastIndexOf('.'));
				if (appMode != null) {
					appPack += "." + appMode;
				}
			} else {
				throw new RuntimeBootException("No appPack set or \"-DrunInIDE=true\" not specified.");
			}
		}

		// Defaults apply only outside IDE and utility mode, so in those modes the market and
		// edition can reach BuildConfig as null.
		if (market == null && !appInIde && !appUtility) {
			// default market...
			Log.warn("No market specified (default to Examplesoft).");
			market = Market.NOBLE_MASTER;
		}

		if (marketMode == null && !appInIde && !appUtility) {
			// default is free...
			Log.warn("No market mode specified (default to FREE).");
			marketMode = Edition.FREE;
		}
		
		// The market is refined only when it is NOBLE_MASTER, whether given or defaulted: a
		// ".gj-credentials" file in the working directory selects GAME_JOLT.
		if (market == Market.NOBLE_MASTER) {
			// detect possible other market variants...
			try {
				File file = new File(".gj-credentials");
				if (file.exists()) {
					// game jolt!
					market = Market.GAME_JOLT;
				}
			} catch (Exception e) {
				Log.warn("Error checking GameJolt credentials file.");
			}
		}
		// This check runs only if the previous one left the market unchanged, and it matches
		// markers in the working directory path.
		if (market == Market.NOBLE_MASTER) {
			// detect possible other market variants...
			try {
				String userDir = System.getProperty("user.dir");
				if (userDir != null && (userDir.contains("itch/apps") || userDir.contains("itch\\apps") || userDir.contains("itch.io") || userDir.contains(".itch"))) {
					// itch.io!
					market = Market.ITCH_IO;
				}
			} catch (Exception e) {
				Log.warn("Error looking for itch.io files.");
			}
		}
		
		// IDE mode takes precedence, so the com.elvovex.lib.prop.rel flag from -local is set only
		// outside it.
		if (appInIde) {
			if (System.getProperty("com.elvovex.lib.prop.tst") == null) {
				System.out.println("Running within IDE (store is at \"bin/*\").");
			}
			System.setProperty("com.elvovex.lib.prop.ide", "true");
			if (appLocal) {
				System.err.println("WARNING: '-DrunInIDE' and '-local' cannot be used together (using IDE option only!!");
			}
		} else {
			if (appLocal) {
				System.setProperty("com.elvovex.lib.prop.rel", "true");
			}
		}

		// FINE TUNING DEFAULTS...
		String appEntry = appMode != null ? appMode.substring(0, MathUtil.min(3, appMode.length())) : null;
		// The app path is the release's web address (BuildConfig wants "http..." without an ending '/'), read
		// directly: getRelease would also build the copyright line, which needs the build config made below.
		String appTitle = appEntry != null ? ElvoVexCatalog.INSTANCE.findRelease(new ProductKey(appEntry)).getCodename() : null;
		// The macOS about-menu name uses the final appName, including any suffix added above.
		System.setProperty("apple.laf.useScreenMenuBar", "true");
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", appName);
		System.setProperty("com.apple.macos.use-file-dialog-packages", "true");
		System.setProperty("com.apple.macos.useScreenMenuBar", "true");
		System.setProperty("com.apple.smallTabs", "true");
		
		// GET PLATFORM CONFIGURATION...
		config.label = mainClass.getName();
		// The original, untrimmed arguments are kept.
		config.keywords = args;
		// BuildConfig must exist first, because each supplier factory receives it; they are called
		// in the order stores, services, loader, channels.
		config.mode = new BuildConfig(version, buildTime2, buildDevel, buildStage, appName, appPack, appMode, appTitle, market, marketMode);
		config.entries = supplier.createStores(config.mode);
		config.tags = supplier.createServices(config.mode);
		config.meta = supplier.createLoader(config.mode);
		config.items = supplier.createChannels(config.mode);
		
		// start file drop listener...
		new DropListenerInstaller().start();

		// override logic if possible ...
		StreamRenderer.hook = PngWriter.INSTANCE;
		// The detector is only registered here and is not run.
		GlyphDetectorRegistry.glyphDetector = new GlyphCheckRunner();
	}

	/**
	 * Null unless a "redirect" argument was parsed during launch.
	 */
	public static String redirectArg = null;
	
}
