/*
 * Writes an HSV color as four floats in the order hue, saturation, value, alpha, and reads them
 * back in that order. readBody and writeBody forward to the typed methods.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for colors.
 * 
 */
class HsvColorSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, HsvColor hsv) {
		out.writeFloat(hsv.hue);
		out.writeFloat(hsv.saturation);
		out.writeFloat(hsv.value);
		out.writeFloat(hsv.alpha);
	}
	
	protected HsvColor read(OpReader in, int version) throws IoException {
		float hue = in.readFloat();
		float saturation = in.readFloat();
		float value = in.readFloat();
		float alpha = in.readFloat();
		// Reading through the constructor runs the setters again, so a stored hue is wrapped into
		// 0..1 and the other components are clamped; the version argument is not consulted.
		return new HsvColor(hue, saturation, value, alpha);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) {
		write(out, (HsvColor) object);
	}
	
}
