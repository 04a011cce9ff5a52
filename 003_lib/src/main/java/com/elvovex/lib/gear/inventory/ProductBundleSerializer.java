/*
 * Writes a ProductBundle field by field in a fixed order (key, price, entry count and entries,
 * name, target, window) and reads it back in exactly that order, so the two methods must always
 * change together.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class ProductBundleSerializer extends AbstractSerializer {

	protected void writeProductBundle(OpWriter w, ProductBundle o) throws IoException {
		BundleKey.serializer.write(w, o.key);
		Level.SERIALIZER.write(w, o.price);
		// The count goes first so the reader can size its array before reading entries; a null
		// entries array throws here.
		w.writeInt(o.entries.length);
		for (int i = 0; i < o.entries.length; i++) {
			ProductPrice.serializer.write(w, o.entries[i]);
		}
		w.writeString(o.name);
		UserId.serializer.write(w, o.target);
		CalendarTime.serializer.write(w, o.window);
	}

	protected ProductBundle readProductBundle(OpReader r, int version) throws IoException {
		ProductBundle o = new ProductBundle((BundleKey) BundleKey.serializer.read(r));
		o.price = (Level) Level.SERIALIZER.read(r);
		// An array of the stored length is allocated first; for example, a count of 3 leads to
		// three ProductPrice records being read into slots 0 to 2.
		o.entries = new ProductPrice[r.readInt()];
		for (int i = 0; i < o.entries.length; i++) {
			o.entries[i] = (ProductPrice) ProductPrice.serializer.read(r);
		}
		o.name = r.readString();
		o.target = (UserId) UserId.serializer.read(r);
		o.window = (CalendarTime) CalendarTime.serializer.read(r);
		return o;
	}

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readProductBundle(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeProductBundle(w, (ProductBundle) o);
	}

}
