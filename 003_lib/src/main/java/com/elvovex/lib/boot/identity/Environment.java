package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * The environment the application runs in: launch arguments, platform kind, memory, user, and the
 * description of the device and operating system (an Identicator is made from it).
 */
public interface Environment {

	/** The launch arguments. */
	public String[] getArguments();

	/** The launch arguments that name existing files. */
	public StoredResource[] getFiles();

	/** True on a desktop platform. */
	public boolean isDesktop();

	/** True if the application runs in a window. */
	public boolean isWindowed();

	/** True if the platform has a graphical display. */
	public boolean isGraphical();

	/** The platform kind. */
	public Platform getPlatform();

	/** The name of the device. */
	public String getName();

	/** The memory in use and the maximum memory of the runtime, in bytes. */
	public long getUsedMemory();
	public long getMaxMemory();

	/** The name of the user of the operating system. */
	public String getUsername();

	/** The language of the operating system. */
	public String getLanguage();

	/** An identifier of the machine. */
	public String getIdentificator();

	/** The operating system name, version and architecture; null if unknown. */
	public String getEnvironmentName();
	public String getEnvironmentCode();
	public String getEnvironmentArch();

	/** The runtime (virtual machine or emulation layer) description; null if unknown. */
	public String getEnvironmentEmulation();

	/** The distributor of the operating system and its version; null if unknown. */
	public String getDistributorName();
	public String getDistributorCode();

	/** The device manufacturer and model; null if unknown. */
	public String getManufacturerName();
	public String getManufacturerModel();

	/** The processor description; null if unknown. */
	public String getProcessor();

}
