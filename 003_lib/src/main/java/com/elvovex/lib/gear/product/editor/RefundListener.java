package com.elvovex.lib.gear.product.editor;

/**
 * Told when the user has confirmed the coin dialog of an AbstractRefundDialog.
 */
public interface RefundListener {

	public void onComplete();

}
