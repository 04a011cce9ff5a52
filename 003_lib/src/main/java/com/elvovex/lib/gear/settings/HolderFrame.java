package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Holder frame: its title over the icon set's sheet.
 * Written from the call in HolderFrameProvider (gear.app) (the constructor it calls); its plainest working form.
 */
public class HolderFrame extends HolderFrameBase {

	/**
	 * Vertical strip: the title, then the icon (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public HolderFrame() {
		this(Environment.DEFAULT);
	}

	public HolderFrame(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public HolderFrame(ViewCache cache, IconSet icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("IconHolder[i18n]: Icons")))));
		// icon
		if (icons != null) {
			view.addChild(UiFactory.newIconLabel(icons.getIcons()));
		}
	}

	@Override
	public Component getView() {
		return view;
	}
}
