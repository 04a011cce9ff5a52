/*
 * Receives the snapshot confirmed in RestoreDialog; cancellation comes through the inherited
 * perform.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface RestoreListener extends PanelListener {
    void onUnitChanged(Snapshot snapshot);
}
