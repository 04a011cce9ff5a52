package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.GeneralException;

/**
 * Purchase observable interface.
 */
public interface PurchaseListener {

	/**
	 * Called with the purchase.
	 * @throws GeneralException Caused on failure.
	 */
	public void onPurchased(Purchase purchase) throws GeneralException;

	/**
	 * Called on success.
	 */
	void onSuccess();

	/**
	 * Called on failure.
	 */
	void onFailure(Exception cause);

}
