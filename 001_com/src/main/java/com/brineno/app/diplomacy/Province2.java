/*
 * Tracks a province by key together with its ProvinceType and the Player units inside it. Units
 * are added and removed only from within this package, and the queries scan the list in order:
 * hasActiveUnit stops at the first unit reporting isAlive, while countReadyUnits counts units
 * reporting isActive, a separate test. Its name comes from the type's translation, and equality
 * and hashing use the key alone.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.game.director.GearHandleBase;

public final class Province2 implements GearHandleBase, Identifiable {
	
	public static final ExtendedObjectSerializer SERIALIZER = new ProvinceSerializer(); 

	ByteValue key;
	
	ProvinceType type;
	
	ObjectList units;

	Province2() {
	}
	
	public static Province2 create(ByteValue key, ProvinceType type) {
		Province2 province = new Province2();
		province.key = key;
		province.type = type;
		// Initial size hint of 32 for the unit list.
		province.units = new ObjectList(32);
		return province;
	}
	
	@Override
	public ByteValue getKey() {
		return this.key;
	}

	/** The key of this handle (Source). */
	@Override
	public ByteValue getSource() {
		return getKey();
	}
	
	public ProvinceType getType() {
		return this.type;	
	}
	
	public boolean hasActiveUnit() {
		for (int i=0; i<this.units.size(); i++) {
			if (((Player)this.units.get(i)).isAlive()) {
				// at least 1 unit remaining -> success
				return true;
			}
		}
		// no unit found alive -> failure
		return false;
	}
	
	public Player getUnit(int index) {
		return (Player)this.units.get(index);	
	}
	
	public int getUnitCount() {
		return this.units.size();	
	}	

	/**
	 * True when at least one unit is active, e.g. isActive results false, true, false give a count
	 * of 1 and so true.
	 */
	public boolean hasReadyUnit() {
		return countReadyUnits() > 0;
	}

	public int countReadyUnits() {
		int count = 0;
		for (int i=0; i<this.units.size(); i++) {
			if (((Player)this.units.get(i)).isActive()) {
				count++;
			}
		}
		return count;
	}
	
	void addUnit(Player unit) {
		this.units.add(unit);
	}
	
	void removeUnit(Player unit) {
		this.units.remove(unit);
	}
	
	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// instanceof is already false for null, so the null test does not change the result.
		if (o != null && o instanceof Province2) {
			Province2 other = (Province2)o;
			return this.key.equals(other.key);
		} else {
			return false;
		}
	}
	
	public String getName(Locale locale) {
		return type.getLocalName(locale);
	}
	
	@Override
	public String toString() {
		return this.getName(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return this.getKey();
	}

}
