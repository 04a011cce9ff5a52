package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.map.Province;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.ui.dialog.ProposalListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Handles naming results by building the object, then animating its snapshot.
 */
class CombatListener implements ProposalListener {
	final PlayScreen screen;

	CombatListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onNamed(Snapshot pTile, SnapshotData unit, String title) {
		// The returned key is used to look the new snapshot up in the world.
		ByteValue key = ((ActionHandler) screen.getGame2().getPayload()).addEntry(pTile, unit, title);

		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		Snapshot island = ((World)screen.getGame2().getWorld()).getPieceListByKey(key);
		screen.getGame2().getSettings().schemaTileLook(island, ActionKind.CREATE).play();
	}
	
	@Override
	public void onNamedWithCost(Province tile, SnapshotData type, int money, String title) {
		ByteValue key = ((ActionHandler) screen.getGame2().getPayload()).addProvinceEntry(tile, type, money, title);

		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		Snapshot island = ((World)screen.getGame2().getWorld()).getPieceListByKey(key);
	
		// no snapshot for the key: fall back to the first matching piece of the province
		if (island==null) {
			// Takes the first piece that has resources and cities, includes this player in its
			// ownership and whose reachability is not running; if none match, island stays null for
			// animate.
			for (int i=0; i<tile.getPieceCount(); i++) {
				Snapshot piece = tile.getPiece(i);
				if (piece.hasOwnership &&
						piece.ownership.isOwnedBy((Player)screen.getGame2().getData())) {
					if (piece.hasBattle && !piece.reachability.isSelected()) {
						island=piece;
						break;
					}
				} 
			}
		}
		screen.getGame2().getSettings().schemaTileLook(island, ActionKind.CREATE).play();
	
		// Compares the untranslated title, ignoring case, so the achievement counts in any
		// language.
		if(Messages.translateIn(null, type.getTitle()).equalsIgnoreCase("watch tower")){
			((AchievementList)BrineNoApp.getSettings().getListener()).addValue(AchievementList.awardWatchTowerKey, 1L);
		}
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
