/*
 * Rebuilds GovernPanel's controls and figures through createConfig, both when the build dialog
 * reports a finished build and on perform.
 */
package com.brineno.app.ui.dialog;

class RefreshListener implements BuildCallback {

    final GovernPanel panel;

    RefreshListener(GovernPanel panel) {
        this.panel = panel;
    }
	
	@Override
	public void onBuilt() {
        panel.createConfig();		
	}
	
    @Override
    public void perform() {
        panel.createConfig();
    }

}
