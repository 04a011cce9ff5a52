/*
 * Vertical panel holding a single "no information" text, whose value color depends on compactLook.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.text.Messages;

/**
 * Used when no information is available.
 */
public class NoInformationPanel extends com.elvovex.lib.ui.layout.WeightedLinearLayout {

	public NoInformationPanel(boolean compactLook) {
		super(com.elvovex.lib.gui.widget.QueueSlot.instance, com.elvovex.lib.a.e.layout.Orientation.VERTICAL);
		// Compact mode uses the same value as the row captions elsewhere, -6776680; full mode uses
		// -3092272.
		addChild(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("noinformation[i18n]: no information"), compactLook ? -6776680 : -3092272, compactLook));
	}
	
}
