/*
 * Saves and loads Armor as a flat run of fields, converting combat types, provinces and buildings
 * to and from Identifiers through the Game passed as context. Both methods walk the fields in the
 * same sequence: power, combat type and bonuses, range, shield, defense, counter, offense,
 * restore, effects, then movement modifiers. read and write are the PairCodec entry points; they
 * only cast their arguments and hand off to readArmor and writeArmor.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game;
import com.elrefen.app.model.NamedItem;
import com.elrefen.app.economy.Province;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.core.codec.map.IndexedMap;
import com.elvovex.lib.core.util.id.Identifier;

final class ArmorSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 2;
	}
	
	protected void writeArmor(DataWriter out, Game game, Armor armor) { 
		out.writeCount(1);

		out.writeSmallInt(armor.power);

		// combat
		Identifier id = armor.combatType.getId();
		Identifier.serializer.writeValue(out, id);
		
		out.writeSmallInt(armor.bonuses.size());
		// Bonuses are written in the game's combat-type order rather than the map's own order, so
		// equal maps produce the same output; keys the game does not list are not written.
		for (int i = 0; i < game.getCombatTypeCount(); i++) {
			NamedItem payload = game.getCombatType(i);
			if (armor.bonuses.containsKey(payload)) {
				id = payload.getId();
				Identifier.serializer.writeValue(out, id);
				
				Integer bonus = (Integer)armor.bonuses.get(payload);
				out.writeSmallInt(bonus.intValue());
			}
		}

		// range
		out.writeByte(armor.range);

		// shield
		out.writeSmallInt(armor.shield);
		out.writeSmallInt(armor.shieldCosts.size());
		for (int i = 0; i < armor.shieldCosts.size(); i++) {
			Province key = (Province)armor.shieldCosts.keyAt(i);
			// A null province key is written as a null identifier, and readArmor turns a null
			// identifier back into a null key.
			id = (key != null) ? key.getId() : null;
			Identifier.serializer.writeValue(out, id);
			
			Integer value = (Integer)armor.shieldCosts.get(key);
			out.writeSmallInt(value);
		}
		
		// defense
		out.writeSmallInt(armor.defense);
		
		// defense effect
		id = (armor.defenseEffect != null) ? armor.defenseEffect.getId() : null;
		Identifier.serializer.writeValue(out, id);
		
		// counter
		out.writeSmallInt(armor.counter);
		out.writeSmallInt(armor.counterCosts.size());
		for (int i = 0; i < armor.counterCosts.size(); i++) {
			Province key = (Province)armor.counterCosts.keyAt(i);
			id = (key != null) ? key.getId() : null;
			Identifier.serializer.writeValue(out, id);
			
			Integer value = (Integer)armor.counterCosts.get(key);
			out.writeSmallInt(value);
		}

		// offense
		out.writeSmallInt(armor.offense);

		// offense effect
		id = (armor.counterEffect != null) ? armor.counterEffect.getId() : null;
		Identifier.serializer.writeValue(out, id);
		
		// restore
		out.writeSmallInt(armor.restoreCount);
		out.writeSmallInt(armor.restoreCosts.size());
		for (int i = 0; i < armor.restoreCosts.size(); i++) {
			Province key = (Province)armor.restoreCosts.keyAt(i);
			id = (key != null) ? key.getId() : null;
			Identifier.serializer.writeValue(out, id);
			
			Integer value = (Integer)armor.restoreCosts.get(key);
			out.writeSmallInt(value);
		}

		out.writeSmallInt(armor.restorePoints);
		
		out.writeCount(2);
		out.writeSmallInt(armor.restoreLevel);
		
		out.writeCount(1);
		out.writeBoolean(armor.restoreHosted);
		
		// effects
		out.writeSmallInt(armor.rainEffect);
		out.writeSmallInt(armor.snowEffect);
		out.writeSmallInt(armor.terrainEffect);
		out.writeSmallInt(armor.concealEffect);
		out.writeSmallInt(armor.coverEffect);
		
		out.writeSmallInt(armor.speedPercent);
		out.writeSmallInt(armor.rangePercent);
		out.writeBoolean(armor.ignoreTerrain);
	}
	
	/**
	 * Fills a fresh Armor directly, bypassing create and validate. Combat types are resolved with
	 * findCombatType, provinces with findProvince and buildings with findBuilding.
	 */
	protected Armor readArmor(StructuredReader in, Game game, int version) throws LocalizedException {
		Armor armor = new Armor();

		armor.power = in.readInt();

		// combat		
		Identifier id = (Identifier)Identifier.serializer.readValue(in);
		armor.combatType = game.findCombatType(id);
		
		int size = in.readInt();
		armor.bonuses = new IndexedMap(size);
		for (int i = 0; i < size; i++) {
			// Combat type identifiers go to findCombatType without the null check that province
			// and building identifiers get.
			id = (Identifier)Identifier.serializer.readValue(in);
			NamedItem payload = game.findCombatType(id);
			
			Integer bonus = in.readInt();
			armor.bonuses.put(payload, bonus);
		}

		// range
		armor.range = in.readByte();

		// shield
		armor.shield = in.readInt();
		size = in.readInt();
		armor.shieldCosts = new IndexedMap(size);
		for (int i = 0; i < size; i++) {
			id = (Identifier)Identifier.serializer.readValue(in);
			Province key = (id != null) ? game.findProvince(id) : null;
			
			Integer value = in.readInt();
			armor.shieldCosts.put(key, value);
		}
		
		// defense
		armor.defense = in.readInt();
		
		// defense effect
		id = (Identifier)Identifier.serializer.readValue(in);
		armor.defenseEffect = (id != null) ? game.findBuilding(id) : null;

		// counter
		armor.counter = in.readInt();
		size = in.readInt();
		armor.counterCosts = new IndexedMap(size);
		for (int i = 0; i < size; i++) {
			id = (Identifier)Identifier.serializer.readValue(in);
			Province key = (id != null) ? game.findProvince(id) : null;
			
			Integer value = in.readInt();
			armor.counterCosts.put(key, value);
		}

		// offense
		armor.offense = in.readInt();
		
		// offense effect
		id = (Identifier)Identifier.serializer.readValue(in);
		armor.counterEffect = (id != null) ? game.findBuilding(id) : null;
		
		// restore
		armor.restoreCount = in.readInt();
		size = in.readInt();
		armor.restoreCosts = new IndexedMap(size);
		for (int i = 0; i < size; i++) {
			id = (Identifier)Identifier.serializer.readValue(in);
			Province key = (id != null) ? game.findProvince(id) : null;
			
			Integer value = in.readInt();
			armor.restoreCosts.put(key, value);
		}

		// restore points
		armor.restorePoints = in.readInt();
		
		// Data saved before version 2 has no restore level, so such armor loads with level 0.
		if (version >= 2) {
			armor.restoreLevel = in.readInt();
		} else {
			armor.restoreLevel = 0;
		}
		armor.restoreHosted = in.readBoolean();
		
		// effects
		armor.rainEffect = in.readInt();
		armor.snowEffect = in.readInt();
		armor.terrainEffect = in.readInt();
		armor.concealEffect = in.readInt();
		armor.coverEffect = in.readInt();
		
		armor.speedPercent = in.readInt();
		armor.rangePercent = in.readInt();
		armor.ignoreTerrain = in.readBoolean();

		return armor;
	}

	@Override
	protected Object read(StructuredReader in, Object context, int version) throws LocalizedException {
		// The context must be a Game, or the cast throws ClassCastException.
		return readArmor(in, (Game)context, version);
	}

	@Override
	protected void write(DataWriter out, Object context, Object object) {
		writeArmor(out, (Game)context, (Armor)object);
	}
	
}
