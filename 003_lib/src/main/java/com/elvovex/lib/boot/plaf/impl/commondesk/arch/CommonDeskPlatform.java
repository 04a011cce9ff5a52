package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.plaf.impl.stream.AbstractPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopSystemInfo;
import com.elvovex.lib.locale.Locale;

/**
 * Desktop environment base that takes the platform from the JVM "os.name" property and answers the
 * device and system queries from DesktopSystemInfo and the runtime; the identificator and
 * writability come from the subclass.
 */
abstract public class CommonDeskPlatform extends AbstractPlatform {

	protected CommonDeskPlatform(String languages, String[] urls) {
		// The platform is chosen once, at construction, from the running JVM.
		super(languages, urls, Platform.fromOsName(System.getProperty("os.name")));
	}
	
	/** The locale of the system, e.g. "en_US". */
	@Override
	public String getLanguage() {
		return DesktopSystemInfo.getLocaleName();
	}

	/** The locale of the system. */
	public Locale getCategory() {
		return DesktopSystemInfo.getLocaleLabels();
	}
	
	/** The name of this computer on the network. */
	@Override
	public String getName() {
		return DesktopSystemInfo.getHostName();
	}

	@Override
	public String getUsername() {
		return DesktopSystemInfo.getUserName();
	}
	
	@Override
	public String getManufacturerModel() {
		return DesktopSystemInfo.getDeviceModel();
	}

	@Override
	public String getManufacturerName() {
		return DesktopSystemInfo.getDeviceVendor();
	}

	@Override
	public String getEnvironmentName() {
		return DesktopSystemInfo.getOsName();
	}

	@Override
	public String getEnvironmentCode() {
		return DesktopSystemInfo.getOsVersion();
	}

	@Override
	public String getEnvironmentArch() {
		return DesktopSystemInfo.getOsArchitecture();
	}

	@Override
	public String getProcessor() {
		return DesktopSystemInfo.getCpuName();
	}

	/** No distributor is known on a plain desktop. */
	@Override
	public String getDistributorName() {
		return null;
	}

	@Override
	public String getDistributorCode() {
		return null;
	}

	@Override
	public long getUsedMemory() {
		Runtime runtime = Runtime.getRuntime();
		return runtime.totalMemory() - runtime.freeMemory();
	}

	@Override
	public long getMaxMemory() {
		return Runtime.getRuntime().maxMemory();
	}
	
	@Override
	public String getEnvironmentEmulation() {
		// Reports the version of the running runtime as DesktopSystemInfo sees it, not the game
		// version.
		return DesktopSystemInfo.getRuntimeVersion();
	}

	/** An identifier of the machine; subclasses may have a better one. */
	@Override
	public String getIdentificator() {
		return DesktopSystemInfo.getDeviceId();
	}

	public String getGpuName() {
		return DesktopSystemInfo.getGpuName();
	}

	public long getTotalMemory() {
		// Value comes straight from DesktopSystemInfo; no unit conversion is done here.
		return DesktopSystemInfo.getTotalMemory();
	}

	public long getTotalStorage() {
		return DesktopSystemInfo.getTotalStorage();
	}

	/** True if the storage of this environment can be written to. */
	public abstract boolean isWritable();
	
}
