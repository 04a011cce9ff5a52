package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.GeneralException;

/**
 * Observes the status of the given {@link Cashier}.
 */
public interface CashierObserver {

    /**
     * Called once ready (only if successful).
     */
    void onReady();

    /**
     * Called when the installation failed.
     *
     * @param cause The error cause.
     */
    public void onAbort(Exception cause);

    /**
     * Called with the purchases.
     * @throws GeneralException Caused on failure.
     */
    void onPurchased(Purchase... purchases) throws GeneralException;

	/**
	 * Called on success.
	 */
	void onSuccess();

	/**
	 * Called on failure.
	 */
	void onFailure(Exception cause);

}
