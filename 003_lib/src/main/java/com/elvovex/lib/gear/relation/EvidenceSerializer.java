/*
 * Writes an Evidence as owner, present bits, then a marked block holding the flagged bits, and
 * reads them back in that order. Data older than version 2 has no flagged block.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class EvidenceSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	protected void writeEvidence(OpWriter out, Evidence evidence) throws IoException {
		// The order of writes here must match the order of reads in readEvidence.
		UserId.serializer.write(out, evidence.owner);
		BitList.serializer.write(out, evidence.present);
		out.writeAltValue(2); // version 2 starts here!
		BitList.serializer.write(out, evidence.flagged);
		out.writeAltValue(1); // version 2 ends here!
	}	

	protected Evidence readEvidence(OpReader in, int version) throws IoException {
		// load entry
		Evidence evidence = new Evidence((UserId)UserId.serializer.read(in));
		evidence.present = (BitList)BitList.serializer.read(in);
		// The version comes from the caller and decides whether a flagged list follows the present
		// list.
		if (version >= 2) {
			evidence.flagged = (BitList)BitList.serializer.read(in);
		} else {
			// Older data has no flagged bits, so a new list sized to present is created, giving
			// isFlagged and getScore an index for every present bit.
			evidence.flagged = new BitList(evidence.present.getLength());
		}
		
		// done
		return evidence;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvidence(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeEvidence(out, (Evidence)object);
	}

}
