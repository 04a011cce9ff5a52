/*
 * Writes and reads a SnapshotData as its key, title and subtitle, followed by nine component slots
 * in a fixed order. The has-flags are never written. readFields sets each one from whether its
 * slot reads back as null and attaches every non-null component to the new object. writeFields and
 * readFields must keep the same slot order, so a new component has to be added at the same
 * position in both.
 */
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

final class SnapshotDataSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		// The tag is returned to the ObjectSerializer base class. SnapshotSerializer returns the
		// same value.
		return 1;
	}

	protected void writeFields(OpWriter out, MapAccess context, SnapshotData object) throws IoException {
		// The key, title and subtitle come first. readFields reads them back in this order.
		ByteValue.SERIALIZER.write(out, object.key);
		out.writeString(object.title);
		out.writeString(object.subtitle);
		
		// Slots are written from the component fields, not from the flags, so a flag whose
		// component is null leaves no trace in the output.
		PositionComponent.serializer.write(out, context, object.position);
		DetectionComponent.serializer.write(out, context, object.detection);
		GeneratorComponent.serializer.write(out, context, object.generator);
		MovementComponent.serializer.write(out, context, object.movement);
		BatComponent.CODEC.write(out, context, object.battle);
		CivilizationComponent.serializer.write(out, context, object.civilization);
		WarComponent.serializer.write(out, context, object.hostingRules);
		ArmComponent.CODEC.write(out, context, object.army);
		OutputComponent.serializer.write(out, context, object.output);
	}

	protected SnapshotData readFields(OpReader in, MapAccess context, int version) throws IoException {
		// Fields are assigned directly. This skips setKey's "ID already set" check and the
		// setters, so attaching is done below.
		SnapshotData object = new SnapshotData();
		object.key = (ByteValue) ByteValue.SERIALIZER.read(in);
		object.title = in.readString();
		object.subtitle = in.readString();
		
		// position
		object.position = (PositionComponent) PositionComponent.serializer.read(in, context);
		// Example: if the position slot reads back as null, hasPosition becomes false and attach
		// is skipped. A non-null position is attached to this new object.
		if (object.position != null) {
			object.hasPosition = true;
			object.position.attach(object);
		} else {
			object.hasPosition = false;
		}
		
		// detection
		object.detection = (DetectionComponent) DetectionComponent.serializer.read(in, context);
		// Detection drives hasOwnership, as setDetection does.
		if (object.detection != null) {
			object.hasOwnership = true;
			object.detection.attach(object);
		} else {
			object.hasOwnership = false;
		}
		
		// generator
		object.generator = (GeneratorComponent) GeneratorComponent.serializer.read(in, context);
		if (object.generator != null) {
			object.hasGenerator = true;
			object.generator.attach(object);
		} else {
			object.hasGenerator = false;
		}
		
		// movement
		object.movement = (MovementComponent) MovementComponent.serializer.read(in, context);
		if (object.movement != null) {
			object.hasMovement = true;
			object.movement.attach(object);
		} else {
			object.hasMovement = false;
		}
		
		// battle
		object.battle = (BatComponent) BatComponent.CODEC.read(in, context);
		if (object.battle != null) {
			object.hasBattle = true;
			object.battle.attach(object);
		} else {
			object.hasBattle = false;
		}
		
		// civilization
		object.civilization = (CivilizationComponent) CivilizationComponent.serializer.read(in, context);
		if (object.civilization != null) {
			object.hasCivilization = true;
			object.civilization.attach(object);
		} else {
			object.hasCivilization = false;
		}
		
		// hostingRules
		object.hostingRules = (WarComponent) WarComponent.serializer.read(in, context);
		// hostingRules drives hasHosting, as setHostingRules does.
		if (object.hostingRules != null) {
			object.hasHosting = true;
			object.hostingRules.attach(object);
		} else {
			object.hasHosting = false;
		}
		
		// army
		object.army = (ArmComponent) ArmComponent.CODEC.read(in, context);
		if (object.army != null) {
			object.hasArmy = true;
			object.army.attach(object);
		} else {
			object.hasArmy = false;
		}
		
		// output
		object.output = (OutputComponent) OutputComponent.serializer.read(in, context);
		if (object.output != null) {
			object.hasOutput = true;
			object.output.attach(object);
		} else {
			object.hasOutput = false;
		}
		
		// The object is returned without validate(), so a missing position is not rejected here.
		return object;
	}

	@Override
	protected Object readValue(OpReader in, Object context, int version) throws IoException {
		// Entry point from the base class. The context must be a MapAccess, and the cast throws
		// ClassCastException otherwise.
		return readFields(in, (MapAccess) context, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object context, Object object) throws IoException {
		// Same cast rule for writing. The object must be a SnapshotData.
		writeFields(out, (MapAccess) context, (SnapshotData) object);
	}
	
}
