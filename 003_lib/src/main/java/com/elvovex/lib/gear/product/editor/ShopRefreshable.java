/*
 * Hook that ShopView calls through its listener when the purchase view reports an update.
 */
package com.elvovex.lib.gear.product.editor;

public interface ShopRefreshable {

	public void refresh();

}
