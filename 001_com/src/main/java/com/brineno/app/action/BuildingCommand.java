package com.brineno.app.action;

import com.brineno.app.diplomacy.AlertType;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.diplomacy.TypedEntry;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class BuildingCommand extends Message {
	public static final AbstractSerializer CODEC = new BuildingCommandCodec();
	
	ByteValue province;
	ByteValue building;

	BuildingCommand() {}

	/**
	 * Creates the building command.
	 */
	public static BuildingCommand create(final Player player, final World world, final Searcher searcher, final Player selected, final BuildingType building) {
		
		// only the player itself may be selected
		if (selected != null) {
			// Only a command for the player's own selection is built; a null or different
			// selection yields null.
			if (selected.equals(player)) {
				// can be set if building not null and it's possible
				if ((building == null) && (selected.getResearch() == null)) {
					// A null building means clearing research, so it is refused when no research
					// is currently set.
					return null;
				}
				else if ((building != null) && !selected.canResearch(world, building)) {
					return null;
				}
				
				// this is ok
				final BuildingCommand data = new BuildingCommand();
				data.province = selected.getKey();
				// A null building key is kept and decoded back to null, which clears research on
				// apply.
				data.building = (building != null) ? building.getKey() : null;
				return data;
			}
		}
		
		return null;
	}

	@Override
	protected int getTypeId() {
		return 306;
	}

	public Player getProvince(final World world) {
		return world.getPlayerByKey(province);
	}
		
	public BuildingType getBuilding(final World world) {
		// A null key maps to no building instead of being looked up in the world.
		if (building == null) {
			return null;
		}
		else {
			return world.getInvent(building);
		}
	}
	
	/**
	 * Sets the buildings.
	 */
	public static void applyBuilding(final World world, final Player player, final BuildingType building) {
		// reset unit count (if building is null)
		if (building == null) {
			// Clearing research also zeroes the unit count; choosing a building leaves the count
			// unchanged.
			player.setUnitCount(0);
		}
		
		// apply
		player.setResearch(building);
		
		// handle the no-research alert entry (if any)
		TypedEntry entry = player.getStats().getEntry(AlertType.NO_RESEARCH);
		// The no-research alert may be absent, so the research rules run only when it exists.
		if (entry != null) {
			ResearchRules.apply(player, entry, true);
		}
	}
	
	@Override
	protected void onApply(World world) {
		applyBuilding(world, getProvince(world), getBuilding(world));
	}

	@Override
	protected void onNotify(World world) {
		// nothing to do here
	}
	
}
