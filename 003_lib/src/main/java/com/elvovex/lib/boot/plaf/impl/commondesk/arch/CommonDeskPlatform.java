package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.plaf.impl.stream.AbstractPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DeskSystemInfo;
import com.elvovex.lib.locale.Locale;

/**
 * Desktop platform base that takes the platform from the JVM "os.name" property and answers every
 * device and system query from DeskSystemInfo.
 */
abstract public class CommonDeskPlatform extends AbstractPlatform {

	protected CommonDeskPlatform(String languages, String[] urls) {
		// The platform is chosen once, at construction, from the running JVM.
		super(languages, urls, Platform.fromOsName(System.getProperty("os.name")));
	}
	
	@Override
	public String getDisplayName() {
		return DeskSystemInfo.getDisplayName();
	}

	@Override
	public Locale getCategory() {
		return DeskSystemInfo.getCategory();
	}
	
	@Override
	public String getDeviceId() {
		return DeskSystemInfo.getDeviceId();
	}

	@Override
	public String getDeviceName() {
		return DeskSystemInfo.getDeviceName();
	}
	
	@Override
	public String getDeviceModel() {
		return DeskSystemInfo.getDeviceModel();
	}

	@Override
	public String getDeviceMaker() {
		return DeskSystemInfo.getDeviceMaker();
	}

	@Override
	public String getOsName() {
		return DeskSystemInfo.getOsName();
	}

	@Override
	public String getOsVersion() {
		return DeskSystemInfo.getOsVersion();
	}

	@Override
	public String getCpuName() {
		return DeskSystemInfo.getCpuName();
	}
	
	@Override
	public String getGpuName() {
		return DeskSystemInfo.getGpuName();
	}

	@Override
	public long getTotalMemory() {
		// Value comes straight from DeskSystemInfo; no unit conversion is done here.
		return DeskSystemInfo.getTotalMemory();
	}

	@Override
	public long getTotalStorage() {
		return DeskSystemInfo.getTotalStorage();
	}
	
	@Override
	public String getRuntimeVersion() {
		// Reports the version of the running runtime as DeskSystemInfo sees it, not the game
		// version.
		return DeskSystemInfo.getRuntimeVersion();
	}
	
}
