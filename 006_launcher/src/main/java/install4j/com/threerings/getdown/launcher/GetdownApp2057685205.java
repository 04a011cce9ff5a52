/*
 * Starts the Getdown launcher through the install4j Unix launcher: it sets two system properties,
 * then passes the target class name, a mode string, an id, a fixed property table and the
 * unchanged command-line arguments.
 */
package install4j.com.threerings.getdown.launcher;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class GetdownApp2057685205 {
	private GetdownApp2057685205() {
	}

	public static void main(final String[] args) {
		// These are set before UnixLauncher.start, so any code run by that call already sees them.
		System.setProperty("install4j.launcherId", "160");
		System.setProperty("install4j.swt", "false");

		// The real entry point is named only as a string, so the install4j runtime, not this
		// class, loads and runs it.
		UnixLauncher.start("com.threerings.getdown.launcher.GetdownApp", "launch", "7aa5c8d5", getProperties(), args);
	}

	// Launcher settings handed to the install4j runtime, keyed by its numeric property ids.
	private static Properties getProperties() {
		// A new table is built on each call, and every value is a string.
		final Properties properties = new Properties();
		properties.setProperty("10005", "1");
		properties.setProperty("10011", "1");
		properties.setProperty("102", "1");
		properties.setProperty("103", "stderr.log");
		properties.setProperty("104", "1");
		properties.setProperty("105", "stdout.log");
		properties.setProperty("106", "1");
		properties.setProperty("125", "1");
		properties.setProperty("148", "0");
		properties.setProperty("158", "0");
		properties.setProperty("162", "1");
		properties.setProperty("164", "1");
		properties.setProperty("169", "0");
		properties.setProperty("executablePath", "Age of Conquest IV");
		return properties;
	}
}
