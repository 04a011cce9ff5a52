package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.economy.Province;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Event that dissolves one dying nation, handing its units, tiles and bonuses to its overlord, if
 * it has one.
 */
public final class TroopTransferEvent extends Packet {

	/* some factory and serialization methods */
	
	public static TroopTransferEvent create(Game2 game, PathFinder finder) {
		// select a dying nation
		Nation dying = null;
		// Only the first dying nation in index order is chosen per call; any others wait for later
		// calls.
		for (int i = 0; i < game.getNationCount(); i++) {
			Nation nation = game.getNationAt(i);
			if (nation.isAlive()) {
				// Having an overlord alone marks a living nation as dying, whatever its cities,
				// gold or income.
				if (nation.getOverlord() != null) {
					// has an overlord
					dying = nation;
					break;
				} else if (game.getSettings().isDiplomacyEnabled() && nation.getUnitTotal(game) <= 0) {
					// no units while diplomacy is enabled
					dying = nation;
					break;
				} else if ((nation.getCityCount(game) <= 0) && (nation.getGold(game) <= 0)) {
					// no cities and no gold
					dying = nation;
					break;
				} else if ((nation.getCityCount(game) <= 0) && (nation.getIncome(game) <= 0)) {
					// no cities and no income
					dying = nation;
					break;
				}
			}
		}
		// do we have a dying nation now?
		if (dying != null) {
			// create the transfer event
			TroopTransferEvent event = new TroopTransferEvent();
			event.source = dying.getId();
			return event;
		}
		return null;
	}
	
	public static final ObjectCodec SERIALIZER = new TroopTransferEventSerializer();
	
	
	/* attributes */
	
	ObjectId source; // the dying nation
	
	/* getters/setters */

	public Nation getSource(Game2 game) { return game.getNation(source); }
	
	/**
	 * Always returns 0 as written, so the per-province transfer in onFinish adds nothing and only
	 * zeroes the source's stats.
	 */
	public int computeUnitBonus(Game2 game, Province province) {
		int value = 0;
		Nation source = getSource(game);
		
		return value;
	}
	
	/**
	 * Always returns 0 as written, so the morale transfer in onFinish never runs.
	 */
	public int computeUnitBonus(Game2 game) {
		int value = 0;
		Nation source = getSource(game);

		return value;
	}
	
	/**
	 * Returns the bonus a nation receives for its relation to the dying nation; 0 for null, the
	 * source itself, or a neutral or unlisted relation.
	 */
	public int computeAllianceBonus(Game2 game, Nation nation) {
		Overlay overlay = game.getBoard().getOverlay();
		int bonus = 0;
		
		final Nation source = getSource(game);
		if (nation != null) {
			// source must resolve to a nation here, or this call throws.
			if (!source.equals(nation)) {
				// extra bonus if the source had an overlord
				boolean disloyalty = source.getOverlord() != null;
				
				// check what he thinks of us...
				Relation relation = nation.getDiplomacy().getRelation(source);
				if (relation == Relation.ALLIANCE) {
					bonus += overlay.getAllianceBonus();
					// The extra unit bonus applies only when the dying nation had an overlord.
					bonus += disloyalty ? overlay.getAllianceUnitBonus() : 0;
				} else if (relation == Relation.PROTECTOR) {
					bonus += overlay.getProtectorBonus();
					bonus += disloyalty ? overlay.getProtectorUnitBonus() : 0;
				} else if (relation == Relation.PROTECTORATE) {
					// A protectorate receives no disloyalty extra, unlike the other listed
					// relations.
					bonus += overlay.getProtectorateBonus();
				} else if (relation == Relation.AT_WAR) {
					bonus += overlay.getWarBonus();
					bonus += disloyalty ? overlay.getWarUnitBonus() : 0;
				} else {
					// neutral or any other relation...
				}
			}
		}
		
		return bonus;
	}
	
	/* packet business logic */

	@Override
	protected int getType() {
		// Packet type id; it must differ from the ids of the sibling events.
		return 909;
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	/**
	 * Order matters: bonuses are computed from relations before the relations are reset, and the
	 * nation is marked dead before units and tiles change owner.
	 */
	@Override
	protected void onFinish(Game2 game) {
		// find out next of kin...
		final Nation source = getSource(game);
		final Nation overlord = source.getOverlord();
		
		// transfer some bonuses to overlord if present
		int morale = computeUnitBonus(game);
		if (morale > 0) {
			if (overlord != null) overlord.setMorale(overlord.getMorale() + morale);
			source.setMorale(0);
		}
		for (int i = 0; i < game.getProvinceCount(); i++) {
			Province province = game.getProvince(i);
			int bonus = computeUnitBonus(game, province);
			// Without an overlord the stats are lost, not transferred.
			if (overlord != null) overlord.setStat(province, overlord.getStat(province) + bonus);
			source.setStat(province, 0);
		}
		
		// apply help bonus (troop transfer) to all nations depending on their diplomatic relationship...
		for (int i = 0; i < game.getNationCount(); i++) {
			Nation nation = game.getNationAt(i);
			if (!source.equals(nation)) {
				int bonus = computeAllianceBonus(game, nation);
				nation.applyBonus(game, bonus); 
			}
		}
		
		// reset all diplomatic relationships
		for (int i = 0; i < game.getNationCount(); i++) {
			Nation nation = game.getNationAt(i);
			if (!source.equals(nation)) {
				source.getDiplomacy().setRelation(nation, Relation.NEUTRAL);
				source.getDiplomacy().setRelationStrength(nation, 0);
				nation.getDiplomacy().setRelation(source, Relation.NEUTRAL);
				nation.getDiplomacy().setRelationStrength(source, 0);
			}
		}
		
		// mark as not being alive (before changing cities and units...)
		source.setAlive(false);

		// move units to overlord (if any)
		for (int i = 0; i < game.getUnitCount();) {
			Unit2 unit = game.getUnitAt(i);
			if (unit.isAssigned() && source.equals(unit.getAssignment().getOwner())) {
				// check if unit survives...
				if (unit.isDead()) {
					// remove from game (next unit moves into this index)
					game.removeUnit(unit);
				} else {
					// With no overlord the owner becomes null.
					unit.getAssignment().setOwner(overlord); // change owner
					// move over to next position...
					i = i + 1;
				}
			} else {
				// move over to next position...
				i = i + 1;
			}
		}
		
		// switch ownership of cities to overlord
		final Board board = game.getBoard();
		final int width = board.getWidth();
		final int height = board.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				Tile tile = board.tileAt(x, y);
				if (source.equals(tile.getOwner())) {
					// With no overlord the tiles are left without an owner.
					tile.setOwner(overlord);
				}
			}
		}
		
		// clear the overlord of the source
		source.setOverlord(null);
		
		// log the removal of the nation
		game.getEventLog().record(game.getSession().getId(), source);
	}

}
