/*
 * Stores a TweenBuilder as a flat run of values with no field names or markers, so read must take
 * the fields in exactly the order write emits them. After three longs for duration and the two
 * delays, each effect follows the same pattern: its enabled flag, its interpolator through
 * Interpolator.serializer, then its own values. The AbstractSerializer hooks readBody and
 * writeBody only forward to these typed methods.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.base.visual.timeline.tween.Interpolator;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.animation.tween.AbstractTween;

/**
 * AbstractTween builder serializer.
 */

final class TweenBuilderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Adding, removing or reordering a field here needs the same change in read, or every later
	 * value is read from the wrong bytes.
	 */
	protected void write(final OpWriter output, final TweenBuilder data) throws IoException {
		output.writeLong(data.duration);
		output.writeLong(data.startDelay);
		output.writeLong(data.endDelay);
		output.writeBoolean(data.fadeEnabled);
		Interpolator.serializer.write(output, data.fadeInterpolator);
		// Only the low 8 bits are kept and read masks with 0xFF, so only values 0 to 255 survive.
		// A fadeValue of 200 is written as the byte -56 and read back as 200, while 300 comes back
		// as 44.
		output.writeByte2((byte)data.fadeValue);
		output.writeBoolean(data.moveEnabled);
		Interpolator.serializer.write(output, data.moveInterpolator);
		// Same one-byte range as fadeValue.
		output.writeByte2((byte)data.moveValue);
		output.writeBoolean(data.colorEnabled);
		Interpolator.serializer.write(output, data.colorInterpolator);
		output.writeInt(data.color);
		output.writeBoolean(data.rotateEnabled);
		Interpolator.serializer.write(output, data.rotateInterpolator);
		output.writeInt(data.rotateValue);
		output.writeBoolean(data.sizeEnabled);
		Interpolator.serializer.write(output, data.sizeInterpolator);
		output.writeInt(data.sizeWidth);
		output.writeInt(data.sizeHeight);
		output.writeBoolean(data.orbitEnabled);
		Interpolator.serializer.write(output, data.orbitInterpolator);
		output.writeInt(data.orbitAngle);
		output.writeBoolean(data.orbitHalf);
		output.writeBoolean(data.arcEnabled);
		Interpolator.serializer.write(output, data.arcInterpolator);
		output.writeInt(data.arcAngle);
		output.writeBoolean(data.arcHalf);
		output.writeBoolean(data.pathEnabled);
		Interpolator.serializer.write(output, data.pathInterpolator);
		// Path points use the nullable form of Point2.shortSerializer; read takes them back with
		// readValue.
		Point2.shortSerializer.writeNullable(output, data.pathX);
		Point2.shortSerializer.writeNullable(output, data.pathY);
		output.writeBoolean(data.pathHalf);
		output.writeBoolean(data.shakeEnabled);
		Interpolator.serializer.write(output, data.shakeInterpolator);
		// shakeIntensity is a short field, so it is written and read at that width.
		output.writeShort(data.shakeIntensity);
		output.writeBoolean(data.stepEnabled);
		Interpolator.serializer.write(output, data.stepInterpolator);
		output.writeInt(data.stepCount);
	}
	
	/**
	 * The version argument is not consulted. Every field is assigned from the stream, so the
	 * defaults that TweenBuilder.create sets play no part here.
	 */
	protected TweenBuilder read(final OpReader input, int version) throws IoException {
		TweenBuilder data = new TweenBuilder();
		
		data.duration = input.readLong();
		data.startDelay = input.readLong();
		data.endDelay = input.readLong();
		data.fadeEnabled = input.readBoolean();
		data.fadeInterpolator = (Interpolator) Interpolator.serializer.read(input);
		// Masking undoes the sign extension of the stored byte, giving 0 to 255.
		data.fadeValue = input.readByte2() & 0xFF;
		data.moveEnabled = input.readBoolean();
		data.moveInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.moveValue = input.readByte2() & 0xFF;
		data.colorEnabled = input.readBoolean();
		data.colorInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.color = input.readInt();
		data.rotateEnabled = input.readBoolean();
		data.rotateInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.rotateValue = input.readInt();
		data.sizeEnabled = input.readBoolean();
		data.sizeInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.sizeWidth = input.readInt();
		data.sizeHeight = input.readInt();
		data.orbitEnabled = input.readBoolean();
		data.orbitInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.orbitAngle = input.readInt();
		data.orbitHalf = input.readBoolean();
		data.arcEnabled = input.readBoolean();
		data.arcInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.arcAngle = input.readInt();
		data.arcHalf = input.readBoolean();
		data.pathEnabled = input.readBoolean();
		data.pathInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.pathX = (Point2) Point2.shortSerializer.readValue(input);
		data.pathY = (Point2) Point2.shortSerializer.readValue(input);
		data.pathHalf = input.readBoolean();
		data.shakeEnabled = input.readBoolean();
		data.shakeInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.shakeIntensity = input.readShort();
		data.stepEnabled = input.readBoolean();
		data.stepInterpolator = (Interpolator) Interpolator.serializer.read(input);
		data.stepCount = input.readInt();
		
		return data;
	}

	/*
	 * AbstractSerializer
	 */

	@Override
	protected Object readBody(final OpReader input, int version) throws IoException {
		// Both hooks forward to the typed methods; writeBody casts, so it accepts only
		// TweenBuilder values.
		return read(input, version);
	}

	@Override
	protected void writeBody(final OpWriter output, final Object value) throws IoException {
		write(output, (TweenBuilder)value);
	}
	
}
