/*
 * Serializes a PageLink as its PageKey, through a nested PageKeyCodec built from the given
 * resource serializer, followed by its UserId. The resulting bytes are the key's first element,
 * its Suid, and then the user.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;

/**
 * Page link codec. 
 *
 */

public final class PageLinkCodec extends AbstractSerializer {

	private final PageKeyCodec keyCodec;
		
	public PageLinkCodec(Serializer resourceCodec) {
		keyCodec = new PageKeyCodec( resourceCodec);
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void encode(OpWriter out, PageLink entry) throws IoException {
		// getFirst must hold a PageKey, since the nested codec's write hook casts it to one.
		keyCodec.write(out, ((ComparablePair)entry.getValue()).getFirst());
		UserId.serializer.write(out, ((ComparablePair)entry.getValue()).getSecond());
	}
	
	protected PageLink decode(OpReader in, int ver) throws IoException {
		PageKey key = (PageKey)keyCodec.read(in);
		// The user is read after the whole key, matching the order in encode.
		UserId user = (UserId)UserId.serializer.read(in);
		return new PageLink(key, user);
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageLink)t);
	}

}
