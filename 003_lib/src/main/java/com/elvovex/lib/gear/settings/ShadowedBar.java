package com.elvovex.lib.gear.settings;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The vertical bar that holds all rows of a SettingsPanel (the view the panel returns); capacity is
 * the number of rows it is sized for.
 */
class ShadowedBar extends WeightedLinearLayout {

	final SettingsPanel owner;

	ShadowedBar(SettingsPanel owner, int capacity) {
		super(QueueSlot.instance, Orientation.VERTICAL, capacity);
		this.owner = owner;
	}

}
