package com.brineno.app.ui.dialog;

import com.brineno.app.data.Estate;
import com.brineno.app.music.Music2;

/**
 * Opens the decree panel for the province picked on the map, then plays the target-select sound.
 */
class SettlementUpdateListener implements ProvinceSelectionListener {

    final GovernPanel panel;

    SettlementUpdateListener(GovernPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProvinceSelected(Estate targetRegion) {
        // decreePanel exists only when the world has armies.
        panel.decreePanel.setSelection(panel.settlement, targetRegion);
        panel.setSelection(panel.decreePanel);
        Music2.getEffect02().play();
    }

}
