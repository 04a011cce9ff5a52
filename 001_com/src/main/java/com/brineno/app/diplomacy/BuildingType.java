/*
 * Describes a buildable item identified by a ByteValue key, with a translatable name, an
 * availability flag, a map of expenses keyed by Record and a list of prerequisite building types.
 * The factory methods give a new instance no expenses map and an empty requirements array, so
 * setExpenses has to run before computeTurns or getExpense read that map. Equality and hashing
 * depend on the key alone, and the nested serializer reads and writes the fields directly.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.save.Record;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public final class BuildingType implements Identifiable {
	
	public static final ExtendedObjectSerializer SERIALIZER = new BuildingTypeSerializer();

	/**
	 * Assigned at most once through setKey; a null key counts as unassigned, so create leaves room
	 * for one later setKey call.
	 */
	ByteValue key;
	
	String name;

	String description;

	boolean available;

	OrderedMap expenses;
	
	BuildingType[] requirements;

	BuildingType() {
	}
	
	public static BuildingType create(String name) {
		return BuildingType.createWithKey(name, null);
	}
	
	public static BuildingType createWithKey(String name, ByteValue key) {
		BuildingType building = new BuildingType();
		building.setKey(key);
		building.setName(name);
		building.description = null;
		building.available = true;
		building.expenses = null;
		building.requirements = new BuildingType[0];
		return building;
	}

	@Override
	public ByteValue getKey() {
		return this.key;
	}

	public void setKey(ByteValue key) {
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isAvailable() {
		return this.available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
	
	public long computeTurns(Player faction, CombatStats gold) {
		// effective rate: the stats' rate scaled by the player's morale in percent
		int rate = (gold.getCapacity() * faction.getMorale() / 100);
		
		if (rate > 0) {
			// compute total cost!
			int amount = 0;
			for (int i=0; i<this.expenses.size(); i++) {
				Record record = (Record)this.expenses.keyAt(i);
				// Entries with a null Record are counted along with valid ones; only non-null
				// records that are not valid are skipped.
				if (record == null || record.isValid()) {
					// gold
					amount += ((Integer)this.expenses.get(record)).intValue();
				}
			}
			
			// subtract the player's unit count
			amount -= faction.getUnitCount();
			
			// Ceiling division: capacity 50 and morale 80 give rate 40, expenses of 130 less 10
			// units give 120, and (120 + 39) / 40 = 3 turns. An amount of zero or below truncates
			// to 0 or less and falls through to the one-turn minimum.
			long turns = (amount + rate - 1) / rate;
			
			if (turns < 1) {
				// minimum 1 turn ...
				return 1;
			} else {
				return turns;
			}
		} else {
			// no rate: never completes
			return Long.MAX_VALUE;
		}
	}
	
	/**
	 * Returns the amount stored for the given record, or 0 when the map holds none for it.
	 */
	public int getExpense(Record key) {
		Integer exp = (Integer)this.expenses.get(key);
		if (exp != null) {
			return exp.intValue();
		} else {
			return 0;
		}
	}

	public void setExpenses(OrderedMap expenses) {
		// validate
		for (int i=0; i<expenses.size(); i++) {
			Record key = (Record)expenses.keyAt(i);
			// Every key must be a valid Record; a single invalid one rejects the whole map and
			// leaves the previous expenses in place.
			if (!key.isValid()) {
				throw new RuntimeBootException("Invent: only supports cash as a build expense at the moment (needs implementation for other matters)!");
			}
		}
		this.expenses = expenses;
	}

	public BuildingType[] getRequirements() {
		return requirements;
	}

	public void setRequirements(BuildingType[] requirements) {
		this.requirements = requirements;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o != null) {
			if (o instanceof BuildingType) {
				BuildingType other = (BuildingType)o;
				return key.equals(other.key);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getLocalName(Locale locale) {
		return Messages.translateIn(locale, name);
	}
	
	@Override
	public String toString() {
		return this.getLocalName(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return this.getKey();
	}

}
