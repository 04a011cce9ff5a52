/*
 * Runs createConfig() on the GovernPanel when a demolish panel ends, by confirm or cancel.
 */
package com.brineno.app.ui.dialog;

class ResetListener implements DemolishListener {
    
    final GovernPanel panel;
    
    ResetListener(GovernPanel governPanel) {
        panel = governPanel;
    }
    
    @Override
    public void perform() {
        panel.createConfig();
    }
}
