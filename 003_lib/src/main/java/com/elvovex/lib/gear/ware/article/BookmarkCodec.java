/*
 * Serializes a Bookmark under tag 1 as its Version2 followed by its UserId, each written through
 * that type's own serializer.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class BookmarkCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeBookmark(OpWriter output, Bookmark value) throws IoException {
		// The version is the first element of the wrapped ComparablePair; the cast relies on the
		// pair having been built by Bookmark's constructor.
		Version2.codec.write(output, (Version2) ((ComparablePair) value.getValue()).getFirst());
		UserId.serializer.write(output, value.getKind());
	}
	
	protected Bookmark readBookmark(OpReader input, int version) throws IoException {
		// Java evaluates arguments left to right, so the version is read before the user id,
		// matching the order writeBookmark uses.
		return new Bookmark((Version2) Version2.codec.read(input), (UserId) UserId.serializer.read(input));
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readBookmark(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeBookmark(output, (Bookmark) object);
	}
	
}
