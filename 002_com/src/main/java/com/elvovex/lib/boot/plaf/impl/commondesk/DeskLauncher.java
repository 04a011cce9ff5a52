package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.api.system.AppInfo;
import com.elvovex.lib.boot.api.system.DeployHint;
import com.elvovex.lib.boot.api.system.LaunchType;
import com.elvovex.lib.boot.api.system.Market;
import com.elvovex.lib.boot.api.system.MarketMode;
import com.elvovex.lib.boot.plaf.impl.PlafSettings;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.core.time.date.BuildTime;
import com.elvovex.lib.util.Version;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * PC Launchers work with launcher type so hide some implementation details.
 */
public abstract class DeskLauncher {
	
	public static String doNotLaunch = null;
	
	
	/** Static method that takes in the deploy hint and is used to initialize the launch parameters. */
	protected static void launch(PlafSettings params, Class mainClass, String[] args, ResourceFactory resourceFactory, boolean requireMode) {
		// build values starting with this marker were not filled in
		final char[] MARKER = { '@' };

		// set default version and build time
		Version version = "1.0.38".charAt(0) == MARKER[0] ? new Version() : Version.parse("1.0.38");
		// A value still starting with '@' means the build did not substitute it, so a fallback is
		// used; here the time falls back to the current clock.
		BuildTime buildTime = "20170808.0356".charAt(0) == MARKER[0] ? new BuildTime(System.currentTimeMillis()) : BuildTime.parse("{yyyy}{MM}{dd}.{hh}{mm}", "20170808.0356");

		// load parameters from build pack
		boolean devel = ("false".charAt(0) == MARKER[0] ? true : Boolean.parseBoolean("false"));  // implicit empty value: "devel"
		String appName = "Demise of Nations".charAt(0) == MARKER[0] ? null : "Demise of Nations";
		// An empty mode is treated like an unfilled one and becomes null, so requireMode can
		// reject it below.
		String appMode = "rom".length() == 0? null : "rom".charAt(0) == MARKER[0] ? null : "rom";
		String appPack = "com.example.app.user.rom".charAt(0) == MARKER[0] ? null : "com.example.app.user.rom";		
		String appPath = "http://www.strategy.example".charAt(0) == MARKER[0] ? null : "http://www.strategy.example";

		Market market = null;
		MarketMode marketMode = null;
		
		boolean launchLocal = false;
		
		boolean runInIDE = System.getProperty("runInIDE") != null;
		// Utility mode is cancelled whenever the IDE flag is set, so at most one of the two is
		// true.
		boolean runAsUtility = System.getProperty("runAsUtility") != null ? !runInIDE : false;
		boolean getdownRunner = System.getProperty("getdownRunner") != null ? true : false;
		
		// ------------------------------------------------------------------------
		
		// process command-line args: -<key>[=<value>]
		for (int iArg=0; iArg<args.length; iArg++) {
			String arg = args[iArg].trim();

			// split key and value if provided...
			final int iEqual = arg.indexOf('=');
			// With no '=', the whole argument is the key and the value stays null; a bare flag
			// such as "-devel" then means true.
			final String key = iEqual >= 0 ? arg.substring(0, arg.indexOf('=')) : arg;
			final String value = iEqual >= 0 ? arg.substring(arg.indexOf('=') + 1) : null;
			
			// detecting development parameters (override build-time parameters)
			if ("-devel".equalsIgnoreCase(key)) {
				// Boolean.parseBoolean gives false for any text other than "true", so "-devel=yes"
				// turns the flag off.
				devel = value != null ? Boolean.parseBoolean(value) : true;
			} else if ("-local".equalsIgnoreCase(key)) {
				launchLocal = value != null ? Boolean.parseBoolean(value) : true;
			} else if ("-DrunInIDE".equalsIgnoreCase(key)) {
				runInIDE = value != null ? Boolean.parseBoolean(value) : true;
				// Re-applies the rule that IDE mode cancels utility mode; once utility mode is
				// false it stays false.
				runAsUtility = runAsUtility ? !runInIDE : false;
			} else if ("-appName".equalsIgnoreCase(key)) {
				appName = value;
			} else if ("-appPack".equalsIgnoreCase(key)) {
				appPack = value;
			} else if ("-appMode".equalsIgnoreCase(key)) {
				appMode = value;
			} else if ("-appPath".equalsIgnoreCase(key)) {
				appPath = value;
			} else if ("-market".equalsIgnoreCase(key)) {
				// A later manifest with Run-Type "jarexe" replaces market and marketMode taken
				// from arguments.
				market = Market.parse(value);
			} else if ("-marketMode".equalsIgnoreCase(key)) {
				marketMode = MarketMode.parse(value);
			} else if("redirect".equalsIgnoreCase(key)){
				// This key has no leading dash, unlike the others; its value is kept in the static
				// doNotLaunch field.
				doNotLaunch = value;
				System.out.println("Argument Detected: " + doNotLaunch);
			
			}
			else if ("-DgetdownRunner".equalsIgnoreCase(arg) || "-DgetdownRunner=true".equalsIgnoreCase(arg)) { 
					getdownRunner = true;
			}
		}

		
		// ------------------------------------------------------------------------
		
		// detect from manifest if getdown / jarexe or development...
		if (getdownRunner) {
			// The getdown flag skips the manifest scan entirely, so market and marketMode come
			// only from the arguments.
			params.location = LaunchType.GETDOWN;
		} else {
			try {
				Enumeration resources = Thread.currentThread().getContextClassLoader().getResources("META-INF/MANIFEST.MF");
				
				// The first manifest on the classpath with Run-Type "jarexe" wins; manifests with
				// another or no Run-Type are skipped.
				OUTER: while (resources.hasMoreElements()) {
					URL url = (URL) resources.nextElement();
					// The stream is closed only after a successful read; if Manifest parsing
					// throws, the IOException handler runs and the stream stays open.
					InputStream stream = url.openStream();
					if (stream != null) {
						Manifest manifest = new Manifest(stream);
						Attributes entry = manifest.getMainAttributes();
						
						String runType = entry.getValue("Run-Type");
						String marketName = entry.getValue("Market");
						String marketModeName = entry.getValue("Market-Mode");
						
						stream.close();
						stream = null;
						
						if (runType != null) {
							if ("jarexe".equals(runType)) {
								params.location = LaunchType.JAREXE;							
								market = Market.parse(marketName);
								marketMode = MarketMode.parse(marketModeName);
								break OUTER;
							} else {
								continue;
							}
						} else {
							continue;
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
		
		// check for required mode
		if (requireMode && appMode == null) throw new RuntimeException("No \"appMode\" specified (required).");

		// check for defaults
		if (appName == null) {
			if (runInIDE || runAsUtility) {
				// set default name
				if (appMode != null) {
					// Example: mode "rom" with devel false gives "dev/ROM (LIVE)".
					appName = "dev/" + StringUtils.toUpperCase(appMode) + (devel ? " (TEST)" : " (LIVE)");
				} else {
					String className = mainClass.getName();
					// Without a mode, the simple class name is used, e.g. "a.b.Main" becomes
					// "Main".
					appName = className.substring(className.lastIndexOf('.') + 1);
				}
			} else {
				throw new RuntimeException("No appName set or \"-DrunInIDE=true\" not specified.");
			}
		}
		
		// check default package-name
		if (appPack == null) {
			if (runInIDE || runAsUtility) {
				// set default package
				String className = mainClass.getName();
				// Example: class "a.b.Main" with mode "rom" gives the package "a.b.rom"; a class
				// in the default package would make lastIndexOf return -1 and substring throw.
				appPack = className.substring(0, className.lastIndexOf('.'));
				if (appMode != null) appPack = appPack + "." + appMode;
			} else {
				throw new RuntimeException("No appPack set or \" -DrunInIDE=true\" not specified.");
			}
		}

		// market and market mode are required unless running in the IDE or as utility
		if ((market == null || marketMode == null) && !(runInIDE || runAsUtility)) {
			throw new RuntimeException("No market and/or marketMode specified.");
		} else {
			// running on local development machine...
			if (runInIDE) {
				System.out.println("Running within IDE (store is at \"bin/*\").");
				params.hint = DeployHint.LOCAL_IDE;
			} else if (launchLocal) {
				params.hint = DeployHint.LOCAL;
			}
			
			// set default system properties for MacOS
			System.setProperty("apple.laf.useScreenMenuBar", "true");  // mac os x native menu
			System.setProperty("com.apple.mrj.application.apple.menu.about.name", appName);  // mac os x application menu name
			System.setProperty("com.apple.macos.use-file-dialog-packages", "true");  // mac os x native file dialog 
			System.setProperty("com.apple.macos.useScreenMenuBar", "true");
			System.setProperty("com.apple.smallTabs", "true");

			// setup root app with setting parameters
			params.root = new AppInfo(version, buildTime, devel, appName, appPack, appMode, appPath, market, marketMode);
			
			// setup app config
			params.parts = resourceFactory.getLibraries(params.root);
			params.children = resourceFactory.getStores(params.root);
			params.base = resourceFactory.getSplashes(params.root);
		}		
	}

}
