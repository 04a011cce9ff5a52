package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconSource;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Source icon view: its title over the source icon sheet.
 * Written from the call in KeyedSourceViewBinder (gear.app) (the constructor it calls); its plainest working form.
 */
public class KeyedSourceView extends KeyedSourceViewBase {

	/**
	 * Vertical strip: the title, then the icon (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public KeyedSourceView() {
		this(Environment.DEFAULT);
	}

	public KeyedSourceView(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public KeyedSourceView(ViewCache cache, IconSource icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Source[i18n]: Source")))));
		// icon
		if (icons != null) {
			view.addChild(UiFactory.newIconLabel(icons.getSource()));
		}
	}

	@Override
	public Component getView() {
		return view;
	}
}
