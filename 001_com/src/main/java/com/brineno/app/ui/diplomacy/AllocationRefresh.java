/*
 * Relays change notices from the Finances allocation panel to NationScreen.refresh, which redraws
 * every panel.
 */
package com.brineno.app.ui.diplomacy;

class AllocationRefresh implements ChangeCallback {
	final NationScreen screen;

	AllocationRefresh(NationScreen nationPane) {
		screen = nationPane;
	}

				@Override
				public void onChange() {
					screen.refresh();
				}
			}
