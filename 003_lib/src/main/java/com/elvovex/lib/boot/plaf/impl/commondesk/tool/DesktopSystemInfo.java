package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.locale.Locale;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;

/**
 * What a desktop tells about itself: locale, operating system, processor, device and user. Values
 * that the system does not tell are null. Device and processor details are read where the
 * operating system publishes them as files or variables (Linux /proc and /sys, the Windows
 * processor variable).
 */
public final class DesktopSystemInfo {

	private DesktopSystemInfo() {
	}

	/** The locale of the system as language and country, e.g. "en_US"; null if unknown. */
	public static String getLocaleName() {
		String language = System.getProperty("user.language");
		if (language == null || language.isEmpty()) {
			return null;
		}
		String country = System.getProperty("user.country");
		return (country == null || country.isEmpty()) ? language : language + "_" + country;
	}

	/** The locale of the system; null if unknown. */
	public static Locale getLocaleLabels() {
		return Locale.parse(getLocaleName());
	}

	public static String getOsName() {
		return System.getProperty("os.name");
	}

	public static String getOsVersion() {
		return System.getProperty("os.version");
	}

	public static String getOsArchitecture() {
		return System.getProperty("os.arch");
	}

	/** The processor description; null if unknown. */
	public static String getCpuName() {
		String windows = System.getenv("PROCESSOR_IDENTIFIER");
		if (windows != null && !windows.isEmpty()) {
			return windows;
		}
		return readValue("/proc/cpuinfo", "model name");
	}

	/** The device model; null if unknown. */
	public static String getDeviceModel() {
		return readLine("/sys/class/dmi/id/product_name");
	}

	/** The device manufacturer; null if unknown. */
	public static String getDeviceVendor() {
		return readLine("/sys/class/dmi/id/sys_vendor");
	}

	public static String getUserName() {
		return System.getProperty("user.name");
	}

	/** The name of this computer on the network; null if unknown. */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (IOException e) {
			String name = System.getenv("COMPUTERNAME");
			return (name != null) ? name : System.getenv("HOSTNAME");
		}
	}

	/** An identifier of the machine (the Linux machine-id); null if unknown. */
	public static String getDeviceId() {
		String id = readLine("/etc/machine-id");
		return (id != null) ? id : readLine("/var/lib/dbus/machine-id");
	}

	/** The graphics renderer, when a GL context is current on this thread; null otherwise. */
	public static String getGpuName() {
		try {
			return (Gdx.gl != null) ? Gdx.gl.glGetString(GL20.GL_RENDERER) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The physical memory of the machine in bytes; 0 if unknown. */
	public static long getTotalMemory() {
		java.lang.management.OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
		if (os instanceof com.sun.management.OperatingSystemMXBean) {
			return ((com.sun.management.OperatingSystemMXBean) os).getTotalMemorySize();
		}
		return 0;
	}

	/** The size in bytes of the storage the user's home folder is on; 0 if unknown. */
	public static long getTotalStorage() {
		String home = System.getProperty("user.home");
		return (home != null) ? new File(home).getTotalSpace() : 0;
	}

	/** The version of the running Java runtime. */
	public static String getRuntimeVersion() {
		return System.getProperty("java.runtime.version");
	}

	/** The first line of the file, trimmed; null if the file cannot be read or is empty. */
	private static String readLine(String path) {
		File file = new File(path);
		if (!file.canRead()) {
			return null;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = reader.readLine();
			return (line == null || line.trim().isEmpty()) ? null : line.trim();
		} catch (IOException e) {
			return null;
		}
	}

	/** The value of the first "key : value" line of the file with that key; null if none. */
	private static String readValue(String path, String key) {
		File file = new File(path);
		if (!file.canRead()) {
			return null;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int colon = line.indexOf(':');
				if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
					return line.substring(colon + 1).trim();
				}
			}
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}
