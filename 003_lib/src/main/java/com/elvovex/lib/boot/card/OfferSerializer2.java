package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class OfferSerializer2 extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void write(OpWriter writer, Offer2 target) throws IoException {
		if (target instanceof ProductOffer) {
			// Tag 100 marks a ProductOffer. read dispatches on the same byte value, so the tags
			// must stay stable.
			writer.writeByte2((byte)100);
			ProductOffer.typeSerializer.write(writer, (ProductOffer)target);			
		} else if (target instanceof SiteLink) {
			writer.writeByte2((byte)101);
			// The SiteLink body is bracketed by writeAltValue(2) and writeAltValue(1), and the
			// matching read does not do this.
			writer.writeAltValue(2);
			SiteLink.serializer15.write(writer, (SiteLink)target);
			writer.writeAltValue(1);
		} else if (target instanceof Token) {
			// Token writes an int where the other branches write a byte tag. read takes only the
			// first byte and lands in the default branch.
			writer.writeInt(0);
		} else {
			throw new RuntimeBootException("Class not serializable: " + target);
		}
		
		// now write the common properties:
		Market.serializer.write(writer, target.owner);
	}
	
	protected Offer2 read(OpReader reader, int version) throws IoException {
		// get which class type:
		Offer2 target;
		byte cls = reader.readByte2();
		switch (cls) {
			case (byte)100:
				// The subtype readers return objects without an owner. It is filled in below.
				target = (Offer2) ProductOffer.typeSerializer.read(reader);
				break;
			case (byte)101:
				target = (Offer2) SiteLink.serializer15.read(reader);
				break;
			default:
				// An unknown tag falls back to a Token placeholder instead of failing. The owner
				// is still read after it.
				Log.warn("Version not up-do-date; using dummy for " + cls);
				target = Token.create();				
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
		write(writer, (Offer2) target);
	}
	
}
