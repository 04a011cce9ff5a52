package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.base.io.stream.Reader;
import com.elvovex.lib.base.io.stream.Writer;
import com.elvovex.lib.base.model.time.Kind;
import com.elvovex.lib.base.model.time.TimeSpan;
import com.elvovex.lib.base.util.time.Moment;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.ai.AiLevel;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.ware.download.PackProp;

final class GameConfigSerializer extends AbstractCodec {

	// current serializer version
	@Override
	protected int getBits() {
		// Current format version; it must be raised whenever writeSettings changes so readSettings
		// can branch on it.
		return 8;
	}

	protected void writeSettings(Writer out, GameConfig value) throws IoException {
		// The field markers record the version each group was introduced in. Write order must
		// match readSettings exactly.
		out.writeField(7);
		TimeSpan.serializer.writeNullable(out, value.timeSpan);

		out.writeField(1);
		TurnSettings.serializer.writeNullable(out, value.schedule);
		out.writeString(value.name);
		PackProp.serializer.writeNullable(out, value.owner);
		Kind.serializer.writeNullable(out, value.type);

		out.writeField(2);
		Moment.serializer.writeNullable(out, value.startTime);
		Moment.serializer.writeNullable(out, value.endTime);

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
		AiLevel.serializer.writeNullable(out, value.aiType);

		out.writeField(1);
		out.writeBytes(value.data);
		BitVector.codec.writeNullable(out, value.options);
		out.writeString(value.label);
	}

	protected GameConfig readSettings(Reader in, int version) {
		final GameConfig value = new GameConfig();

		// started adding timespan with serializer version 7
		if (version >= 7) {
			// Groups added in later versions are read only when the stream version includes them;
			// otherwise defaults are used.
			value.timeSpan = (TimeSpan)TimeSpan.serializer.readValue(in);
		}
		else {
			// set to null in case of 1-6
			value.timeSpan = null;
		}
		
		// since serializer 1
		value.schedule = (TurnSettings)TurnSettings.serializer.readValue(in);
		value.name = in.readString();
		value.owner = (PackProp)PackProp.serializer.readValue(in);
		value.type = (Kind)Kind.serializer.readValue(in);
		
		// started adding start and end time with serializer version 2
		if (version >= 2) {
			value.startTime = (Moment)Moment.serializer.readValue(in);
			value.endTime = (Moment)Moment.serializer.readValue(in);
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
			value.aiType = (AiLevel)AiLevel.serializer.readValue(in);
		}
		else {
			// default no AI type for version 1 through 5
			value.aiType = null;
		}
		
		// These trailing fields have no version guard, so they are read for every version.
		value.data = in.readBytes();
		value.options = (BitVector)BitVector.codec.readValue(in);
		value.label = in.readString();
		
		return value;
	}

	@Override
	protected Object readData(Reader in, int version) {
		return readSettings(in, version);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void writeData(Writer out, Object data) throws IoException {
		writeSettings(out, (GameConfig)data);
	}

}
