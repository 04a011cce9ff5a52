/*
 * Writes every TweenSettings field to the stream in one fixed order and reads them back in that
 * same order into a fresh instance, reaching the package-private fields directly. Interpolators go
 * through Interpolation.SERIALIZER and bounce points through Point2.shortSerializer. readBody and
 * writeBody hand the framework's calls to readSettings and writeSettings. A change to the sequence
 * in one method has to be mirrored in the other, or every later field is read from the wrong
 * bytes.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for the TweenSettings.
 * 
 *
 */
class TweenSettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The write order is basics, then fade, scale, color, rotate, translate, circle, flip, bounce,
	 * expand and pulse, each group starting with its enabled flag and interpolator.
	 */
	protected void writeSettings(OpWriter out, TweenSettings obj) throws IoException {
		// basics
		out.writeLong(obj.duration);
		out.writeLong(obj.delay);
		out.writeLong(obj.pause);
		
		// fade
		out.writeBoolean(obj.fadeEnabled);
		Interpolation.SERIALIZER.write(out, obj.fadeInterpolator);
		// Only the low 8 bits of the fade value are stored. For example, 300 is written as 300 &
		// 0xff = 44 and comes back as 44.
		out.writeByte2((byte) obj.fadeValue);
		
		// scale
		out.writeBoolean(obj.scaleEnabled);
		Interpolation.SERIALIZER.write(out, obj.scaleInterpolator);
		// Scale uses the same one-byte encoding as fade, so only 0..255 round-trips unchanged.
		out.writeByte2((byte) obj.scaleValue);
		
		// color
		out.writeBoolean(obj.colorEnabled);
		Interpolation.SERIALIZER.write(out, obj.colorInterpolator);
		out.writeInt(obj.color);
		
		// rotate
		out.writeBoolean(obj.rotateEnabled);
		Interpolation.SERIALIZER.write(out, obj.rotateInterpolator);
		out.writeInt(obj.rotateValue);

		// translate
		out.writeBoolean(obj.translateEnabled);
		Interpolation.SERIALIZER.write(out, obj.translateInterpolator);
		out.writeInt(obj.translateX);
		out.writeInt(obj.translateY);

		// circle
		out.writeBoolean(obj.circleEnabled);
		Interpolation.SERIALIZER.write(out, obj.circleInterpolator);
		out.writeInt(obj.circleSweep);
		out.writeBoolean(obj.circleHalf);

		// flip
		out.writeBoolean(obj.flipEnabled);
		Interpolation.SERIALIZER.write(out, obj.flipInterpolator);
		out.writeInt(obj.flipAngle);
		out.writeBoolean(obj.flipHalf);
		
		// bounce
		out.writeBoolean(obj.bounceEnabled);
		Interpolation.SERIALIZER.write(out, obj.bounceInterpolator);
		Point2.shortSerializer.write(out, obj.bounceStart);
		Point2.shortSerializer.write(out, obj.bounceEnd);
		out.writeBoolean(obj.bounceHalf);
		
		// expand
		out.writeBoolean(obj.expandEnabled);
		Interpolation.SERIALIZER.write(out, obj.expandInterpolator);
		// Written as a short, matching the field, so no narrowing happens here.
		out.writeShort(obj.expandSize);
		
		// pulse
		out.writeBoolean(obj.pulseEnabled);
		Interpolation.SERIALIZER.write(out, obj.pulseInterpolator);
		out.writeInt(obj.pulseCount);
	}
	
	protected TweenSettings readSettings(OpReader in, int ver) throws IoException {
		// Starts from the package constructor; every field is assigned below, so none keeps its
		// null or zero default.
		TweenSettings obj = new TweenSettings();

		// basics
		obj.duration = in.readLong();
		obj.delay = in.readLong();
		obj.pause = in.readLong();
		
		// fade
		obj.fadeEnabled = in.readBoolean();
		obj.fadeInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		// Masking with 0xff turns the signed byte into 0..255, so a stored byte of -1 reads back
		// as 255, never as a negative value.
		obj.fadeValue = 0xff & (0xff & in.readByte2());
		
		// scale
		obj.scaleEnabled = in.readBoolean();
		obj.scaleInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		// Same unsigned byte decoding as fade.
		obj.scaleValue = 0xff & (0xff & in.readByte2());
		
		// color
		obj.colorEnabled = in.readBoolean();
		obj.colorInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.color = in.readInt();
		
		// rotate
		obj.rotateEnabled = in.readBoolean();
		obj.rotateInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.rotateValue = in.readInt();

		// translate
		obj.translateEnabled = in.readBoolean();
		obj.translateInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.translateX = in.readInt();
		obj.translateY = in.readInt();

		// circle
		obj.circleEnabled = in.readBoolean();
		obj.circleInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.circleSweep = in.readInt();
		obj.circleHalf = in.readBoolean();

		// flip
		obj.flipEnabled = in.readBoolean();
		obj.flipInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.flipAngle = in.readInt();
		obj.flipHalf = in.readBoolean();

		// bounce
		obj.bounceEnabled = in.readBoolean();
		obj.bounceInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		// Points are decoded by the same short-based serializer that wrote them, in start-then-end
		// order.
		obj.bounceStart = (Point2) Point2.shortSerializer.read(in);
		obj.bounceEnd = (Point2) Point2.shortSerializer.read(in);
		obj.bounceHalf = in.readBoolean();
		
		// expand
		obj.expandEnabled = in.readBoolean();
		obj.expandInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		// Read as a short to mirror writeShort in writeSettings.
		obj.expandSize = in.readShort();
		
		// pulse
		obj.pulseEnabled = in.readBoolean();
		obj.pulseInterpolator = (Interpolation) Interpolation.SERIALIZER.read(in);
		obj.pulseCount = in.readInt();

		return obj;		
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return TweenSettingsSerializer.this.readSettings(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		TweenSettingsSerializer.this.writeSettings(out, (TweenSettings) obj);		
	}
	
}
