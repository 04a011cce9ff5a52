package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.competition.format.GameSettings;

final class GameConfigSerializer extends AbstractSerializer {

	// current serializer version
	@Override
	protected int getTag() {
		// Current format version; it must be raised whenever writeSettings changes so readSettings
		// can branch on it.
		return 8;
	}

	protected void writeSettings(OpWriter out, GameSettings value) throws IoException {
		// The field markers record the version each group was introduced in. Write order must
		// match readSettings exactly.
		out.writeField(7);
		EngineVersion.SERIALIZER.write(out, value.timeSpan);

		out.writeField(1);
		GameClockModel.SERIALIZER.write(out, value.schedule);
		out.writeString(value.name);
		PackId.serializer.write(out, value.owner);
		SemanticVersion.SERIALIZER14.write(out, value.type);

		out.writeField(2);
		CalendarTime.serializer.write(out, value.startTime);
		CalendarTime.serializer.write(out, value.endTime);

		out.writeField(8);
		out.writeLong(value.seed);

		// legacy setting no longer needed
		out.writeField(1);
		// A null placeholder keeps the retired field in the stream so older readers stay aligned.
		out.writeString(null);
		out.writeString(value.description);

		out.writeField(3);
		out.writeLong(value.mode);
		out.writeOptionalLong(value.maxTurns);		
		
		out.writeField(4);
		out.writeBoolean(value.unrated);

		out.writeField(5);
		out.writeBoolean(value.challenge);

		out.writeField(6);
		AiLevel.SERIALIZER.write(out, value.aiType);

		out.writeField(1);
		out.writeBytes2(value.data);
		BitVector.codec.write(out, value.options);
		out.writeString(value.label);
	}

	protected GameSettings readSettings(OpReader in, int version) throws IoException {
		final GameSettings value = new GameSettings();

		// started adding timespan with serializer version 7
		if (version >= 7) {
			// Groups added in later versions are read only when the stream version includes them;
			// otherwise defaults are used.
			value.timeSpan = (EngineVersion)EngineVersion.SERIALIZER.read(in);
		}
		else {
			// set to null in case of 1-6
			value.timeSpan = null;
		}
		
		// since serializer 1
		value.schedule = (GameClockModel)GameClockModel.SERIALIZER.read(in);
		value.name = in.readString();
		value.owner = (PackId)PackId.serializer.read(in);
		value.type = (SemanticVersion)SemanticVersion.SERIALIZER14.read(in);
		
		// started adding start and end time with serializer version 2
		if (version >= 2) {
			value.startTime = (CalendarTime)CalendarTime.serializer.read(in);
			value.endTime = (CalendarTime)CalendarTime.serializer.read(in);
		}
		else {
			// set to null in case of version 1
			value.startTime = null;
			value.endTime = null;
		}

		// started version 8
		if (version >= 8) {
			value.seed = in.readLong();
		}
		else {
			// -1 for older versions
			value.seed = -1;
		}

		// legacy setting no longer needed
		in.readString();

		// since serializer 1
		value.description = in.readString();
		
		// started adding game type with serializer version 3
		if (version >= 3) {
			value.mode = in.readLong();
			value.maxTurns = in.readOptionalLong();
		}
		else {
			// default game type for version 1 and 2 is solo
			value.mode = GameType.SOLO.ordinal();
			// default max turns is null
			value.maxTurns = null;
		}
		
		// started adding unrated with serializer version 4
		if (version >= 4) {
			value.unrated = in.readBoolean();
		}
		else {
			// default is rated for version 1, 2 and 3
			value.unrated = false;
		}
		
		// started adding challenger games with serializer version 5
		if (version >= 5) {
			value.challenge = in.readBoolean();
		}
		else {
			// default no challenger game for version 1 through 4
			value.challenge = false;
		}
		
		// started adding AI type with serializer version 6
		if (version >= 6) {
			value.aiType = (AiLevel)AiLevel.SERIALIZER.read(in);
		}
		else {
			// default no AI type for version 1 through 5
			value.aiType = null;
		}
		
		// These trailing fields have no version guard, so they are read for every version.
		value.data = in.readBytes();
		value.options = (BitVector)BitVector.codec.read(in);
		value.label = in.readString();
		
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSettings(in, version);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeSettings(out, (GameSettings)data);
	}

}
