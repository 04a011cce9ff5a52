/*
 * Serializes a GameSetupBase by first writing a one-character type code and handing the subclass
 * part to the Schedule or TeamCompetition serializer, then writing the shared base fields. The
 * reader reads the code, lets the matching serializer build the object, and fills the base fields
 * in the same order. Fields added in later versions get defaults when the stream is older. Five
 * retired values are still written as nulls and read back and dropped, which keeps the layout
 * fixed.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.numeric.Permille;

/**
 * Serializer for GameSetupBase.
 */
class ParticipationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 4;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeParticipation(out, (GameSetupBase)object);
	}

	protected void writeParticipation(OpWriter out, GameSetupBase participation) throws IoException {
		// Identify obj, so can be restored to the originating class when reading
		if (participation instanceof Schedule) {
			// The code character lets readParticipation pick the subclass serializer, so 'm' and
			// 'c' must match its switch. Any other type throws before anything is written.
			out.writeChar('m');
			Schedule.serializer23.write(out, (Schedule)participation);
		} else if (participation instanceof TeamCompetition) {
			out.writeChar('c');
			TeamCompetition.serializer19.write(out, (TeamCompetition)participation);
		} else {
			throw new RuntimeBootException("Class not serializable: " + participation);
		}

		// version 1
		out.writeLong(participation.playerCount);
		// This slot holds the team size for a TeamCompetition, 1 for other setups that have a team
		// size, or null otherwise. Readers of streams before version 3 derive teamSize from it.
		out.writeNullableLong((participation instanceof TeamCompetition) ? ((TeamCompetition)participation).getTeamSize2() :
			                  (participation.hasTeamSize()) ? Long.valueOf(1L) : null);

		// version 3
		out.writeAltValue(3);
		out.writeNullableLong(participation.teamSize);

		out.writeAltValue(1);
		CalendarTime.serializer.write(out, participation.startTime);
		out.writeNullableLong(participation.autoStartDelay);
		out.writeBoolean(participation.active);
		out.writeBoolean(participation.joinable);

		// version 2
		out.writeAltValue(2);
		out.writeBoolean(participation.started);
		
		// version 4
		out.writeAltValue(4);
		out.writeBoolean(participation.hidden);
		
		// version 1
		out.writeAltValue(1);

		// obsolete fields, written empty to keep the format
		Permille.serializer.write(out, null);
		Permille.serializer.write(out, null);

		out.writeNullableLong((Long)null);

		out.writeNullableLong((Long)null);
		out.writeNullableLong((Long)null);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readParticipation(in, version);
	}
	
	protected GameSetupBase readParticipation(OpReader in, int version) throws IoException {
		char type = in.readChar(); // to detect the type of class
		GameSetupBase participation;
		switch (type) {
			case 'c': participation = (GameSetupBase) TeamCompetition.serializer19.read(in); break;
			case 'm': participation = (GameSetupBase) Schedule.serializer23.read(in); break;
			default:
				throw new RuntimeBootException("Class not implemented: " + type);
		}

		participation.playerCount = in.readLong();
		Long time = in.readNullableLong();

		if (version >= 3) {
			participation.teamSize = in.readNullableLong();
		} else {
			// Streams before version 3 carry no teamSize, so it is derived by dividing the player
			// count by the slot value. For example, 8 players with a value of 2 give a team size
			// of 4, and a null value leaves teamSize null.
			participation.teamSize = null == time ? null
			                                   : (participation.playerCount / time);
		}

		participation.startTime = (CalendarTime) CalendarTime.serializer.read(in);
		participation.autoStartDelay = in.readNullableLong();
		participation.active = in.readBoolean();
		participation.joinable = in.readBoolean();

		if (version >= 2) {
			participation.started = in.readBoolean();
		} else {
			// Streams before version 2 lack started and streams before version 4 lack hidden; both
			// default to false.
			participation.started = false;
		}
		
		if (version >= 4) {
			participation.hidden = in.readBoolean();
		} else {
			participation.hidden = false;
		}

		// obsolete fields, read and discarded
		Permille.serializer.read(in);
		Permille.serializer.read(in);

		in.readNullableLong();

		in.readNullableLong();
		in.readNullableLong();

		return participation;
	}
}
