/*
 * Handles selection changes in the manage view: a null selection restores the placeholder manage
 * title, and every selection, including null, is forwarded to the settlement list.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.state.Snapshot;
import com.brineno.app.city.ui.PieceSelectionCallback;

class SettlementSelectListener implements PieceSelectionCallback {
	final NationScreen screen;

	SettlementSelectListener(NationScreen nationPane) {
		screen = nationPane;
	}

				@Override
				public void select(Snapshot civ) {
					if (civ==null) screen.manageLabel.setText(screen.manageTitleText);
					screen.settlementList.refresh(civ);
				}
			}
