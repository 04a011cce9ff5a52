/*
 * Adapts daemon installation to the Pollable interface. create looks up a MainDaemon class next to
 * the given prototype class and prepares the daemon's name, title, id and encoded start argument.
 * isReadable reports whether that succeeded, and isWritable asks the platform whether the daemon
 * is installed. addListener and removeListener install or uninstall the daemon on a new thread and
 * report to the given Completion. The string fields are package-private so DaemonStarter and
 * DaemonStopper can read them directly.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.base.common.config.Config;
import com.elvovex.lib.base.text.codec.Compressor;
import com.elvovex.lib.base.text.codec.Encoder;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.system.BuildInfo;
import com.elvovex.lib.boot.api.locale.Identifiers;
import com.elvovex.lib.boot.api.locale.Language;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook;
import com.elvovex.lib.boot.plaf.impl.io.Pollable;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.software.info.SoftwarePageRegistry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.util.Version;

public final class DaemonController implements Pollable {

	/**
	 * Null when no daemon platform exists or preparation failed; isReadable depends only on this.
	 */
	private Class mainClass;

	String appId;
	String daemonName;
	String daemonTitle;
	String className;
	String commandLine;


	private DaemonController() {
	}

	public static DaemonController create(Class prototype) {
		DaemonController controller = new DaemonController();
		
		if (DaemonPlatform.getInstance() != null) {
			try {
				String prototypeClassName = prototype.getName();
				// The prefix runs up to the last "$" when the first "." comes before the first
				// "$", otherwise up to the last ".". For example, "com.a.App$Inner" gives
				// "com.a.App$MainDaemon", while "com.a.App" gives "com.a.MainDaemon" because
				// indexOf("$") is -1.
				String parentPrefix = (prototypeClassName.indexOf(".") < prototypeClassName.indexOf("$") ? prototypeClassName.substring(0, prototypeClassName.lastIndexOf("$") + 1) : prototypeClassName.substring(0, prototypeClassName.lastIndexOf(".") + 1));
				controller.mainClass = Class.forName(parentPrefix + "MainDaemon");

				// prepare variables
				String name;
				// The display name prefers the registered software page name and falls back to the
				// build slug.
				if (SoftwarePageRegistry.getPage() != null) {
					name = Messages.normalize(SoftwarePageRegistry.getPage().getName());
				} else {
					name = AppHost.getSystem().getBuildInfo().getSlug();
				}

				controller.appId = AppHost.getSystem().getBuildInfo().getAppId() + ".daemon";
				// The identifier form of the name, with "_daemon" appended, is the name passed to
				// DaemonPlatform.
				controller.daemonName = Identifiers.DEFAULT.toIdentifier(name); 
				controller.daemonName += "_daemon";
				controller.daemonTitle = name + " (Daemon)";
				controller.className = controller.mainClass.getName();
				controller.commandLine = DaemonController.buildConfig();

				Log.info("Daemon Prepared: \"" + controller.daemonName + "\" running in \"" + controller.className + "\".");
			} catch (Throwable t) {
				// Any failure leaves mainClass null, so the controller reports itself unreadable
				// instead of throwing.
				controller.mainClass = null;
				Log.warn("Error instantiating daemon.", t);
			}

		} else {
			// no daemon known/available!
			controller.mainClass = null;
		}
		
		return controller;
	}

	@Override
	public boolean isReadable() {
		return (mainClass != null);
	}

	@Override
	public boolean isWritable() {
		try {
			return DaemonPlatform.getInstance().isInstalled(appId, daemonName, daemonTitle, className, commandLine);
		} catch (LocalizedException e) {
			// A LocalizedException from the check counts as not installed.
			Log.warn("Error checking for daemon.", e);
			return false;
		}
	}

	@Override
	public void addListener(Completion listener) {
		DaemonStarter starter = new DaemonStarter(this, listener); 
		starter.start();
	}

	@Override
	public void removeListener(Completion listener) {
		DaemonStopper stopper = new DaemonStopper(this, listener); 
		stopper.start();
	}


	// executable path, localized names and build info, encoded as the daemon's start argument
	private static final String buildConfig() {
		// The keys written here are the ones DaemonLauncher.startService reads back: "x" for the
		// path, "m_" plus each lower-cased language code, then the build fields.
		Config config = new Config();

		try {
			config.put("x", SystemHook.getInstance().getStoredPath());
		} catch (LocalizedException e) {
			// If the path cannot be obtained, "x" is left out and the rest is still encoded.
			Log.warn("Error obtaining executable path.", e);
		}

		for (int i=0; i<Language.getAll().length; i++) {
			Language language = Language.getAll()[i];
			config.put("m_" + StringUtils.toLowerCase(language.getCode()), AppHost.getPlatform().findValue(language, "").getText());
		}

		BuildInfo buildInfo = AppHost.getSystem().getBuildInfo();
		Version version = buildInfo.getVersion();
		config.put("vn", version.formatVersion());
		config.putInt("bt", buildInfo.getBuildType().getValue());
		config.putInt("bd", (buildInfo.isDebug() ? 1 : 0));
		config.put("an", buildInfo.getName());
		config.put("ap", buildInfo.getAppId());
		config.put("am", buildInfo.getAuthor());
		config.put("ax", buildInfo.getExtra());
		// A null main type or mode is written as an empty string.
		config.put("m", (buildInfo.getMainType() != null ? buildInfo.getMainType().getValue() : ""));
		config.put("mm", (buildInfo.getMainMode() != null ? buildInfo.getMainMode().getValue() : ""));

		// Encodes the text first and compresses it second; the launcher applies the two transforms
		// in the opposite order.
		return Compressor.DEFAULT.transform(Encoder.DEFAULT.transform(config.toText()));
	}

}
