/*
 * Serializes a PageRef as its key, written by the injected serializer, followed by its UserId.
 * Unlike PageLinkCodec, the key can be any Key and goes to the injected serializer whole, not
 * split into owner and Suid.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;

/**
 * Page reference codec. 
 *
 */

public final class PageRefCodec extends AbstractSerializer {

	private final Serializer codec;

	public PageRefCodec(Serializer codec) {
		this.codec = codec;
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageRef ref) throws IoException {
		codec.write(out, ((ComparablePair)ref.getValue()).getFirst());
		UserId.serializer.write(out, ((ComparablePair)ref.getValue()).getSecond());
	}
	
	protected PageRef decode(OpReader in, int ver) throws IoException {
		// Reads the key and then the user, the order encode writes them; the casts fail if the
		// injected serializer returns something other than a Key.
		Key key = (Key)codec.read(in);
		UserId user = (UserId)UserId.serializer.read(in);
		return new PageRef(key, user);
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageRef)t);
	}

}
