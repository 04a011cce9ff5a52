package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Text icons view: its title over a push button drawn with the text icons.
 * Written from the call in TextIconsProvider (gear.app) (the constructor it calls); its plainest working form.
 */
public class TextIconsView extends TextIconsViewBase {

	/**
	 * Vertical strip: the title, then the icon (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public TextIconsView() {
		this(Environment.DEFAULT);
	}

	public TextIconsView(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public TextIconsView(ViewCache cache, TextIcons icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TextIcons[i18n]: Text Icons")))));
		// icon
		if (icons != null) {
			view.addChild(new Handle(icons.createDefault(), Messages.translate("Push[i18n]: Push")));
		}
	}

	@Override
	public Component getView() {
		return view;
	}
}
