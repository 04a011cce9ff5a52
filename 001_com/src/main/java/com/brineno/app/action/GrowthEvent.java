/*
 * Message with type id 903 that recomputes per-player economy values. onApply clears the cached
 * bonuses of every player. onNotify then runs three passes over the players, skipping dead ones.
 * The first pass adjusts the capital's unit bonus and scales two rates by the paid or shortfall
 * share. The second adds cash and unit progress and completes research. The third adds a
 * combat-based bonus for every unlocked record.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatModifier;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.ResourceBalance;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

public final class GrowthEvent extends Message {

	public static final AbstractSerializer codec = new GrowthEventCodec();

	/**
	 * The constructor is package-private, so outside callers must use create and only the codec
	 * builds other instances.
	 */
	GrowthEvent() { }

	public static GrowthEvent create() {
		return new GrowthEvent();
	}

	@Override
	protected int getTypeId() {
		return 903;
	}

	@Override
	protected void onApply(World world) {
		for (int i = 0; i < world.count(); i++) {
			Player player = world.getPlayerAt(i);
			player.clearCachedBonus();
			//Clear cache
			player.clearCache();
		}
	}

	@Override
	protected void onNotify(World world) {
		if (world.hasCapital()) {
			Record city = world.getCapital();
			for (int j = 0; j < world.count(); j++) {
				Player player = world.getPlayerAt(j);
				if (!player.isAlive())
					continue;
				final ResourceBalance rules = ResourceBalance.create(world, player);
				player.setUnitBonus(city, player.getUnitBonus(city) + rules.getNetBonus());

				//Scale the rates by the paid share, or keep them when there is no demand
				{
					final int demand = rules.getDemand();
					// The old science rate is scaled by paid/demand with integer division; for
					// example, rate 50, paid 30 and demand 60 give 50*30/60 = 25. A demand of 0
					// keeps the full rate instead of dividing by zero.
					final int alloted = demand == 0 ? player.getOldScienceRate().getValue() : player.getOldScienceRate().getValue() * rules.getPaid() / demand;
					player.setFleetCount(alloted);
				}

				{
					final int luxury = rules.getBonus();
					// Same scaling with getShortfall over getBonus: rate 40, shortfall 5 and bonus
					// 20 give 10. A bonus of 0 keeps the rate unchanged.
					final int alloted = luxury == 0 ? player.getLuxuryRate().getValue() : player.getLuxuryRate().getValue() * rules.getShortfall() / luxury;
					player.setArmyCount(alloted);
				}
			}
		}
		for (int j = 0; j < world.count(); j++) {
			Player player = world.getPlayerAt(j);
			if (!player.isAlive())
				continue;
			final CombatStats stats = CombatStats.create(world, player);
			player.setCash(player.getCash() + stats.getNetBonus());
			player.setUnitCount(player.getUnitCount() + stats.getCapacity());

			//Research is done once enough has been collected
			final BuildingType building = player.getResearch();
			// A null research target is skipped. When the accumulated count reaches the expense,
			// research is cleared and the count is reset to 0, so any surplus is discarded; for
			// example, expense 40 and count 47 leave 0.
			if (building != null && player.getUnitCount() >= building.getExpense(world.getTerrain())) {
				player.setResearch(null);
				player.setUnitCount(0);
			}
		}
		for (int j = 0; j < world.count(); j++) {
			// For each player, every record index below getLastPlayerIndex is visited. Locked
			// records are skipped before the alive check.
			for (int i = 0; i < world.getLastPlayerIndex(); i++) {
				Record city = world.getPlayer(i);
				if (city.isLocked())
					continue;
				Player player = world.getPlayerAt(j);
				if (!player.isAlive())
					continue;
				final CombatModifier rules = CombatModifier.create(world, player, city);
				player.setUnitBonus(city, player.getUnitBonus(city) + rules.getNetBonus());
			}
		}
	}
}
