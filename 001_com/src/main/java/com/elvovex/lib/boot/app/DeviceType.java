package com.elvovex.lib.boot.app;

/**
 * Device type like desktop, mobile, console, etc.
 */
public enum DeviceType {

	/**
	 * The first argument fills name and the second fills label. toString shows only the label.
	 */
	UNKNOWN("Unknown", "Unknown"),

	BROWSER("Browser", "Browser"),

	DESKTOP("Desktop", "Desktop"),

	MOBILE("Mobile", "Mobile"),

	CONSOLE("Console", "Console");


	private final String name;

	private final String label;

	private DeviceType(String name, String label) {
		this.name = name;
		this.label = label;
	}

	/**
	 * A display label version of this device type.
	 */
	public String toString() {
		return label;
	}

	//static

	private static final DeviceType[] VALUES = values();

}
