package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Report preview: its title over the row of the player control icons (first, previous, repeat, shuffle).
 * Written from the call in BrowserFactory (gear.app) (the constructor it calls); its plainest working form.
 */
public class ReportPreviewView extends ReportPreviewBase {

	/**
	 * Vertical strip: the title, then the icons (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public ReportPreviewView() {
		this(Environment.DEFAULT);
	}

	public ReportPreviewView(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public ReportPreviewView(ViewCache cache, Icons icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ReportPreview[i18n]: Report Preview")))));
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
