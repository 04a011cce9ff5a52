/*
 * Writes and reads a SnapshotDigest: the nested SessionInfo through its own serializer, an int
 * count with one string per nation, then the two stamps. Nation order is kept, so entries stay
 * matched to seat indices; the version v is not used.
 */
package com.brineno.app.world;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;

final class SnapshotDigestSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	// write
	protected void writeDigest(final OpWriter out, final SnapshotDigest digest) throws IoException {
		SessionInfo.SERIALIZER.write(out, digest.info);
		
		out.writeInt(digest.nations.size());
		for (int i = 0; i < digest.nations.size(); i++) {
			String nation = (String) digest.nations.get(i);
			out.writeString(nation);
		}
		
		CalendarTime.serializer.write(out, digest.initialStamp);
		CalendarTime.serializer.write(out, digest.listener);
	}

	// read
	protected SnapshotDigest readDigest(final OpReader in, final int v) throws IoException {
		SnapshotDigest digest = new SnapshotDigest();
		
		digest.info = (SessionInfo) SessionInfo.SERIALIZER.read(in);

		// The count bounds the loop and sizes the list; a count of zero yields an empty nation
		// list.
		int n = in.readInt();
		digest.nations = new ObjectList(n);
		for (int i = 0; i < n; i++) {
			digest.nations.add(in.readString());
		}
		
		// The stamps are read in the order they were written: the initial stamp first, then the
		// one returned by getMetadata.
		digest.initialStamp = (CalendarTime) CalendarTime.serializer.read(in);
		digest.listener = (CalendarTime) CalendarTime.serializer.read(in);
		
		return digest;
	}
	
	@Override
	protected Object readBody(final OpReader in, final int v) throws IoException {
		return readDigest(in, v);
	}

	@Override
	protected void writeBody(final OpWriter out, final Object object) throws IoException {
		writeDigest(out, (SnapshotDigest) object);
	}

}
