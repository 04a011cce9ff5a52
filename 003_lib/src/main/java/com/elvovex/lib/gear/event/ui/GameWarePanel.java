package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Game ware panel: its title over the game icon.
 * Written from the call in SearchViewBinder (gear.app) (the constructor it calls); its plainest working form.
 */
public class GameWarePanel extends GameWarePanelBase {

	/**
	 * Vertical strip: the title, then the icons (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public GameWarePanel() {
		this(Environment.DEFAULT);
	}

	public GameWarePanel(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public GameWarePanel(ViewCache cache, IconSet icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("GameWare[i18n]: Game Ware")))));
		// icons
		if (icons != null) {
			WeightedLinearLayout row = UiFactory.newHorizontalStripSized(1);
			row.addChild(UiFactory.newIconLabel(icons.getGameIcon()));
			view.addChild(row);
		}
	}

	@Override
	public Component getView() {
		return view;
	}
}
