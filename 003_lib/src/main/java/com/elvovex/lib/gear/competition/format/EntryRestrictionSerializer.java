/*
 * Writes an EntryRestriction field by field and reads it back, filling defaults for fields that
 * older streams lack. Sections follow a fixed order, separated by writeAltValue calls whose
 * numbers match the reader's version checks. The reader must consume exactly the same sequence the
 * writer produces.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.numeric.Permille;

/**
 * Serializer for a entry restriction.
 */
class EntryRestrictionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 4;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeRestriction(out, (EntryRestriction)object);
	}	
	
	/**
	 * The version-4 ranking pair sits before the version-2 block in the stream. Reader and writer
	 * both keep this section order rather than numeric order, and moving a section would shift
	 * every later field of stored restrictions.
	 */
	protected void writeRestriction(OpWriter out, EntryRestriction restriction) throws IoException {
		// version 1
		out.writeBoolean(restriction.openEntry);
		out.writeBoolean(restriction.onlineOnly);
		out.writeBoolean(restriction.invitationOnly);
		
		// version 4
		out.writeAltValue(4);
		out.writeNullableLong(restriction.minRanking);
		out.writeNullableLong(restriction.maxRanking);
		
		// version 2
		out.writeAltValue(2);
		Permille.serializer.write(out, restriction.minRating);
		Permille.serializer.write(out, restriction.maxRating);
		out.writeNullableLong(restriction.minPlayers);
		out.writeNullableLong(restriction.maxPlayers);	

		out.writeNullableLong(restriction.clanPlayers);
		
		// version 3
		out.writeAltValue(3);
		out.writeBoolean(restriction.clanLimited);
		
		// version 1
		out.writeAltValue(1);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRestriction(in, version);
	}
	
	protected EntryRestriction readRestriction(OpReader in, int version) throws IoException {
		// The bare constructor is enough here, because every field is assigned below on both
		// branches of each version check.
		EntryRestriction restriction = new EntryRestriction();
		
		// version 1
		restriction.openEntry = in.readBoolean();
		restriction.onlineOnly = in.readBoolean();
		restriction.invitationOnly = in.readBoolean();
		
		// version 4
		if (version >= 4) {
			restriction.minRanking = in.readNullableLong();
			restriction.maxRanking = in.readNullableLong();
		} else {
			// Streams older than version 4 carry no rankings, so both bounds become null, the same
			// as in create().
			restriction.minRanking = null;
			restriction.maxRanking = null;
		}
		
		// version 2
		if (version >= 2) {
			restriction.minRating = (Permille) Permille.serializer.read(in);
			restriction.maxRating = (Permille) Permille.serializer.read(in);
			restriction.minPlayers = in.readNullableLong();
			restriction.maxPlayers = in.readNullableLong();

			restriction.clanPlayers = in.readNullableLong();
			
		} else {
			restriction.minRating = null;
			restriction.maxRating = null;
			restriction.minPlayers = null;
			restriction.maxPlayers = null;
			restriction.clanPlayers = null;
		} 
		
		// version 3
		if (version >= 3) {
			restriction.clanLimited = in.readBoolean();
		} else {
			// This is the default create() uses, so a restriction read from an old stream behaves
			// as clan-limited.
			restriction.clanLimited = true;
		}

		return restriction;
	}
}
