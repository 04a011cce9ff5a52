/*
 * Serializes a PageEntry as its link, through a PageLinkCodec built on the given resource
 * serializer, followed by the loaded flag as one boolean.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;

/**
 * Page entry codec. 
 *
 */

public final class PageEntryCodec extends AbstractSerializer {

	private final PageLinkCodec linkCodec;
	
	public PageEntryCodec(Serializer resourceCodec) {
		// The resource serializer is passed down through PageLinkCodec to PageKeyCodec, where it
		// writes the first element of each page key.
		linkCodec = new PageLinkCodec(resourceCodec);
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageEntry entry) throws IoException {
		linkCodec.write(out, entry.link);
		out.writeBoolean(entry.loaded);
	}
	
	protected PageEntry decode(OpReader in, int ver) throws IoException {
		// The link is read before the flag, mirroring the order in encode.
		PageEntry entry = new PageEntry((PageLink)linkCodec.read(in));
		entry.loaded = in.readBoolean();
		return entry;
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageEntry)t);
	}

}
