/*
 * Relays research-panel completion notices to NationScreen.refresh so every tab shows updated
 * player data.
 */
package com.brineno.app.ui.diplomacy;

class ResearchRefresh implements ResearchDoneCallback {
	final NationScreen screen;

	ResearchRefresh(NationScreen nationPane) {
		screen = nationPane;
	}

				@Override
				public void onDone() {
					screen.refresh();
				}
			}
