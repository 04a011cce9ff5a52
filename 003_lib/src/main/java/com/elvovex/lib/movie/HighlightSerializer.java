/*
 * Writes and reads one Highlight as a fixed field sequence: a color ordinal byte, four shorts for
 * offset and size, an int tint, then the alpha and flags bytes. readBody and writeBody only cast
 * and delegate to the typed methods, so readHighlight must consume fields in exactly the order
 * writeHighlight produces them.
 */
package com.elvovex.lib.movie;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Movie key frame highlight serializer.
 * 
 */
class HighlightSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeHighlight(OpWriter out, Highlight h) {
		out.writeByte2((byte)h.color.ordinal());
		out.writeShort(h.offsetX);
		out.writeShort(h.offsetY);
		out.writeShort(h.scaleX);
		out.writeShort(h.scaleY);
		out.writeInt(h.tint);
		out.writeByte2(h.alpha);
		out.writeByte2(h.flags);
	}
	
	/**
	 * The version argument v does not change the layout read here.
	 */
	protected Highlight readHighlight(OpReader in, int v) throws IoException {
		// create
		Highlight h = new Highlight();
		
		// read fields
		final byte index = in.readByte2();
		// An out-of-range ordinal, such as 7 with four colors or a negative byte, falls back to
		// MOD_RED instead of failing.
		if ((index >= 0) && (index < HighlightColor.getValues().length)) {
			h.color = HighlightColor.getValues()[index];
		} else {
			h.color = HighlightColor.MOD_RED;  // fallback
		}
		h.offsetX = in.readShort();
		h.offsetY = in.readShort();
		h.scaleX = in.readShort();
		h.scaleY = in.readShort();
		h.tint = in.readInt();
		h.alpha = in.readByte2();
		h.flags = in.readByte2();

		return h;
	}
	
	@Override
	protected Object readBody(OpReader in, int v) throws IoException {
		return this.readHighlight(in, v);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object highlight) {
		this.writeHighlight(out, (Highlight)highlight);
	}
	
}
