/*
 * Starts a given Service as a background process from command-line arguments. handleArgs picks an
 * action from args[0]. startService decodes the settings string written by
 * DaemonController.buildConfig, builds DeskParams and a DaemonDesktop from it, and sets up a tray
 * icon whose click handler holds the stored executable path. It then calls doInit once and doWork
 * endlessly, sleeping getDelay between rounds. Because startService never returns, "start" blocks
 * the calling thread.
 */
package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.base.common.config.Config;
import com.elvovex.lib.base.info.build.BuildType;
import com.elvovex.lib.base.text.codec.Compressor;
import com.elvovex.lib.base.text.codec.Encoder;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.Service;
import com.elvovex.lib.boot.api.system.BuildInfo;
import com.elvovex.lib.boot.api.system.MainMode;
import com.elvovex.lib.boot.api.system.MainType;
import com.elvovex.lib.boot.api.store.Cashier;
import com.elvovex.lib.boot.api.store.Gateway;
import com.elvovex.lib.boot.api.locale.Language;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.log.Level;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.DeskParams;
import com.elvovex.lib.boot.plaf.impl.commondesk.DeskPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ResultHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.util.Version;

import java.util.HashMap;
import java.util.Map;

/**
 * This class instantiates an existing service as a daemon based on arguments.
 */
public final class DaemonLauncher {
	
	/**
	 * "start" passes args[1] to startService as the encoded settings, and "stop" ends the process.
	 * An empty or unknown first argument is only reported on standard error.
	 */
	public static final void handleArgs(String[] args, Service service) {
		if (args.length == 0) {
			// error
			System.err.println("DAEMON: no service arguments provided (0-length) - we ignore!");
		} else if ("start".equals(args[0])) {
			// run the service on this thread
			
			startService(service, args[1]);

		} else if ("startexit".equals(args[0])) {
			// run the service on a separate non-daemon thread
			
			Thread serviceThread = new ServiceThread(service, args);
			// A non-daemon thread keeps the JVM alive after the calling thread returns, so the
			// service loop keeps running.
			serviceThread.setDaemon(false);
			serviceThread.start();

		} else if ("stop".equals(args[0])) {
			// stop the service
			
			AppHost.getPlatform().install();
			
			// stop it
			System.exit(0);
			
		} else {
			// error
			System.err.println("DAEMON: unknown service argument: \"" + args[0] + "\" - we ignore!"); 
		}		
	}
	

	static final void startService(Service service, String data) {
		// The two transforms are applied in the opposite order to DaemonController.buildConfig,
		// which encodes first and compresses second.
		Config config = Config.load(Encoder.DEFAULT.transform(Compressor.DEFAULT.transform(data)));
		
		String x = config.getString("x");
		
		// Maps each Language to the text stored under "m_" plus its lower-cased code; for example,
		// a code "EN" is read from "m_en".
		Map localized = new HashMap(Language.getAll().length);
		for (int i=0; i<Language.getAll().length; i++) {
			Language language = Language.getAll()[i];
			localized.put(language, config.getString("m_" + StringUtils.toLowerCase(language.getCode())));
		}
		
		DeskParams deskParams = new DeskParams();

		// setup build info
		Version version = Version.parse(config.getString("vn")); 
		BuildType buildType = new BuildType(config.getInt("bt"));
		// "bd" is written as 1 or 0, so any nonzero flag means a debug build.
		boolean debug = (config.getFlag("bd") != 0);
		String name = config.getString("an");
		String appId = config.getString("ap");
		String author = config.getString("am");
		String extra = config.getString("ax");
		MainType mainType = MainType.parse(config.getString("m"));
		MainMode mainMode = MainMode.parse(config.getString("mm"));
		deskParams.buildInfo = new BuildInfo(version, buildType, debug, name, appId, author, extra, mainType, mainMode);
		
		// The daemon gets no cashiers, gateways or fallback; only the build info and the localized
		// map are filled in.
		deskParams.cashiers = new Cashier[0];
		deskParams.gateways = new Gateway[0];
		deskParams.fallback = null;
		deskParams.properties = localized;
		
		// create the desktop platform
		DaemonDesktop.addCashier(deskParams);
		
		// logging
		Log.setup(Level.D);
		Log.info("Daemon-Service Running...");
		
		// prepare tray icon
		ResultHolder normal = ResultHolder.create();
		ResultHolder active = ResultHolder.create();
		// Each holder is handed to setIcon with a loaded image and later read back as a Bitmap for
		// the tray.
		AppHost.getNotifications().setIcon(normal, AppHost.getImages().load("icn_32x32_notification.png", true));
		AppHost.getNotifications().setIcon(active, AppHost.getImages().load("icn_32x32_notification_act.png", true));

		String daemonTitle = AppHost.getSystem().getBuildInfo().getName() + " (Daemon)";
		// A LocalizedException from tray or notification setup is only logged, and the service
		// still starts.
		try {
			DeskPlatform platform = (DeskPlatform)AppHost.getPlatform();
			platform.setupTray((Bitmap)normal.get(), (Bitmap)active.get(), daemonTitle, new ExecutableCallback(x));
			AppHost.getNotifier().notify(Messages.getMessage(AppHost.getSystem().getBuildInfo().getName()), "Daemon is up & running...", 0, 0);
		} catch (LocalizedException e) {
			Log.warn("Error setting up notifications.", e);
		}			
			
		// initiate service
		service.doInit();
		Log.debug("Daemon-Service: doInit(0)");
		// Starts at 1 because the doInit call above is logged as round 0.
		int count = 1;
		
		// work loop
		while (true) {
			// work...
			try {
				// True when SystemHook holds a value under the application name, the same lookup
				// ExecutableCallback uses to find a running desktop process.
				boolean detectGui = (SystemHook.getInstance().getValue(AppHost.getSystem().getBuildInfo().getName()) != null);
				
				service.doWork(detectGui);
				Log.debug("Daemon-Service: doWork(" + (count++) + ")");
			} catch (Throwable t) {
				// Any Throwable from doWork, Errors included, is logged, and the next round still
				// runs after the sleep.
				Log.warn("Error updating daemon.", t);
				
				// errors are only logged, the loop keeps going
			}
			
			try {
				// sleep
				Thread.sleep(service.getDelay());
			} catch (Throwable t) {
				// An interrupted sleep is only logged and does not end the loop.
				Log.warn("Error during Thread.sleep(...).", t);
			}
		}
	}
	
}
