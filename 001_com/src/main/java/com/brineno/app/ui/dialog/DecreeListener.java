/*
 * Receives the estate chosen in the decree panel, opens the upgrade dialog aimed at the current
 * settlement and that estate, and then closes the decree panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.data.Estate;

class DecreeListener implements SelectListener {

    final GovernPanel panel;

    DecreeListener(GovernPanel panel) {
        this.panel = panel;
    }

    @Override
    public void select(Estate upgrade) {
        panel.upgradePanel.setTarget(panel.settlement, upgrade);
        panel.setSelection(panel.upgradePanel);

        // don't keep view open
        panel.decreePanel.close();
    }

	@Override
	public void perform() {
	}

}
