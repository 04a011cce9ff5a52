/*
 * Writes a StoreItem as a fixed sequence of fields and reads them back in the same order, with the
 * promotion Fraction as the only field that depends on the stream version. Older records below
 * version 2 load with a null promotion. The serializer's tag is 2, and sizeOf supplies a size
 * estimate that grows with inline picture bytes.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class StoreItemSerializer extends AbstractSerializer {

	protected void writeStoreItem(OpWriter w, StoreItem item) throws IoException {
		Product.serializer.write(w, item.product);
		w.writeString(item.code);
		Level.SERIALIZER.write(w, item.price);
		
		// The promotion is written between writeAltValue(2) and writeAltValue(1), and
		// readStoreItem reads it only for version 2 or later; every field around it must stay in
		// the same order as the reader's.
		w.writeAltValue(2);
		{
			Fraction.SERIALIZER.write(w, item.promotion);
		}
		w.writeAltValue(1);
		
		w.writeString(item.title);
		UserId.serializer.write(w, item.target);
		w.writeString(item.label);
		w.writeString(item.description);
		Picture2.serializer.write(w, item.options);
		w.writeInt(item.quantity);
		w.writeString(item.note);
		CalendarTime.serializer.write(w, item.startTime);
		CalendarTime.serializer.write(w, item.endTime);
	}

	protected StoreItem readStoreItem(OpReader r, int version) throws IoException {
		StoreItem item = new StoreItem((Product) Product.serializer.read(r));
		item.code = r.readString();
		item.price = (Level) Level.SERIALIZER.read(r);
		
		// promotion is only present from version 2 on
		if (version >= 2) {
			item.promotion = (Fraction) Fraction.SERIALIZER.read(r);
		} else {
			// Records without the field get an explicit null promotion.
			item.promotion = null;
		}
		
		item.title = r.readString();
		item.target = (UserId) UserId.serializer.read(r);
		item.label = r.readString();
		item.description = r.readString();
		item.options = (Picture2) Picture2.serializer.read(r);
		item.quantity = r.readInt();
		item.note = r.readString();
		item.startTime = (CalendarTime) CalendarTime.serializer.read(r);
		item.endTime = (CalendarTime) CalendarTime.serializer.read(r);
		return item;
	}
	
	/**
	 * Starts from a fixed allowance of 400 and adds the picture's byte length when the picture is
	 * held inline; for example, a 1,000-byte picture gives 1,400. A ProxyPict, a missing picture
	 * or one without bytes adds nothing.
	 */
	protected int estimateSize(StoreItem o) {
		int len = 400;
		if ((o.options != null) && (!(o.options instanceof ProxyPict))) {
			if (o.options.getBytes() != null) {
				len += o.options.getBytes().length;
			}
		}
		return len;
	}
	
	@Override
	protected int getTag() {
		return 2;
	}

	@Override
	protected int sizeOf(Object o) {
		return estimateSize((StoreItem) o);
	}
	
	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readStoreItem(r, version);
	}
	
	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeStoreItem(w, (StoreItem) o);
	}
	
}
