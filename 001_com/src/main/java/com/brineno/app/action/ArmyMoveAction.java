package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Message that ends one player's move in a snapshot; it carries only the snapshot key, and the
 * full state is looked up again when applied.
 */
public final class ArmyMoveAction extends Message {

	public static final AbstractSerializer SERIALIZER = new ArmyMoveActionSerializer();

	ByteValue ref;

	ArmyMoveAction() {
	}

	/**
	 * Returns null instead of throwing whenever a check fails, so callers must test the result
	 * before sending it.
	 */
	public static ArmyMoveAction create(Player player, World world, Searcher index, Snapshot snapshot) {
		// check args...
		if (snapshot == null) {
			return null;
		}

		// check player privileges...
		if ((snapshot.hasOwnership) && (!player.equals(snapshot.ownership.getPlayer()))) {
			return null;
		}
		if ((!snapshot.hasOwnership) && (!player.equals(snapshot.map.getLocation().getOwner()))) {
			return null;
		}

		// a move requires a chat with messages...
		if ((!snapshot.hasArmy) || (!snapshot.stance.canAttack())) {
			return null;
		}

		// check for right to move...
		if (!snapshot.stance.hasAttack(player)) {
			return null;
		}

		// check player gold...
		if ((world.getSettings().isActionPointsEnabled()) &&
				(snapshot.hasOwnership) && (snapshot.ownership.hasPlayer())
				&& (snapshot.ownership.getPlayer().getGold() < snapshot.army.getOffensePoints())) {
			return null;
		}

		// return object...
		ArmyMoveAction message = new ArmyMoveAction();
		// Only the key is stored, so getMove returns whatever the world holds for it at apply
		// time.
		message.ref = snapshot.getKey();

		return message;
	}

	@Override
	protected int getTypeId() {
		return 407;
	}

	public Snapshot getMove(World world) {
		return world.getPieceListByKey(ref);
	}

	public static void execute(World world, Snapshot move) {
		// deduct the move cost from the player's gold
		if ((world.getSettings().isActionPointsEnabled()) && (move.hasOwnership) && (move.ownership.hasPlayer())) {
			Player player = move.ownership.getPlayer();
			player.setGold(player.getGold() - move.army.getOffensePoints());
		}

		// set this player done for this move...
		move.stance.addAttack((move.hasOwnership) ? move.ownership.getPlayer() : move.map.getLocation().getOwner());

		// activate reachability?
		if (move.hasMovement) {
			if (move.stance.hasAttackBonus()) {
				move.reachability.setSelected(true);
			}
		}

		// activate province?
		if (move.hasCivilization) {
			move.province.setStunTurns(move.province.getStunTurns() + 1);
		}

		// open attack state (as the defense and restore orders open theirs)...
		move.stance.setAttacking(true);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getMove(world));
	}

	@Override
	protected void onNotify(World notify) {
	}

}
