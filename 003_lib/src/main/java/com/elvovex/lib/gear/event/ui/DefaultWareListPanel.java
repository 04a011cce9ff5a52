package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Ware list panel: shows its title.
 * Written from the call in WareListPanelBinder (gear.app) (the constructor it calls); its plainest working form.
 */
public class DefaultWareListPanel extends WareListPanelBase {

	/**
	 * Vertical strip holding the title.
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(1);

	public DefaultWareListPanel() {
		this(Environment.DEFAULT);
	}

	public DefaultWareListPanel(ViewCache cache) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("WareList[i18n]: Ware List")))));
	}

	@Override
	public Component getView() {
		return view;
	}
}
