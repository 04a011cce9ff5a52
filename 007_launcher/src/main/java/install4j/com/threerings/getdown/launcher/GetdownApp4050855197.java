/*
 * Starts the Getdown launcher class through the install4j Unix launcher: main first sets two
 * system properties, then passes the target class name, a mode string, an id string, the settings
 * built by getProperties and the command-line arguments to UnixLauncher.start.
 */
package install4j.com.threerings.getdown.launcher;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class GetdownApp4050855197 {
    private GetdownApp4050855197() { }

    public static void main(String[] args) {
        // Both system properties are set before start is called, so they already exist for
        // everything it runs.
        System.setProperty("install4j.launcherId", "217");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.threerings.getdown.launcher.GetdownApp", "launch", "f173251d", getProperties(), args);
    }

    // Launcher settings, keyed by install4j's numeric property ids.
    private static Properties getProperties() {
        Properties properties = new Properties();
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
        // Unlike the other keys, this one is named rather than numeric.
        properties.setProperty("executablePath", "conquest");
        return properties;
    }
}
