/*
 * Builds the runtime form of a SnapshotData. create() sets the snapshot's own key and then load()
 * walks the data's has-flags. For each present group it shares the data component by reference and
 * creates a matching per-snapshot component, which is attached back to this snapshot. Equality and
 * hashing use only the key. Text comes from the province component when a civilization is present,
 * and from the data otherwise. SERIALIZER stores the key and the body in separate passes.
 */
package com.brineno.app.state;

import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.BatComponent;
import com.brineno.app.component.Building;
import com.brineno.app.component.CivComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.ClearComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.HostComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.OutputComponent;
import com.brineno.app.component.OwnerComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.Province;
import com.brineno.app.component.Reachability;
import com.brineno.app.component.StanceComponent;
import com.brineno.app.component.UnitPlacement;
import com.brineno.app.component.WarComponent;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ExtendedObjectSerializer;

public final class Snapshot implements Identifiable {
	
	/**
	 * Writes the key in the value pass and the components in the body pass; see
	 * SnapshotSerializer.
	 */
	public final static ExtendedObjectSerializer SERIALIZER = new SnapshotSerializer();
	
	/**
	 * Snapshot identity. It is set by create() or by the serializer's readKey, and hashCode and
	 * equals dereference it, so it must be set before either is called.
	 */
	ByteValue key;

	// data
	SnapshotData data;
	
	// components
	public boolean hasPosition; public PositionComponent position;
	
	/**
	 * The data's detection flag is named hasOwnership, so a detection component here always comes
	 * with an OwnerComponent created from the same data.
	 */
	public boolean hasOwnership; public DetectionComponent detection; public OwnerComponent ownership;
	
	public boolean hasGenerator; public GeneratorComponent generator; public ClearComponent clearing;
	
	public boolean hasMovement; public MovementComponent movement; public Reachability reachability;
	
	public boolean hasBattle; public BatComponent battle; public CivComponent troops;
	
	public boolean hasCivilization; public CivilizationComponent civilization; public Province province;
	
	public boolean hasHosting; public WarComponent hostingRules; public HostComponent hosting;
	
	public boolean hasArmy; public ArmComponent army; public StanceComponent stance;
	
	public boolean hasOutput; public OutputComponent output; public Building building;
	
	/**
	 * Placement component created from the position data of the snapshot data.
	 */
	public UnitPlacement map;


	/**
	 * The key passed here is the snapshot's own key and is independent of the data's key, which
	 * the serializer writes separately.
	 */
	public static Snapshot create(ByteValue key, SnapshotData data) {
		Snapshot snapshot = new Snapshot();
		snapshot.key = key;
		snapshot.load(data);
		return snapshot;
	}
	
	@Override
	public ByteValue getKey() {
		return key;
	}

	public SnapshotData getData() {
		return data;
	}
	
	/**
	 * Groups are processed in a fixed order, position first. Each present group gets its runtime
	 * component from X.create(source) and then attach(this). Absent groups leave their fields
	 * untouched, which means null and false on a fresh snapshot.
	 */
	public void load(SnapshotData source) {
		this.data = source;
		
		if (source.hasPosition) {
			hasPosition = true;
			this.position = source.position;
			// Only reached when the data has a position; otherwise map stays null and toString()
			// prints "null" for the location.
			this.map = UnitPlacement.create(source);
			this.map.attach(this);
		}
		
		if (source.hasOwnership) {
			hasOwnership = true;
			this.detection = source.detection;
			this.ownership = OwnerComponent.create(source);
			this.ownership.attach(this);
		}
		
		if (source.hasGenerator) {
			hasGenerator = true;
			this.generator = source.generator;
			this.clearing = ClearComponent.create(source);
			this.clearing.attach(this);
		}
		
		if (source.hasMovement) {
			hasMovement = true;
			this.movement = source.movement;
			this.reachability = Reachability.create(source);
			this.reachability.attach(this);
		}
		
		if (source.hasBattle) {
			hasBattle = true;
			this.battle = source.battle;
			this.troops = CivComponent.create(source);
			this.troops.attach(this);
		}
		
		if (source.hasCivilization) {
			hasCivilization = true;
			this.civilization = source.civilization;
			this.province = Province.create(source);
			this.province.attach(this);
		}
		
		if (source.hasHosting) {
			hasHosting = true;
			this.hostingRules = source.hostingRules;
			this.hosting = HostComponent.create(source);
			this.hosting.attach(this);
		}
		
		if (source.hasArmy) {
			hasArmy = true;
			this.army = source.army;
			this.stance = StanceComponent.create(source);
			this.stance.attach(this);
		}
		
		if (source.hasOutput) {
			hasOutput = true;
			this.output = source.output;
			this.building = Building.create(source);
			this.building.attach(this);
		}
	}
	
	// object
	
	@Override
	public int hashCode() {
		// Consistent with equals: both go through the key only.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		// The data is not compared, so two snapshots built from the same data but with different
		// keys are unequal.
		if (other instanceof Snapshot) {
			// compare via ID
			return key.equals(((Snapshot) other).key);
		} else {
			return false;
		}
	}
	
	public String getText(Locale locale) {
		// Text comes from the province component when present, so it can differ from the data's
		// title.
		if (this.hasCivilization) {
			return province.describe(locale);
		} else {
			// fall back to the text of the snapshot data
			return getData().getText(locale);
		}
	}
	
	/**
	 * Uses the default locale, so the result follows the same province-or-data rule as
	 * getText(Locale).
	 */
	public String getText() {
		return getText(Locale.getDefault());
	}
	
	@Override
	public String toString() {
		// The location part prints "null" when there is no placement or the placement has no
		// location.
		return getText() + "@" + (this.map != null && this.map.getLocation() != null ? this.map.getLocation().toString() : "null");
	}
	
	@Override
	public Object getKeyObject() {
		// Returns the same ByteValue as getKey().
		return getKey();
	}
	
	
}
