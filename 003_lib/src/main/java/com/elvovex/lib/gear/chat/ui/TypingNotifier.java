package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.WallCostCalculator;

/**
 * Key handler that clears the owner's input, shows its text, and runs session tasks when that text
 * has a cost.
 */
class TypingNotifier extends KeyActionHandler {
	
	final ChatPanel2 owner;
	
	/**
	 * Long.MIN_VALUE marks "never triggered", so the first trigger always passes the throttle.
	 */
	private long lastTypingTime = Long.MIN_VALUE;

	TypingNotifier(ChatPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		long now = BootController.systemInfo.getTime();
		// Triggers within 2000 ms of the last accepted one are ignored; for example, accepted at
		// 10000, a trigger at 11500 is dropped and one at 12001 passes.
		if ((lastTypingTime == Long.MIN_VALUE) || (now - lastTypingTime > 2000)) {
			lastTypingTime = now;
			
			// for display
			String text = owner.input.getText().toString();
			owner.input.replaceText("");
			owner.setText(text);
			
			// refresh the coin balance if the message had a cost
			Session game = GameClient.getGame();
			// Without a running game there is no notifier, so the message is only displayed
			// locally.
			if (game != null) {
				CoinInformation coins = game.getNotifier().getHistory();
				// The cost counts only when the owner has a session; otherwise it is 0 and no
				// refresh runs.
				long cost = owner.hasSession ? WallCostCalculator.getMainWallCost(owner.source, text, coins) : 0;
				if (cost > 0) {
					game.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
				}
			}
		}
	}

}
