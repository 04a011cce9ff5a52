/*
 * Serializes a PageRefEntry as its ref, through a PageRefCodec built on the given resource
 * serializer, followed by the stamp's underlying value through the Suid serializer.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;

/**
 * Page reference entry codec. 
 *
 */

public final class PageRefEntryCodec extends AbstractSerializer {

	private final PageRefCodec refCodec;
	
	public PageRefEntryCodec(Serializer resourceCodec) {
		refCodec = new PageRefCodec(resourceCodec);
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageRefEntry refEntry) throws IoException {
		refCodec.write(out, refEntry.ref);
		// A null stamp is passed to the Suid serializer as null; otherwise only the stamp's
		// wrapped value is written, not the Key2 itself.
		Suid.serializer.write(out, refEntry.stamp != null ? refEntry.stamp.getValue(): null);
	}
	
	protected PageRefEntry decode(OpReader in, int ver) throws IoException {
		PageRefEntry refEntry = new PageRefEntry((PageRef)refCodec.read(in));
		Suid stamp = (Suid)Suid.serializer.read(in);
		// A null read back yields a null stamp, so an unset stamp stays unset across a round trip.
		refEntry.stamp = stamp != null ? new Key2(stamp): null;
		return refEntry;
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageRefEntry)t);
	}

}
