/*
 * Serializes a PageKey in two parts: the pair's first element through the injected serializer,
 * then its Suid through the Suid serializer. Decode reads them back in that order and rebuilds the
 * key with the PageKey constructor.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;

/**
 * Page key codec. 
 *
 */

public final class PageKeyCodec extends AbstractSerializer {

	private final Serializer codec;

	public PageKeyCodec(Serializer codec) {
		this.codec = codec;
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageKey key) throws IoException {
		// The first element goes to the injected serializer, so that serializer must accept
		// whatever Key the page key was built with.
		codec.write(out, ((ComparablePair)key.getValue()).getFirst());
		Suid.serializer.write(out, ((ComparablePair)key.getValue()).getSecond());
	}
	
	protected PageKey decode(OpReader in, int ver) throws IoException {
		Key owner = (Key)codec.read(in);
		Suid id   = (Suid)Suid.serializer.read(in);
		return new PageKey(owner, id);
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageKey)t);
	}

}
