package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.QuickGame;

/**
 * Told by the game editor dialog when the edited game was saved or the editing was cancelled.
 */
public interface WareLoadListener {

	void onSelect(QuickGame ware);

	void onCancel(QuickGame ware);
}
