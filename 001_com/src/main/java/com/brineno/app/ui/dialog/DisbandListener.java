/*
 * Receives a confirmed disband, either plain or with the chosen amount.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface DisbandListener extends PanelListener {
	
	public void onConfirm(Snapshot location);
	
	public void onConfirmWithAmount(Snapshot location, int amount);
	
}
