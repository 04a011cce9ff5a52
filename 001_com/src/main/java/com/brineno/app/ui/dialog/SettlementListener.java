/*
 * Callback for a change of the selected settlement snapshot, added on top of PanelListener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface SettlementListener extends PanelListener {

    public void settlementChanged(Snapshot settlement);
    
}
