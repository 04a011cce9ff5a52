/*
 * Writes an ArmComponent to an OpWriter and reads it back from an OpReader as a fixed sequence of
 * ints, booleans and ByteValue keys. References to unit types, resources and cards are stored only
 * as keys. On reading, the MapAccess that the loader passes as the context object turns them back
 * into objects. writeValue and readValue are the entry points and hand off to writeArm and
 * readArm. A field added to one method must be added to the other at the same position, or every
 * field after it is misread.
 */
package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.save.Record;
import com.brineno.app.data.Label;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;

final class ArmComponentCodec extends ObjectSerializer {

	@Override
	protected int getTag() {
		// Returns tag 1, the same number that BatComponentCodec and CivComponentCodec return.
		return 1;
	}
	
	protected void writeArm(OpWriter w, MapAccess map, ArmComponent component) throws IoException {
		w.writeInt(component.value);
		// The unit type is written only as its key; readArm resolves it again through
		// map.getCombat.
		ByteValue.SERIALIZER.write(w, component.unitType.getKey());
		// Only entries whose unit is returned by map.getCombat for some index are written, and the
		// written count is the number of those entries, so the reader stays in step.
		int combat = 0;
		for (int i=0; i<map.getCombatCount(); i++) {
			if (component.combatBonuses.containsKey(map.getCombat(i))) {
				combat++;
			}
		}
		w.writeInt(combat);
		// Entries are written in the order of the map's combat list, not in the order stored in
		// combatBonuses. A component that is read back therefore holds its bonuses in that list
		// order.
		for (int i=0; i<map.getCombatCount(); i++) {
			Label unit = map.getCombat(i);
			if (component.combatBonuses.containsKey(unit)) {
				ByteValue.SERIALIZER.write(w, unit.getKey());
				w.writeInt((Integer) component.combatBonuses.get(unit));
			}
		}
		
		w.writeInt(component.movePoints);
		w.writeInt(component.attackPoints);

		w.writeInt(component.defensePoints);
		// Each cost map is written as its size followed by key and value pairs in index order. The
		// reader builds a map of that size and reads the same number of pairs.
		w.writeInt(component.defenseCosts.size());
		for (int i=0; i<component.defenseCosts.size(); i++) {
			Record resource = (Record) component.defenseCosts.keyAt(i);
			// A null resource key is written as a null ByteValue, and readArm turns it back into a
			// null key.
			ByteValue.SERIALIZER.write(w, resource != null ? resource.getKey() : null);
			w.writeInt((Integer) component.defenseCosts.get(resource));
		}
		w.writeBoolean(component.defenseHosted);
		w.writeInt(component.defenseBonus);
		// A missing card is written as a null key, which readArm reads back as no card.
		ByteValue defense = component.defenseCard != null ? component.defenseCard.getKey() : null;
		ByteValue.SERIALIZER.write(w, defense);
		
		w.writeInt(component.offensePoints);
		w.writeInt(component.offenseCosts.size());
		for (int i=0; i<component.offenseCosts.size(); i++) {
			Record resource = (Record) component.offenseCosts.keyAt(i);
			ByteValue.SERIALIZER.write(w, resource != null ? resource.getKey() : null);
			w.writeInt((Integer) component.offenseCosts.get(resource));
		}
		w.writeBoolean(component.offenseHosted);
		w.writeInt(component.offenseBonus);
		ByteValue offense = component.offenseCard != null ? component.offenseCard.getKey() : null;
		ByteValue.SERIALIZER.write(w, offense);
		
		// The restore group differs from defense and offense: after the hosted flag it writes two
		// ints and a second boolean, and it has no card key.
		w.writeInt(component.restorePoints);
		w.writeInt(component.restoreCosts.size());
		for (int i=0; i<component.restoreCosts.size(); i++) {
			Record resource = (Record) component.restoreCosts.keyAt(i);
			ByteValue.SERIALIZER.write(w, resource != null ? resource.getKey() : null);
			w.writeInt((Integer) component.restoreCosts.get(resource));
		}
		w.writeBoolean(component.restoreHosted);
		w.writeInt(component.restoreBonus);
		w.writeInt(component.restoreCardBonus);
		w.writeBoolean(component.restoreHostedFlag);
		
		// The five effects and the hidden flag close the record, in the same order that readArm
		// reads them.
		w.writeInt(component.commandEffect);
		w.writeInt(component.weatherEffect);
		w.writeInt(component.frostedEffect);
		w.writeInt(component.terrainEffect);
		w.writeInt(component.concealEffect);
		w.writeBoolean(component.hidden);
	}

	/**
	 * Fills the fields in the order writeArm writes them. Unit type and bonus units are resolved
	 * through map.getCombat, and resources through map.getMatter.
	 */
	protected ArmComponent readArm(OpReader r, MapAccess map, int bytes) throws IoException {
		ArmComponent component = new ArmComponent();
		
		component.value = r.readInt();
		ByteValue type = (ByteValue) ByteValue.SERIALIZER.read(r);
		component.unitType = map.getCombat(type);
		// This is the filtered count written by writeArm, so it can be smaller than the size of
		// the map that was saved.
		int combat = r.readInt();
		component.combatBonuses = new OrderedMap(combat);
		for (int i=0; i<combat; i++) {
			ByteValue unit = (ByteValue) ByteValue.SERIALIZER.read(r);
			component.combatBonuses.put(
					map.getCombat(unit),
					r.readInt());
		}
		
		component.movePoints = r.readInt();
		component.attackPoints = r.readInt();

		component.defensePoints = r.readInt();
		int defenseSize = r.readInt();
		component.defenseCosts = new OrderedMap(defenseSize);
		for (int i=0; i<defenseSize; i++) {
			ByteValue resourceKey = (ByteValue) ByteValue.SERIALIZER.read(r);
			// Resources are resolved through map.getMatter, and a null key stays a null key,
			// matching the writer.
			Record resource = resourceKey != null ? map.getMatter(resourceKey) : null;
			component.defenseCosts.put(
					resource,
					r.readInt());
		}
		component.defenseHosted = r.readBoolean();
		component.defenseBonus = r.readInt();
		ByteValue defenseKey = (ByteValue) ByteValue.SERIALIZER.read(r);
		// The card is resolved through map.getInvent, and a null key gives no card.
		component.defenseCard = defenseKey != null ? map.getInvent(defenseKey) : null;
		
		component.offensePoints = r.readInt();
		int offenseSize = r.readInt();
		component.offenseCosts = new OrderedMap(offenseSize);
		for (int i=0; i<offenseSize; i++) {
			ByteValue resourceKey = (ByteValue) ByteValue.SERIALIZER.read(r);
			Record resource = resourceKey != null ? map.getMatter(resourceKey) : null;
			component.offenseCosts.put(
					resource,
					r.readInt());
		}
		component.offenseHosted = r.readBoolean();
		component.offenseBonus = r.readInt();
		ByteValue offenseKey = (ByteValue) ByteValue.SERIALIZER.read(r);
		component.offenseCard = offenseKey != null ? map.getInvent(offenseKey) : null;
		
		component.restorePoints = r.readInt();
		int restoreSize = r.readInt();
		component.restoreCosts = new OrderedMap(restoreSize);
		for (int i=0; i<restoreSize; i++) {
			ByteValue resourceKey = (ByteValue) ByteValue.SERIALIZER.read(r);
			Record resource = resourceKey != null ? map.getMatter(resourceKey) : null;
			component.restoreCosts.put(
					resource,
					r.readInt());
		}
		component.restoreHosted = r.readBoolean();
		component.restoreBonus = r.readInt();
		component.restoreCardBonus = r.readInt();
		component.restoreHostedFlag = r.readBoolean();

		component.commandEffect = r.readInt();
		component.weatherEffect = r.readInt();
		component.frostedEffect = r.readInt();
		component.terrainEffect = r.readInt();
		component.concealEffect = r.readInt();
		component.hidden = r.readBoolean();

		return component;
	}

	/**
	 * The context object must be a MapAccess; any other type fails with ClassCastException.
	 */
	@Override
	protected Object readValue(OpReader r, Object obj, int bytes) throws IoException {
		return readArm(r, (MapAccess) obj, bytes);
	}

	/**
	 * The casts below require obj to be a MapAccess and data to be an ArmComponent.
	 */
	@Override
	protected void writeValue(OpWriter w, Object obj, Object data)
			throws IoException {
		writeArm(w, (MapAccess) obj, (ArmComponent) data);
	}
	
}
