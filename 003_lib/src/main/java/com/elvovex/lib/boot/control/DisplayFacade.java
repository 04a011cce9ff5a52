package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.review.StoreService;

/**
 * User services of the platform: the store service the user is signed in to.
 */
public interface DisplayFacade {

	/**
	 * Returns the store service of the platform.
	 */
	public StoreService getStoreService();

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();
}
