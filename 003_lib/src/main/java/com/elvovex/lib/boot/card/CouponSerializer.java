package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class CouponSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void write(OpWriter writer, Coupon target) throws IoException {
		if (target instanceof CardLink) {
			// Tag 100 marks a CardLink and tag 101 marks an IconLink. read uses these same values.
			writer.writeByte2((byte)100);
			CardLink.serializer14.write(writer, (CardLink)target);
		} else if (target instanceof IconLink) {
			writer.writeByte2((byte)101);
			// The IconLink body is bracketed by writeAltValue(2) and writeAltValue(1) on write
			// only.
			writer.writeAltValue(2);
			IconLink.serializer16.write(writer, (IconLink)target);
			writer.writeAltValue(1);
		} else if (target instanceof Dupe) {
			// Dupe writes an int instead of a byte tag. Its first byte reads back as an unknown
			// tag.
			writer.writeInt(0);
		} else {
			throw new RuntimeBootException("Class not serializable: " + target);
		}
		
		// now write the common properties:
		Market.serializer.write(writer, target.owner);
	}
	
	protected Coupon read(OpReader reader, int version) throws IoException {
		// get which class type:
		Coupon target;		
		byte cls = reader.readByte2();
		switch (cls) {
			case (byte)100:
				target = (Coupon) CardLink.serializer14.read(reader);
				break;
			case (byte)101:
				target = (Coupon) IconLink.serializer16.read(reader);
				break;
			default:
				// An unknown tag yields a Dupe placeholder. The owner is still read after it.
				Log.warn("Version not up-do-date; using dummy for " + cls);
				target = Dupe.create();				
		}
		
		// now read the common properties:
		target.owner = (Market) Market.serializer.read(reader);
		return target;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object target) throws IoException {
		write(writer, (Coupon) target);
	}
	
}
