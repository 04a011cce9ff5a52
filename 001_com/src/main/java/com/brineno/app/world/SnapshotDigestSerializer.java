package com.brineno.app.world;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.time.stamp.Stamp;

/**
 * Read order must match write order: info, nation count, names, then both stamps.
 */
final class SnapshotDigestSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	// write
	protected void writeDigest(final Output out, final SnapshotDigest digest) throws IoException {
		SessionInfo.SERIALIZER.writeNullable(out, digest.info);
		
		// The count is written first so the reader knows how many names come next; null names rely
		// on writeString accepting null.
		out.writeInt(digest.nations.size());
		for (int i = 0; i < digest.nations.size(); i++) {
			String nation = (String) digest.nations.get(i);
			out.writeString(nation);
		}
		
		Stamp.serializer.writeNullable(out, digest.initialStamp);
		Stamp.serializer.writeNullable(out, digest.listener);
	}

	// read
	protected SnapshotDigest readDigest(final Input in, final int v) {
		SnapshotDigest digest = new SnapshotDigest();
		
		digest.info = (SessionInfo) SessionInfo.SERIALIZER.readValue(in);

		// A negative count skips the loop and leaves an empty list.
		int n = in.readInt();
		digest.nations = new List2(n);
		for (int i = 0; i < n; i++) {
			digest.nations.add(in.readString());
		}
		
		digest.initialStamp = (Stamp) Stamp.serializer.readValue(in);
		digest.listener = (Stamp) Stamp.serializer.readValue(in);
		
		return digest;
	}
	
	@Override
	protected Object readData(final Input in, final int v) {
		return readDigest(in, v);
	}

	@Override
	protected void writeData(final Output out, final Object object) throws IoException {
		writeDigest(out, (SnapshotDigest) object);
	}

}
