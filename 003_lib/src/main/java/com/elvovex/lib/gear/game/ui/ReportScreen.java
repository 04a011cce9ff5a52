package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Report screen: its title over the row of the player control icons (first, previous, repeat, shuffle).
 * Written from the call in ProfileFactory (gear.app) (the constructor it calls); its plainest working form.
 */
public class ReportScreen extends ReportScreenBase {

	/**
	 * Vertical strip: the title, then the icons (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public ReportScreen() {
		this(Environment.DEFAULT);
	}

	public ReportScreen(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public ReportScreen(ViewCache cache, Icons icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Report[i18n]: Report")))));
		// icons
		if (icons != null) {
			WeightedLinearLayout row = UiFactory.newHorizontalStripSized(4);
			row.addChild(UiFactory.newIconLabel(icons.getFirstIcon()));
			row.addChild(UiFactory.newIconLabel(icons.getPreviousIcon()));
			row.addChild(UiFactory.newIconLabel(icons.getRepeatIcon()));
			row.addChild(UiFactory.newIconLabel(icons.getShuffleIcon()));
			view.addChild(row);
		}
	}

	@Override
	public Component getView() {
		return view;
	}
}
