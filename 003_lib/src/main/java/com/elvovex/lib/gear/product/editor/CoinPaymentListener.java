/*
 * Callback contract through which the coin payment presenter reports acceptance or cancellation.
 */
package com.elvovex.lib.gear.product.editor;

public interface CoinPaymentListener {

	public void onAccept();

	public void onCancel();
}
