/*
 * Acts on the outcome of the war declaration dialog for a PlayScreen. Choosing a nation runs
 * finishTurn on it through the game's ActionHandler, plays the war music and returns to the entry
 * stage, then may unlock an achievement; going back only returns to the entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.DeclareWarListener;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;

class EntryEndHandler implements DeclareWarListener {

	EntryEndHandler(PlayScreen owner) {
		this.owner = owner;
	}
	final PlayScreen owner;	

	@Override
	public void setNation(Player nation) {
		// declare war on this player
		((ActionHandler) owner.getGame2().getPayload()).finishTurn(nation);
		((ActionHandler) owner.getGame2().getPayload()).isBusy();
		BrineNoApp.getBootConfig().play(Music2.diploWarNewMusic);
		owner.entryStage();

		// achievement for declaring war on a nation more than 7 times stronger
		if (((AchievementList)BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardToughGuyKey) <= 0) {
			// need to unlock first?
			World world = (World)owner.getGame2().getWorld();
			// Unlocks only when the target's total is strictly above seven times the player's:
			// with 10, a total of 71 unlocks but 70 does not.
			if (((Player) owner.getGame2().getData()).getCachedTotal(world) * 7 < nation.getCachedTotal(world)) {
				// unlock!
				((AchievementList)BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardToughGuyKey, 1L);
			}
		}
	}

	@Override
	public void perform() {
		// back
		owner.entryStage();
	}
	
}
