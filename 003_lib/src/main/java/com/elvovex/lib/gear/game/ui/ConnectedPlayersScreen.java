package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Connected players screen: shows its title.
 * Written from the call in AccountFactory (gear.app) (the constructor it calls); its plainest working form.
 */
public class ConnectedPlayersScreen extends ConnectedPlayersBase {

	/**
	 * Vertical strip holding the title.
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(1);

	public ConnectedPlayersScreen() {
		this(Environment.DEFAULT);
	}

	public ConnectedPlayersScreen(ViewCache cache) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ConnectedPlayers[i18n]: Connected Players")))));
	}

	@Override
	public Component getView() {
		return view;
	}
}
