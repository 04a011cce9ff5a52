/*
 * Gives desktop platforms their operating system, detected from the JVM's "os.name" property when
 * the platform is built, and answers every system information query by calling the matching static
 * method of DesktopInfo. Subclasses supply only the name, tags, launch method and run mode. They
 * inherit the rest of the platform contract from Platform. No state is kept here, so each getter
 * reflects whatever DesktopInfo reports at the time of the call.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.core.base.OperatingSystem;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.boot.plaf.impl.common.base.Platform;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopInfo;

/**
 * Base platform for desktop systems; the system information is taken from the desktop tools.
 */
public abstract class DesktopPlatform extends Platform {
	
	
	/**
	 * Creates the platform with the settings specified.
	 */
	protected DesktopPlatform(String name, String[] tags, LaunchMethod launchMethod, RunMode runMode) {
		// The operating system is resolved once, before the subclass constructor body runs, and
		// passed to the base class. A subclass therefore cannot pick a different operating system
		// through this constructor.
		super(name, tags, OperatingSystem.detect(System.getProperty("os.name")), launchMethod, runMode);
	}
	
	
	// system information is delegated to the static methods in DesktopInfo
	
	@Override
	public String getDeviceName() {
		return DesktopInfo.getDeviceName();
	}

	@Override
	public Locale getLocale() {
		return DesktopInfo.getLocale();
	}
	
	@Override
	public String getOsName() {
		return DesktopInfo.getOsName();
	}

	@Override
	public String getOsVersion() {
		return DesktopInfo.getOsVersion();
	}

	@Override
	public String getOsArch() {
		return DesktopInfo.getOsArch();
	}

	@Override
	public String getJavaName() {
		return DesktopInfo.getJavaName();
	}

	@Override
	public String getJavaVersion() {
		return DesktopInfo.getJavaVersion();
	}

	@Override
	public String getJavaVendor() {
		return DesktopInfo.getJavaVendor();
	}

	@Override
	public String getCpuName() {
		return DesktopInfo.getCpuName();
	}

	@Override
	public String getGpuName() {
		return DesktopInfo.getGpuName();
	}
	
	/**
	 * Both memory figures are whatever DesktopInfo reports, with no conversion, caching or
	 * combination done here.
	 */
	@Override
	public long getMemoryMax() {
		return DesktopInfo.getMemoryMax();
	}

	@Override
	public long getMemoryTotal() {
		return DesktopInfo.getMemoryTotal();
	}

	@Override
	public String getDisplayMode() {
		return DesktopInfo.getDisplayMode();
	}

}
