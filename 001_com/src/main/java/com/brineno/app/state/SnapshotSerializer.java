/*
 * Serializes a Snapshot in two passes. readValue and writeValue handle only the key, and readKey
 * returns a snapshot that has nothing but its key. readBody and writeBody then handle the rest.
 * The body stores the data's key rather than the data, and readFields resolves it through
 * World.getPieceByKey. Nine runtime component slots follow in a fixed order. On read, each
 * non-null slot sets its flag, copies the paired component from the resolved data and attaches the
 * runtime component.
 */
package com.brineno.app.state;

import com.brineno.app.world.World;
import com.brineno.app.component.Building;
import com.brineno.app.component.CivComponent;
import com.brineno.app.component.ClearComponent;
import com.brineno.app.component.HostComponent;
import com.brineno.app.component.OwnerComponent;
import com.brineno.app.component.Province;
import com.brineno.app.component.Reachability;
import com.brineno.app.component.StanceComponent;
import com.brineno.app.component.UnitPlacement;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class SnapshotSerializer extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		// The tag is returned to the ExtendedObjectSerializer base class. It is the same value
		// SnapshotDataSerializer uses.
		return 1;
	}

	/**
	 * Only the snapshot key goes in the value pass. Everything else waits for writeBody.
	 */
	protected void writeKey(OpWriter out, World context, Snapshot object) throws IoException {
		ByteValue.SERIALIZER.write(out, object.key);
	}

	protected void writeFields(OpWriter out, World context, Snapshot object) throws IoException {
		// Only the data's key is written. The data components are not written here and come back
		// from the resolved data on read.
		ByteValue.SERIALIZER.write(out, object.data.getKey());
		
		// From here on, only the per-snapshot components are written, in the order readFields
		// expects them.
		UnitPlacement.serializer.write(out, context, object.map);
		
		OwnerComponent.serializer.write(out, context, object.ownership);
		ClearComponent.serializer.write(out, context, object.clearing);
		Reachability.serializer.write(out, context, object.reachability);
		
		CivComponent.CODEC.write(out, context, object.troops);
		
		Province.serializer.write(out, context, object.province);
		
		HostComponent.serializer.write(out, context, object.hosting);
		StanceComponent.serializer.write(out, context, object.stance);
		
		Building.serializer.write(out, context, object.building);
	}

	protected Snapshot readKey(OpReader in, World context, int version) throws IoException {
		// key info
		Snapshot object = new Snapshot();
		object.key = (ByteValue) ByteValue.SERIALIZER.read(in);
		return object;
	}
	
	protected void readFields(OpReader in, World context, Snapshot object, int version) throws IoException {
		// data
		object.data = context.getPieceByKey((ByteValue) ByteValue.SERIALIZER.read(in));
		
		// map
		object.map = (UnitPlacement) UnitPlacement.serializer.read(in, context);
		// Flags here follow the runtime slots, not the data's flags. Example: a non-null placement
		// sets hasPosition and shares data.position, as load() does.
		if (object.map != null) {
			object.hasPosition = true;
			object.position = object.data.position;
			object.map.attach(object);
		} else {
			object.hasPosition = false;
		}
		
		// ownership
		object.ownership = (OwnerComponent) OwnerComponent.serializer.read(in, context);
		if (object.ownership != null) {
			object.hasOwnership = true;
			object.detection = object.data.detection;
			object.ownership.attach(object);
		} else {
			object.hasOwnership = false;
		}
		
		// clearing
		object.clearing = (ClearComponent) ClearComponent.serializer.read(in, context);
		// The clearing slot controls hasGenerator and pulls the generator from the data.
		if (object.clearing != null) {
			object.hasGenerator = true;
			object.generator = object.data.generator;
			object.clearing.attach(object);
		} else {
			object.hasGenerator = false;
		}
		
		// reachability
		object.reachability = (Reachability) Reachability.serializer.read(in, context);
		if (object.reachability != null) {
			object.hasMovement = true;
			object.movement = object.data.movement;
			object.reachability.attach(object);
		} else {
			object.hasMovement = false;
		}
		
		// troops
		object.troops = (CivComponent) CivComponent.CODEC.read(in, context);
		if (object.troops != null) {
			object.hasBattle = true;
			object.battle = object.data.battle;
			object.troops.attach(object);
		} else {
			object.hasBattle = false;
		}
		
		// province
		object.province = (Province) Province.serializer.read(in, context);
		if (object.province != null) {
			object.hasCivilization = true;
			object.civilization = object.data.civilization;
			object.province.attach(object);
		} else {
			object.hasCivilization = false;
		}
		
		// hosting
		object.hosting = (HostComponent) HostComponent.serializer.read(in, context);
		// The hosting slot controls hasHosting and pulls hostingRules from the data.
		if (object.hosting != null) {
			object.hasHosting = true;
			object.hostingRules = object.data.hostingRules;
			object.hosting.attach(object);
		} else {
			object.hasHosting = false;
		}
		
		// stance
		object.stance = (StanceComponent) StanceComponent.serializer.read(in, context);
		if (object.stance != null) {
			object.hasArmy = true;
			object.army = object.data.army;
			object.stance.attach(object);
		} else {
			object.hasArmy = false;
		}
		
		// building
		object.building = (Building) Building.serializer.read(in, context);
		// This is the last slot. It must stay last to match writeFields.
		if (object.building != null) {
			object.hasOutput = true;
			object.output = object.data.output;
			object.building.attach(object);
		} else {
			object.hasOutput = false;
		}
	}

	@Override
	protected void readBody(OpReader in, Object context, Object object, int version) throws IoException {
		// The context must be a World, and the object must be the key-only snapshot from
		// readValue.
		readFields(in, (World) context, (Snapshot) object, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object context, Object object) throws IoException {
		writeFields(out, (World) context, (Snapshot) object);
	}

	@Override
	protected Object readValue(OpReader in, Object context, int version) throws IoException {
		// Returns the key-only snapshot. The body is filled later through readBody.
		return readKey(in, (World) context, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object context, Object object) throws IoException {
		writeKey(out, (World) context, (Snapshot) object);
	}
	
}
