/*
 * Callback that the purchase view fires when its promo action starts; ShopView forwards it to its
 * refreshable.
 */
package com.elvovex.lib.gear.product.editor;

public interface PurchaseListener {

	public void onUpdate();

}
