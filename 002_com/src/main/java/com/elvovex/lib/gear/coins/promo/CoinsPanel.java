/*
 * Coins-balance model that shows the buy-coins module inside a popup. The constructor loads a
 * BuyCoinsModule by type, puts it behind a BuyCoinsController, and frames that controller at 480
 * by 340 as the content of a titled ToggleItem. buildScreen then adds the popup to the screen.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Platform;
import com.elvovex.lib.core.ui.screen.Screen;
import com.elvovex.lib.ui.menu.ToggleItem;

/**
 * Panel showing coins balance.
 */
public class CoinsPanel extends CoinsModule {

	private ToggleItem window;  // popup style
	private BuyCoinsController buyCoins;

	public CoinsPanel() {
		this(Platform.DEFAULT_CONTEXT);
	}

	public CoinsPanel(Context context) {
		super(context);

		// our buy coins panel
		buyCoins = new BuyCoinsController((BuyCoinsModule)load(BuyCoinsModule.TYPE));

		// build the window/popup
		window = new ToggleItem(context().toggleStyle());
		window.setTitle(Messages.getMessage("Coins[i18n]: Coins"));
		window.setContent(UiFactory.frame(buyCoins, 480, 340));
	}
	
	@Override
	public void buildScreen(Screen screen) {
		screen.add(window);
	}

}
