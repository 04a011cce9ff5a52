package com.brineno.app.state;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.BatComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.MovementComponent;
import com.brineno.app.component.OutputComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.WarComponent;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Reads and writes the whole data in one pass, key included, unlike the two-stage snapshot codec.
 */
final class SnapshotDataSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeFields(OpWriter out, MapAccess context, SnapshotData object) throws IoException {
		// Key, title and subtitle come first and each component pair follows in fixed order;
		// readFields must mirror this order exactly for version 1.
		ByteValue.SERIALIZER.write(out, object.key);
		out.writeString(object.title);
		out.writeString(object.subtitle);
		
		PositionComponent.serializer.write(out, context, object.position);
		DetectionComponent.serializer.write(out, context, object.resources);
		GeneratorComponent.serializer.write(out, context, object.armies);
		MovementComponent.serializer.write(out, context, object.buildings);
		BatComponent.CODEC.write(out, context, object.cities);
		CivilizationComponent.serializer.write(out, context, object.events);
		WarComponent.serializer.write(out, context, object.heroes);
		ArmComponent.CODEC.write(out, context, object.diplomacy);
		OutputComponent.serializer.write(out, context, object.notes);
	}

	protected SnapshotData readFields(OpReader in, MapAccess context, int version) throws IoException {
		SnapshotData object = new SnapshotData();
		// Assigns the key directly, skipping the set-once check in setKey.
		object.key = (ByteValue) ByteValue.SERIALIZER.read(in);
		object.title = in.readString();
		object.subtitle = in.readString();
		
		// position
		object.position = (PositionComponent) PositionComponent.serializer.read(in, context);
		// A null pair means the component was absent; the flag mirrors it so readers can test the
		// flag instead of the field.
		if (object.position != null) {
			object.hasPosition = true;
			// Attaching ties the read component back to this data, as the setters do.
			object.position.attach(object);
		} else {
			object.hasPosition = false;
		}
		
		// resources
		object.resources = (DetectionComponent) DetectionComponent.serializer.read(in, context);
		if (object.resources != null) {
			object.hasResources = true;
			object.resources.attach(object);
		} else {
			object.hasResources = false;
		}
		
		// armies
		object.armies = (GeneratorComponent) GeneratorComponent.serializer.read(in, context);
		if (object.armies != null) {
			object.hasArmies = true;
			object.armies.attach(object);
		} else {
			object.hasArmies = false;
		}
		
		// buildings
		object.buildings = (MovementComponent) MovementComponent.serializer.read(in, context);
		if (object.buildings != null) {
			object.hasBuildings = true;
			object.buildings.attach(object);
		} else {
			object.hasBuildings = false;
		}
		
		// cities
		object.cities = (BatComponent) BatComponent.CODEC.read(in, context);
		if (object.cities != null) {
			object.hasCities = true;
			object.cities.attach(object);
		} else {
			object.hasCities = false;
		}
		
		// events
		object.events = (CivilizationComponent) CivilizationComponent.serializer.read(in, context);
		if (object.events != null) {
			object.hasEvents = true;
			object.events.attach(object);
		} else {
			object.hasEvents = false;
		}
		
		// heroes
		object.heroes = (WarComponent) WarComponent.serializer.read(in, context);
		if (object.heroes != null) {
			object.hasHeroes = true;
			object.heroes.attach(object);
		} else {
			object.hasHeroes = false;
		}
		
		// diplomacy
		object.diplomacy = (ArmComponent) ArmComponent.CODEC.read(in, context);
		if (object.diplomacy != null) {
			object.hasDiplomacy = true;
			object.diplomacy.attach(object);
		} else {
			object.hasDiplomacy = false;
		}
		
		// notes
		object.notes = (OutputComponent) OutputComponent.serializer.read(in, context);
		if (object.notes != null) {
			object.hasNotes = true;
			object.notes.attach(object);
		} else {
			object.hasNotes = false;
		}
		
		// Returned without validate(), so a stream with no position still loads.
		return object;
	}

	@Override
	protected Object readValue(OpReader in, Object context, int version) throws IoException {
		return readFields(in, (MapAccess) context, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object context, Object object) throws IoException {
		writeFields(out, (MapAccess) context, (SnapshotData) object);
	}
	
}
