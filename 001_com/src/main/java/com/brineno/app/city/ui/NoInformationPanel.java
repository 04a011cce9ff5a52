package com.brineno.app.city.ui;

import com.elvovex.lib.text.Messages;

/**
 * Used when no information is available.
 */
public class NoInformationPanel extends com.elvovex.lib.core.gui.component.layout.BoxPanel {

	/**
	 * Compact mode uses the dimmer label colour that other panels use for captions; the full
	 * layout uses the value colour.
	 */
	public NoInformationPanel(boolean compactLook) {
		super(com.elvovex.lib.core.util.geom.Orientation.VERTICAL);
		add(new com.brineno.app.game.ui.widget.TextLabel(Messages.translate("noinformation[i18n]: no information"), compactLook ? -6776680 : -3092272, compactLook));
	}
	
}
