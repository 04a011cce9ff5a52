/*
 * Shows the coin cost of posting the text currently typed in the linked field, recomputed on every
 * update tick from the panel's topic and the session's coin history. The label is rewritten only
 * when the cost changes, and nothing is recomputed while no game session exists.
 */
package com.elvovex.lib.gear.post.panel;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.WallCostCalculator;

class LatestUsersField extends TextValue {
	
	/**
	 * Starts at Long.MIN_VALUE so the first computed cost differs from it and gets written, even
	 * when that cost is zero.
	 */
	private long lastCount = Long.MIN_VALUE;
	final MultiLineEdit textField;
	final WallPostPanel panel;
	
	LatestUsersField(WallPostPanel panel, Ticker view, MultiLineEdit textField) {
		super(view);
		this.panel = panel;
		this.textField = textField;
	}
	
	@Override
	public void update(Clock clock) {
		Session client = GameClient.getGame();
		if (client != null) {
			CoinInformation user = client.getNotifier().getHistory();
			long count = WallCostCalculator.getTotalPostCost(panel.topic, textField.getText(), user);
			if (count != lastCount) {
				lastCount = count;
				setText(String.valueOf(count));
			}
		}
		super.update(clock);
	}
	
}
