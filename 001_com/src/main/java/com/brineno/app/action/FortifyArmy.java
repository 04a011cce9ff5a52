package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A piece withdraw order.
 */
public final class FortifyArmy extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer16 = new FortifyArmySerializer();
	
	/**
	 * Package-private; create builds instances and sets army only after every check passes.
	 */
	FortifyArmy() {
	}
	
	/**
	 * Create a new withdraw piece order.
	 */
	public static FortifyArmy create(Player player, World world, Searcher searcher, Snapshot army) {
		// Every rejected order returns null, so callers must treat null as "not allowed".
		if (army == null) return null;
		
		final int level = 1;
		
		// is fortify possble?
		if (army.hasGenerator && army.clearing.isClearable()) {
			if (!army.clearing.canClear(player, level)) return null;
		} else {
			return null;
		}
		
		// verify ownership of piece
		if (army.hasOwnership) {
			// The owner is the ownership's player when present, otherwise the owner of the piece's
			// location; apply resolves the player the same way.
			if (!player.equals(army.ownership.getPlayer())) return null;
		} else {
			if (!player.equals(army.map.getLocation().getOwner())) return null;
		}
		
		// verify player; not locked
		if (army.hasOwnership && army.ownership.isCommando()) return null;
		
		// verify costs (ait)
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer() && (army.ownership.getPlayer().getGold() < army.clearing.getCost())) return null;
		
		FortifyArmy action = new FortifyArmy();
		action.army = army.getKey();
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 404;
	}
	
	ByteValue army;
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public static void apply(World world, Snapshot army) {
		// nothing to do if the army no longer exists
		if (army == null) return;
		
		final int level = 1;
		
		Player player;
		if (army.hasOwnership) {
			player = army.ownership.getPlayer();
		} else {
			player = army.map.getLocation().getOwner();
		}
		// The gold deducted below is read from getCost after clear has run.
		army.clearing.clear(player, level);
		
		// subtract actual cost:
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer()) player.setGold(player.getGold() - army.clearing.getCost());
		
		// gain in culture (recruits):
		Snapshot civ = army.map.getLocation().getCivPiece();
		// Recruits go to the location's civ piece, not to the removed piece, and are skipped when
		// the location has none.
		if (civ != null) civ.province.setPopulation(world, civ.province.getPopulation() + army.clearing.getOutcomeCount(level));
		
		// Removal comes last because the steps above still read the piece.
		world.removePiece(army);
		world.refreshPieces();
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getArmy(world));
	}

	@Override
	protected void onNotify(World world) {}

}
