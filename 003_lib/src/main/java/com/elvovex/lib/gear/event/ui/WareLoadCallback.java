package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.QuickGame;

/**
 * Told by a game editor panel when the edited game was saved or the editing was cancelled.
 */
public interface WareLoadCallback {

	void onSelect(QuickGame ware);

	void onCancel(QuickGame ware);
}
