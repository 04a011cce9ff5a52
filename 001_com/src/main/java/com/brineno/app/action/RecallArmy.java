package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A recall piece action.
 */
public final class RecallArmy extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer13 = new RecallArmySerializer();
	
	RecallArmy() {
	}
	
	/**
	 * Create a new recall piece action.
	 */
	public static RecallArmy create(Player player, World world, Searcher searcher, Snapshot army) {
		// A retreat needs the owner, a stance that can retreat, retreat allowed for this player,
		// and enough gold when action points are on.
		if (army == null) return null;
		
		// verify ownership of piece
		if (army.hasOwnership) {
			if (!player.equals(army.ownership.getPlayer())) return null;
		} else {
			if (!player.equals(army.map.getLocation().getOwner())) return null;
		}
		
		// make sure is selectable
		if (army.hasArmy && army.stance.canRetreat()) {
			if (army.stance.canRetreatWith(player) == false) return null;
			// The cost is checked only for pieces with an owning player, and apply charges it
			// under the same condition.
			if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer() && (army.ownership.getPlayer().getGold() < army.army.getRestorePoints())) return null;
			
		} else {
			// not in an open chat -> illegal
			return null;
		}
		
		RecallArmy action = new RecallArmy();
		action.army = army.getKey();
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 406;
	}
	
	ByteValue army;
	
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public static void apply(World world, Snapshot army) {
		// nothing to do if the army no longer exists
		if (army == null) return;
		
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer()) {
			Player player = army.ownership.getPlayer();
			// Gold is deducted before the retreat changes the stance.
			player.setGold(player.getGold() - army.army.getRestorePoints());
		}
		
		// leave chat and pause if no one left (advance weather):
		
		army.stance.retreat(army.hasOwnership ? army.ownership.getPlayer() : army.map.getLocation().getOwner());
		
		// hasRetreatBonus is read after retreat has run.
		if (army.hasMovement && army.stance.hasRetreatBonus()) {
			army.reachability.setSelected(true);
		}
		
		if (army.hasCivilization) {
			// A civilization stays stunned for one turn longer.
			army.province.setStunTurns(army.province.getStunTurns() + 1);
		}
		
		// The retreating flag is set last, after the bonus check above.
		army.stance.setRetreating(true);
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getArmy(world));
	}

	@Override
	protected void onNotify(World world) {}

}
