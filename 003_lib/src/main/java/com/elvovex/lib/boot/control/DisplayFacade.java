package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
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
}
