package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.base.visual.timeline.tween.Interpolator;
import com.elvovex.lib.boot.error.IoException;

/**
 * Tween builder serializer.
 */

final class TweenBuilderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(final Output output, final TweenBuilder data) throws IoException {
		output.writeLong(data.duration);
		output.writeLong(data.startDelay);
		output.writeLong(data.endDelay);
		output.writeBoolean(data.fadeEnabled);
		Interpolator.serializer.writeNullable(output, data.fadeInterpolator);
		output.writeByte((byte)data.fadeValue);
		output.writeBoolean(data.moveEnabled);
		Interpolator.serializer.writeNullable(output, data.moveInterpolator);
		output.writeByte((byte)data.moveValue);
		output.writeBoolean(data.colorEnabled);
		Interpolator.serializer.writeNullable(output, data.colorInterpolator);
		output.writeInt(data.color);
		output.writeBoolean(data.rotateEnabled);
		Interpolator.serializer.writeNullable(output, data.rotateInterpolator);
		output.writeInt(data.rotateValue);
		output.writeBoolean(data.sizeEnabled);
		Interpolator.serializer.writeNullable(output, data.sizeInterpolator);
		output.writeInt(data.sizeWidth);
		output.writeInt(data.sizeHeight);
		output.writeBoolean(data.orbitEnabled);
		Interpolator.serializer.writeNullable(output, data.orbitInterpolator);
		output.writeInt(data.orbitAngle);
		output.writeBoolean(data.orbitHalf);
		output.writeBoolean(data.arcEnabled);
		Interpolator.serializer.writeNullable(output, data.arcInterpolator);
		output.writeInt(data.arcAngle);
		output.writeBoolean(data.arcHalf);
		output.writeBoolean(data.pathEnabled);
		Interpolator.serializer.writeNullable(output, data.pathInterpolator);
		Point.shortSerializer.writeNullable(output, data.pathX);
		Point.shortSerializer.writeNullable(output, data.pathY);
		output.writeBoolean(data.pathHalf);
		output.writeBoolean(data.shakeEnabled);
		Interpolator.serializer.writeNullable(output, data.shakeInterpolator);
		output.writeShort(data.shakeIntensity);
		output.writeBoolean(data.stepEnabled);
		Interpolator.serializer.writeNullable(output, data.stepInterpolator);
		output.writeInt(data.stepCount);
	}
	
	protected TweenBuilder read(final Input input, int version) {		
		TweenBuilder data = new TweenBuilder();
		
		data.duration = input.readLong();
		data.startDelay = input.readLong();
		data.endDelay = input.readLong();
		data.fadeEnabled = input.readBoolean();
		data.fadeInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.fadeValue = input.readByte() & 0xFF;
		data.moveEnabled = input.readBoolean();
		data.moveInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.moveValue = input.readByte() & 0xFF;
		data.colorEnabled = input.readBoolean();
		data.colorInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.color = input.readInt();
		data.rotateEnabled = input.readBoolean();
		data.rotateInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.rotateValue = input.readInt();
		data.sizeEnabled = input.readBoolean();
		data.sizeInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.sizeWidth = input.readInt();
		data.sizeHeight = input.readInt();
		data.orbitEnabled = input.readBoolean();
		data.orbitInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.orbitAngle = input.readInt();
		data.orbitHalf = input.readBoolean();
		data.arcEnabled = input.readBoolean();
		data.arcInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.arcAngle = input.readInt();
		data.arcHalf = input.readBoolean();
		data.pathEnabled = input.readBoolean();
		data.pathInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.pathX = (Point) Point.shortSerializer.readValue(input);
		data.pathY = (Point) Point.shortSerializer.readValue(input);
		data.pathHalf = input.readBoolean();
		data.shakeEnabled = input.readBoolean();
		data.shakeInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.shakeIntensity = input.readShort();
		data.stepEnabled = input.readBoolean();
		data.stepInterpolator = (Interpolator) Interpolator.serializer.readValue(input);
		data.stepCount = input.readInt();
		
		return data;
	}

	/*
	 * AbstractCodec
	 */

	@Override
	protected Object readData(final Input input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(final Output output, final Object value) throws IoException {
		write(output, (TweenBuilder)value);
	}
	
}
