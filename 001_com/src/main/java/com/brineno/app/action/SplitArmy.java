/*
 * Builds an order that clears some or all troops of the first unselected battle piece a player
 * owns in a province, after create checks range, clearing permission, ownership and gold. Applying
 * it caps the amount, charges the cost, adds the outcome to the local city's population, then
 * shrinks or removes the piece.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A piece split order action.
 */
public final class SplitArmy extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer17 = new SplitArmySerializer();
	
	SplitArmy() {
	}
	
	/**
	 * Create a new split piece order.
	 */
	public static SplitArmy create(Player player, World world, Searcher searcher, Province province, Player conqueror, int cities) {
		// The piece is found by findArmy, not passed in, so create and the static apply pick the
		// same piece for the same province state.
		Snapshot army = findArmy(province, conqueror);
		if (army == null) return null;
		
		// check divide:
		if ((cities < 0) || (cities > 1000000)) return null;
		
		// can army be withdrawn?
		if (army.hasGenerator && army.clearing.isClearable()) {
			if (!army.clearing.canClear(player, cities)) return null;
		} else {
			return null;
		}
		
		// verify ownership of piece
		if (army.hasOwnership) {
			if (!player.equals(army.ownership.getPlayer())) return null;
		} else {
			if (!player.equals(army.map.getLocation().getOwner())) return null;
		}
		
		// verify costs (ait)
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer() && (army.ownership.getPlayer().getGold() < army.clearing.getCost())) return null;
		
		SplitArmy action = new SplitArmy();
		action.army = army.getKey();
		action.amount = cities;
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 417;
	}
	
	/**
	 * Returns the first piece, in the province's index order, that is owned by conqueror, has a
	 * battle component and is not selected. It returns null when nothing matches, including when
	 * the province has no pieces.
	 */
	private static Snapshot findArmy(Province province, Player conqueror) {
		Snapshot army = null;
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot pie = province.getPiece(i);
			if (pie.hasOwnership && pie.ownership.isOwnedBy(conqueror)) {
				if (pie.hasBattle && pie.reachability.isSelected() == false) {
					army = pie;
					break;
				}
			}
		}
		return army;
	}
	
	ByteValue army;
	
	int amount;
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public int getAmount() {
		return amount;
	}
	
	public static void apply(World world, Province province, Player conqueror, int cities) {
		Snapshot army = findArmy(province, conqueror);
		
		split(world, army, cities);
	}
	
	private static void split(World world, Snapshot army, int cities) {
		// nothing to do if the army no longer exists
		if (army == null) return;
		
		// check divide:
		if ((cities < 0) || (cities > 1000000)) return;
		
		Player player;
		if (army.hasOwnership) {
			player = army.ownership.getPlayer();
		} else {
			player = army.map.getLocation().getOwner();
		}
		
		// limit the amount to the available size
		if (army.ownership.isCommando()) {
			// A commando piece always keeps at least one troop: with 5 troops, a request of 8
			// becomes 4. Other pieces are capped at their full troop count.
			if (cities > (army.troops.getValue() - 1)) cities = (army.troops.getValue() - 1);
		} else {
			if (cities > army.troops.getValue()) cities = army.troops.getValue();
		}
		
		army.clearing.clear(player, cities);
		
		// subtract actual cost
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer()) player.setGold(player.getGold() - army.clearing.getCost());
		
		
		// gain in culture (recruits)
		Snapshot civ = army.map.getLocation().getCivPiece();
		if (civ != null) civ.province.setPopulation(world, civ.province.getPopulation() + army.clearing.getOutcomeCount(cities));
		
		// split
		if (army.generator.isOwnerOnly() && army.troops.getValue() > cities) {
			// An owner-only generator piece shrinks while troops remain, so 10 troops minus 3
			// leaves 7. Otherwise, or when the whole count is taken, the piece is removed.
			army.troops.setValue(army.troops.getValue() - cities);
		} else {
			world.removePiece(army);
		}
		
		// Runs on both branches so the world's piece lists reflect the shrink or the removal.
		world.refreshPieces();
	}
	
	@Override
	protected void onApply(World world) {
		// Uses the stored key rather than findArmy, so the piece chosen at create time is the one
		// split even if the province has changed since.
		split(world, getArmy(world), getAmount());
	}

	@Override
	protected void onNotify(World world) {}

}
