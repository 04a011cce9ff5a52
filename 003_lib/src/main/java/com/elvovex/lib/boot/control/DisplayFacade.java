package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;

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
}
