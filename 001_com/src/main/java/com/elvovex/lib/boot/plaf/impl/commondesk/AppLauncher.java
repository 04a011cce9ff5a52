/*
 * Resolves the application's identity and launch environment, then fills the given PlatformConfig.
 * It does this from built-in values, command-line arguments, system properties and jar manifests.
 * launch works in fixed stages: read defaults, let arguments override them, then detect how the
 * app was started (the getdownRunner property or argument, or a manifest with Run-Type "jarexe").
 * It then validates or derives the name and package, picks a store and edition with fallbacks and
 * file-system detection, and sets the run mode and macOS properties. Finally it builds the
 * Configuration that the AppResources factory turns into fonts, colors, theme and styles, and
 * installs the global graphics and glyph hooks. The static fields publish two launch results to
 * other code.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.app.Edition;
import com.elvovex.lib.boot.app.GlyphDetector;
import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.api.graphics.hook.GraphicsHooks;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DeskGraphicsProvider;
import com.elvovex.lib.core.data.version.Version;
import com.elvovex.lib.core.text.TextUtil;
import com.elvovex.lib.core.time.format.DateTime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public abstract class AppLauncher {

	/**
	 * Copied from launch's local decision after argument parsing, so it reflects both the runInIDE
	 * property and any -DrunInIDE argument.
	 */
	public static boolean runInIde = false;
	/**
	 * Holds the value of the last "redirect=..." argument; a bare "redirect" without "=" sets it
	 * back to null.
	 */
	public static String redirectArg = null;
	
	protected static void launch(PlatformConfig config, Class appClass, String[] args, boolean useAppMode, AppResources fontSetup, long javaVersion) {
		// Each built-in value is used unless it begins with "@", in which case a neutral fallback
		// applies: an empty Version, the current time, and test mode on.
		Version version = !"4.36.328".startsWith("@") ? Version.parse("4.36.328") : new Version();
		DateTime buildTime = !"20221004.0211".startsWith("@") ? DateTime.parse("{yyyy}{MM}{dd}.{hh}{mm}", "20221004.0211") : new DateTime(System.currentTimeMillis());
		boolean isTest = !"false".startsWith("@") ? Boolean.parseBoolean("false") : true; // default to test

		// app info
		String appName = !"Sample Game".startsWith("@") ? "Sample Game" : null;
		// appMode also needs a non-empty value, so an empty built-in mode yields null rather than
		// "".
		String appMode = !"sample".startsWith("@") && "sample".length() > 0 ? "sample" : null;
		String appPack = !"com.example.app.user.sample".startsWith("@") ? "com.example.app.user.sample" : null;
		String appPath = !"http://www.sample.example".startsWith("@") ? "http://www.sample.example" : null;

		// target market
		AppStore appStore = null;
		Edition appMode2 = null;
		
		// determine run type
		boolean runInIde = (System.getProperty("runInIDE") != null);
		// Utility mode is excluded whenever IDE mode holds, both here and again when -DrunInIDE is
		// parsed.
		boolean runAsUtility = (System.getProperty("runAsUtility") != null && !runInIde);
		boolean runFromGetdown = (System.getProperty("getdownRunner") != null);
		boolean local = false;

		// apply -D... overrides (for testing & development)
		for (int i=0; i<args.length; i++) {
			// Each argument splits at its first '=', so "-appName=My=App" gives name "-appName"
			// and value "My=App". Without '=' the value is null. Boolean flags treat null as true,
			// so "-devel" alone enables test mode, while "-devel=no" disables it because
			// parseBoolean accepts only "true". String options given without '=' reset the value
			// to null, which later triggers derivation or an exception.
			String arg = args[i].trim();
			int eq = arg.indexOf('=');
			
			String name;
			String value;
			if (eq < 0) {
				name = arg;
				value = null;
			} else {
				name = arg.substring(0, arg.indexOf('='));
				value = arg.substring(arg.indexOf('=') + 1);
			}

			if ("-devel".equalsIgnoreCase(name)) {
				isTest = (value == null) || Boolean.parseBoolean(value);
			} else if ("-local".equalsIgnoreCase(name)) {
				local = (value == null) || Boolean.parseBoolean(value);
			} else if ("-DrunInIDE".equalsIgnoreCase(name)) {
				runInIde = (value == null) || Boolean.parseBoolean(value);
				runAsUtility = runAsUtility && !runInIde; // clear "runAsUtility" if "runInIde" is set
			} else if ("-appName".equalsIgnoreCase(name)) {
				appName = value;
			} else if ("-appPack".equalsIgnoreCase(name)) {
				appPack = value;
			} else if ("-appMode".equalsIgnoreCase(name)) {
				appMode = value;
			} else if ("-appPath".equalsIgnoreCase(name)) {
				appPath = value;
			} else if ("-market".equalsIgnoreCase(name)) {
				appStore = AppStore.findById(value);
			} else if ("-marketMode".equalsIgnoreCase(name)) {
				appMode2 = Edition.fromCode(value);
			} else if ("redirect".equalsIgnoreCase(name)) {
				redirectArg = value;
				System.out.println("Redirect Argument: " + redirectArg);
			} else if ("-DgetdownRunner".equalsIgnoreCase(arg) || "-DgetdownRunner=true".equalsIgnoreCase(arg)) {
				runFromGetdown = true;
			} else {
				// Unrecognised arguments are only printed; they still reach config.tags because
				// all of args is passed on.
				System.out.println("Possible File Argument: " + arg);
			}
		}
		
		// save static setting
		AppLauncher.runInIde = runInIde;
		
		// determine run-type & IO
		if (runFromGetdown) {
			// run as getdown application
			if (javaVersion >= 2) {
				config.resourceMap = LaunchMethod.GETDOWN_NT;
			} else {
				config.resourceMap = LaunchMethod.GETDOWN;
			}
		} else {
			// check if run via jarexe
			try {
				// Scans every manifest visible to the context class loader. The first one whose
				// Run-Type is "jarexe" wins, and its Market and Market-Mode replace any -market or
				// -marketMode argument.
				Enumeration e = Thread.currentThread().getContextClassLoader().getResources("META-INF/MANIFEST.MF");
				while (e.hasMoreElements()) {
					URL url = (URL) e.nextElement();
					InputStream inputStream  =  url.openStream();
				    if (inputStream != null) {
						Manifest manifest = new Manifest(inputStream);
						Attributes attributes = manifest.getMainAttributes();
						String runType = attributes.getValue("Run-Type");
						String market = attributes.getValue("Market");
						String marketMode = attributes.getValue("Market-Mode");
						
						inputStream.close();
						
						if ((runType != null) && ("jarexe".equals(runType))) {
							// how we're run
							config.resourceMap = LaunchMethod.JAREXE;

							// override access to a custom app-store & app-store mode
							appStore = AppStore.findById(market);
							appMode2 = Edition.fromCode(marketMode);

							break;
						}
					}
				}
			} catch (IOException e) {
				// we can ignore this (cause we just do it for jarexe detection)
				System.err.println("Error looking for manifest entry to detect if \"jarexe\".");
				// A read failure is only reported; launch continues with whatever resourceMap the
				// config already had.
				e.printStackTrace();
			} finally {
				System.gc();
			}
		}
		
		// validate settings
		if ((useAppMode) && (appMode == null)) {
			throw new BootException2("No \"appMode\" specified (required).");
		}
		// Outside IDE or utility mode a missing name is fatal. In the IDE, appMode "sample" with
		// test on gives "dev/" plus the capitalized mode plus " (TEST)". Without a mode, class
		// "com.foo.Main" gives "Main".
		if ((appName == null)) {
			if ((runInIde)) {
				if (appMode != null) {
					appName = "dev/" + TextUtil.capitalize(appMode) + (isTest ? " (TEST)" : " (LIVE)");
				} else {
					// fallback on last class from class-name
					String name = appClass.getName();
					appName = name.substring(name.lastIndexOf('.') + 1);
				}
			} else if ((runAsUtility)) {
				appName = "dev/Utility";
			} else {
				throw new BootException2("No appName set or \"-DrunInIDE=true\" not specified.");
			}
		}
		// Derived from the launching class's package: "com.foo.Main" with appMode "sample" gives
		// "com.foo.sample", and without a mode it gives "com.foo".
		if ((appPack == null)) {
			if ((runInIde) || (runAsUtility)) {
				String name = appClass.getName();
				appPack = name.substring(0, name.lastIndexOf('.'));
				if (appMode != null) {
					appPack = appPack + "." + appMode;
				}
			} else {
				throw new BootException2("No appPack set or \"-DrunInIDE=true\" not specified.");
			}
		}
		
		// Store and edition defaults apply only outside IDE and utility mode, so in those modes
		// both may stay null.
		if ((appStore == null) && (!runInIde) && (!runAsUtility)) {
			Log.error("No market specified (default to SampleStore).");
			appStore = AppStore.NOBLE_MASTER;
		}
		if ((appMode2 == null) && (!runInIde) && (!runAsUtility)) {
			Log.error("No market mode specified (default to FREE).");
			appMode2 = Edition.FREE;
		}
		// Detection runs whenever the store is NOBLE_MASTER, whether it was defaulted or given
		// explicitly. A ".gj-credentials" file in the working directory switches it to GAME_JOLT.
		if (appStore == AppStore.NOBLE_MASTER) {
			// check GameJolt
			try {
				// GameJolt credentials file in the working folder
				File gjCredentials = new File(".gj-credentials");
				if (gjCredentials.exists() == true) {
					appStore = AppStore.GAME_JOLT;
				}
			} catch (Exception e) {
				// no problem - just don't auto-detect GameJolt
				Log.error("Error checking GameJolt credentials file.");
			}
		}
		// Runs after the credentials check, so it only applies when the store is still
		// NOBLE_MASTER; it matches fragments of the working-directory path.
		if (appStore == AppStore.NOBLE_MASTER) {
			// check itch.io
			try {
				String userDirectory = System.getProperty("user.dir");
				if (userDirectory != null) {
					if (userDirectory.contains("itch/apps") || userDirectory.contains("itch\\apps") || userDirectory.contains("itch.io") || userDirectory.contains(".itch")) {
						// itch.io detected
						appStore = AppStore.ITCH_IO;
					}
				}
			} catch (Exception e) {
				// no problem - just don't auto-detect itch.io
				Log.error("Error looking for itch.io files.");
			}
		}
		
		// IDE mode takes precedence over -local; with neither, config.runMode keeps its prior
		// value.
		if ((runInIde)) {
			if (System.getProperty("com.elvovex.lib.boot.plaf.test") == null) {
				System.out.println("Running within IDE (store is at \"bin/*\").");
			}
			config.runMode = RunMode.LOCAL_IDE;
		} else if ((local)) {
			config.runMode = RunMode.LOCAL;
		}

		// Mac settings
		System.setProperty("apple.laf.useScreenMenuBar","true");
		// Uses appName, which the validation above guarantees is non-null at this point.
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", appName);
		System.setProperty("com.apple.macos.use-file-dialog-packages", "true");
	    System.setProperty("com.apple.macos.useScreenMenuBar", "true");
	    System.setProperty("com.apple.smallTabs", "true");
		
		// configure
		config.name = appClass.getName();
		config.tags = args; // pass-on
		// The Configuration must be built before the four factory calls below, because each one
		// reads it from config.icon.
		config.icon = new Configuration(version, buildTime, isTest, appName, appPack, appMode, appPath, appStore, appMode2);
		config.fonts = fontSetup.createFonts(config.icon);
		config.colors = fontSetup.createColors(config.icon);
		config.theme = fontSetup.createTheme(config.icon);
		config.styles = fontSetup.createStyles(config.icon);

		// install the file drop listener
		FileDropInstaller installer = new FileDropInstaller();
		installer.start();

		// Both hooks are global statics, so the last launch call wins.
		GraphicsHooks.provider = DeskGraphicsProvider.INSTANCE;

		// setup glyph-detector
		GlyphDetector.detector = new GlyphSetup();
	}

}
