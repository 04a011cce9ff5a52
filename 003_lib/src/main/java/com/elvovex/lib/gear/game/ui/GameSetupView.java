/*
 * GameShareBase view whose component is a vertical strip sized 32. The strip is created once in
 * the constructor and returned by getView, so every call returns the same instance.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.product.editor.CoinIcons;

public class GameSetupView extends GameShareBase {

	private final WeightedLinearLayout header;
	private CoinIcons game;
	
	private final ObjectList buffer = new ObjectList(8);

	public GameSetupView(ViewCache cache, CoinIcons game) {
		super(cache);
		this.game = game;
		this.header = UiFactory.newVerticalStripSized(32);
	}

	@Override
	public Component getView() {
		return header;
	}

}
