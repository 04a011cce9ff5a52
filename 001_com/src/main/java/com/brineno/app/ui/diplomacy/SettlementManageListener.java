/*
 * Handles a piece action in the Provinces tab's settlement list: it retitles the manage header
 * with the piece's text, shows that piece in the manage view, and points the map panel's target
 * nation at the owner of the piece's map location.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.state.Snapshot;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.city.ui.PieceListener;
import com.elvovex.lib.text.Messages;

class SettlementManageListener implements PieceListener {
				final MapPanel nationPanel;

	final NationScreen screen;

	SettlementManageListener(NationScreen nationPane, MapPanel nationPanel) {
		screen = nationPane;
		this.nationPanel = nationPanel;
	}

				@Override
				public void onPieceAction(Snapshot piece) {
					screen.manageLabel.setText(Messages.translate("Manage[i18n]: Manage") + ": " + piece.getText());
					screen.manageView.setPiece(piece);
					nationPanel.setTargetNation(piece.map.getLocation().getOwner());
				}
			}
