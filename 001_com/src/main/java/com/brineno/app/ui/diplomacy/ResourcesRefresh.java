/*
 * Relays change notices from the Resources tab's panel to NationScreen.refresh, which redraws
 * every panel.
 */
package com.brineno.app.ui.diplomacy;

class ResourcesRefresh implements RefreshCallback {
	final NationScreen screen;

	ResourcesRefresh(NationScreen nationPane) {
		screen = nationPane;
	}

				@Override
				public void onChange() {
					screen.refresh();
				}
			}
