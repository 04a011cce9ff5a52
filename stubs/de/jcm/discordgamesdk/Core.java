/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk;

public class Core implements AutoCloseable {

	private final ActivityManager activityManager = new ActivityManager();
	private final UserManager userManager = new UserManager();

	public Core(CreateParams params) {
	}

	/** The real SDK loads its native library here; the stand-in has none to load. */
	public static void initFromClasspath() {
	}

	public ActivityManager activityManager() {
		return activityManager;
	}

	public UserManager userManager() {
		return userManager;
	}

	/** Delivers pending events; the stand-in never has any. */
	public void runCallbacks() {
	}

	@Override
	public void close() {
	}
}
