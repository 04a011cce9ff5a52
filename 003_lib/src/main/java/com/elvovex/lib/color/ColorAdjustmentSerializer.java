/*
 * Writes a color adjustment as four floats in the order hue, saturation, value and alpha shift,
 * and reads them back in that same order into a new adjustment. The untyped readBody and writeBody
 * overrides forward to the typed read and write methods, casting the object on write.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for color adjustments.
 * 
 */
class ColorAdjustmentSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, ColorAdjustment adjustment) {
		out.writeFloat(adjustment.hueShift);
		out.writeFloat(adjustment.saturationShift);
		out.writeFloat(adjustment.valueShift);
		out.writeFloat(adjustment.alphaShift);
	}
	
	protected ColorAdjustment read(OpReader in, int version) throws IoException {
		float hueShift = in.readFloat();
		float saturationShift = in.readFloat();
		float valueShift = in.readFloat();
		float alphaShift = in.readFloat();

		// Rebuilding through the four-argument constructor runs the setters again, so shifts read
		// from the stream are clamped to -1..1; a stored 1.5 comes back as 1. The version argument
		// is not consulted.
		return new ColorAdjustment(hueShift, saturationShift, valueShift, alphaShift);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) {
		write(out, (ColorAdjustment) object);
	}
	
}
