package com.brineno.app.ui.dialog;

import com.brineno.app.state.SnapshotData;

/**
 * Told when a building type is picked in the build dialog's building list (null when the pick is
 * cleared).
 */
interface OptionSelectListener {
	void onEntrySelected(SnapshotData type);
}
