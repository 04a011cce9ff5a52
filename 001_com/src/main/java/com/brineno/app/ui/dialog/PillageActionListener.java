/*
 * Callback that receives the selection confirmed by the pillage dialog's Pillage button.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface PillageActionListener extends PanelListener {

	public void onPillage(Snapshot selection);
	
}
