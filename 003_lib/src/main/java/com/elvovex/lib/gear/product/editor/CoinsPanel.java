/*
 * Painter that wraps a grid built from a coins view controller in a titled button, and draws that
 * button each time it is painted.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

public class CoinsPanel extends CoinsPanelView {
	private Button coinsList;

	/**
	 * Field initializers run after super(b) but before the constructor body, so controller already
	 * exists when the grid is built below.
	 */
	private CoinsPanelController controller = new CoinsPanelController((CoinsView)resolve(CoinsView.FACTORY));

	public CoinsPanel() {
		this(Environment.DEFAULT);
	}
	
	public CoinsPanel(ViewCache b) {
		super(b);
		
		// coins browser:
		coinsList = new Button(getContext().getLayoutMetrics());
		coinsList.setTitle(Messages.translate("Coins[i18n]: Coins"));
		coinsList.setLabel(UiFactory.newGrid(controller, 500, 410));
	}


	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(coinsList);
	}

}
