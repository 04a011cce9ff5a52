package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.SoundResource;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Sound view: its title over the sound icon sheet.
 * Written from the call in SoundViewBinder (gear.app) (the constructor it calls); its plainest working form.
 */
public class SoundView extends SoundViewBase {

	/**
	 * Vertical strip: the title, then the icon (if any).
	 */
	private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);

	public SoundView() {
		this(Environment.DEFAULT);
	}

	public SoundView(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * Without icons (null) only the title shows.
	 */
	public SoundView(ViewCache cache, SoundResource icons) {
		super(cache);
		// title
		view.addChild(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Sound[i18n]: Sound")))));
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
