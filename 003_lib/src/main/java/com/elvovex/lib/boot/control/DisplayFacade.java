package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.RandomSource;

/**
 * User services of the platform: the store service the user is signed in to.
 */
public interface DisplayFacade {

	/**
	 * Returns the store service of the platform.
	 */
	public StoreService getStoreService();

	/**
	 * Returns all store services of the platform.
	 */
	public StoreServiceBase[] getStoreServices();

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();

	/**
	 * Returns the platform's random generator (used e.g. for new cipher keys).
	 */
	public RandomSource getRandom();

	/**
	 * Returns the locale of the signed-in user, or null when no user or no locale is known.
	 */
	public Locale getLocale();

	/**
	 * Returns true when the platform can run the background daemon (tray icon and notifications).
	 */
	public boolean isDaemonSupported();

	/**
	 * Returns true when the background daemon is installed.
	 */
	public boolean isDaemonInstalled();

	/**
	 * Installs the background daemon; the callback is told when done.
	 */
	public void installDaemon(VoidCallback callback);

	/**
	 * Starts the installed background daemon; the callback is told when done.
	 */
	public void launchDaemon(VoidCallback callback);

	/**
	 * Removes the background daemon; the callback is told when done.
	 */
	public void uninstallDaemon(VoidCallback callback);

	/**
	 * Shows the daemon's notification (title, text, a count and a tint colour as RGB).
	 */
	public void showNotification(String title, String text, int count, int tint);

	/**
	 * Hides the daemon's notification, if shown.
	 */
	public void hideNotification();
}
