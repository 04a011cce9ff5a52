/*
 * Marker interface: an option selection listener that can host player entry panels.
 */
package com.brineno.app.settings;

import com.brineno.app.ui.dialog2.OptionSelectionListener;

public interface PlayerEntryHost extends OptionSelectionListener {
	
}
