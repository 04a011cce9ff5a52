package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A move order for a piece.
 */
public final class MoveArmy extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer14 = new MoveArmySerializer();
	
	MoveArmy() {
	}
	
	/**
	 * Create a new move order.
	 */
	public static MoveArmy create(Player player, World world, Searcher searcher, Snapshot army) {
		// Needs the bonus setting, strict settings, a province or building that can produce, and
		// the piece's owner.
		if (army == null) return null;
		
		// must have bonus!
		if (!world.getSettings().hasBonus()) return null;
		
		// must have province or building!
		if (army.hasCivilization || army.hasOutput) {
			// all subs must be true
			if (army.hasCivilization && !army.province.isProductive()) return null;
			if (army.hasOutput && !army.building.canProduce()) return null;
		} else {
			// no province or building
			return null;
		}
		
		// verify ownership of piece
		if (army.hasOwnership) {
			// A null owner is rejected outright instead of being compared.
			if (army.ownership.getPlayer() == null) return null;
			if (!player.equals(army.ownership.getPlayer())) return null;
		} else {
			if (army.map.getLocation().getOwner() == null) return null;
			if (!player.equals(army.map.getLocation().getOwner())) return null;
		}
		
		// make sure is selectable
		if (world.getSettings().isStrict()) {
			// ok
		} else {
			// Orders are accepted only when the settings are strict.
			return null;
		}
		
		// check costs (ait)
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer() && army.hasCivilization && (army.ownership.getPlayer().getGold() < army.province.getLoyaltyBonus())) return null;
		// Each cost is compared with gold on its own, so a piece with both a province and a
		// building must afford each one, not their sum.
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer() && army.hasOutput && (army.ownership.getPlayer().getGold() < army.output.getPillageRate())) return null;
		
		MoveArmy action = new MoveArmy();
		action.army = army.getKey();
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 415;
	}
	
	ByteValue army;
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public static void apply(World world, Snapshot army) {
		// nothing to do if the army no longer exists
		if (army == null) return;
		
		Player player;
		if (army.hasOwnership) {
			player = army.ownership.getPlayer();
		} else {
			player = army.map.getLocation().getOwner();
		}
		
		// subtract actual cost
		if (world.getSettings().isActionPointsEnabled() && army.hasOwnership && army.ownership.hasPlayer()) {
			// Only one cost is charged: the loyalty bonus when the piece has a civilization,
			// otherwise the pillage rate, even if it also has output.
			if (army.hasCivilization) {
				player.setGold(player.getGold() - army.province.getLoyaltyBonus());
			} else {
				player.setGold(player.getGold() - army.output.getPillageRate());
			}
		}
		
		// A civilization takes precedence; the else branch assumes the piece has output and a
		// building.
		if (army.hasCivilization) {
			// move province:
			
			// reward the income
			player.setCash(player.getCash() + army.province.calcScaledGoldYield(world));
			
			// update province variables, ...
			army.province.setStunTurns(army.province.getBaseCost());
			// The multiplication is done in long so it cannot overflow int before dividing, and
			// the cast truncates; e.g. population 250 and weight 20 give 250 * 120 / 100 = 300.
			army.province.setPopulation(world, (int)((long)army.province.getPopulation() * (100 + army.province.getWeight()) / 100));
			
			// set bonus (start with base):
			if (world.getSettings().hasBonus()) {
				army.province.setLoyalty(army.province.getLoyalty() + army.province.getHappiness());
			}
		} else {
			// move building:
			
			Record record = army.output.getRecord();
			// The building's bonus adds to the player's running bonus for that record.
			player.setUnitBonus(record, player.getUnitBonus(record) + army.building.getBonus(world));
			
			// increase building timer:
			army.building.setTimer(army.output.getPillageRadius());
		}
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getArmy(world));
	}

	@Override
	protected void onNotify(World world) {}

}
