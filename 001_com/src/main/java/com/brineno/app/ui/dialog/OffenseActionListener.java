/*
 * Callback that receives the selection confirmed by the offense dialog's Equip button.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface OffenseActionListener extends PanelListener {

	public void onEquip(Snapshot selection);
	
}
