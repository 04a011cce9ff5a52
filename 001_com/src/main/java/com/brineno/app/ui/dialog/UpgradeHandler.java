/*
 * Lets UpgradeClickListener report the chosen settlement; cancel uses only perform().
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface UpgradeHandler extends PanelListener {
    void onUpgrade(Snapshot settlement);
}
