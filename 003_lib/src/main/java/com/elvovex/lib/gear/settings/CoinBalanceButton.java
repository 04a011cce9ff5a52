/*
 * Draws a coin tile and, on each draw, passes the user's purchase quantity of
 * StoreItem.defaultProduct as text to the linked menu button. The text is rebuilt only when the
 * quantity differs from the last value seen.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.gear.inventory.StoreItem;

class CoinBalanceButton extends OffsetPanel {

	/**
	 * A start value of -1 makes the first draw build the text for any real count, including 0.
	 */
	private long lastCoins = -1;
    private CharSequence coinText = null;

	final MainScreen owner;
    final Handle buttonGroup;

	CoinBalanceButton(MainScreen owner, TiledSurface wrapper, int index, int count, int width, int height, Handle buttonGroup) {
		super(wrapper, index, count, width, height);
		this.owner = owner;
		this.buttonGroup = buttonGroup;
	}

	@Override
	public void draw(Painter g, int x, int y, int width, int height, long time) {
		super.draw(g, x, y, width, height, time);

		// only rebuild the text when the coin count changed
		long coins = owner.getServices().getNotifier().getBillingInfo().getPurchaseQuantity(StoreItem.defaultProduct);
		if (coins != lastCoins) {
			lastCoins = coins;
			coinText = StringUtil.wrapBlock(coins + " ");
		}
		// The cached text is handed to the button on every draw, even when it was not rebuilt.
		buttonGroup.setSequence(coinText);

	}
}
