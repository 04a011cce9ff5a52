/*
 * Serializes GameSettings field by field through OpWriter and OpReader, passing nested values such
 * as the scenario, clock model, pack id, version, times, AI level and option bits to their own
 * serializers. writeSettings writes every group, while readSettings reads a group only when the
 * stream version is at least the one where that group appears, and sets a default otherwise.
 * readBody and writeBody connect both to AbstractSerializer, so the two methods must keep the same
 * field order.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.ware.download.PackId;

class GameSettingsSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // Type tag handed to AbstractSerializer; it differs from the GameConfig serializer's tag
        // 1.
        return 8;
    }



    /**
     * Each group is preceded by writeAltValue with a number. For scenario, times, time limit,
     * player count, rated, betting and AI mode, that number equals the version threshold
     * readSettings checks for the same group.
     */
    protected void writeSettings(OpWriter out, GameSettings item) throws IoException {
        // flag
        out.writeAltValue(7);
        // 7) scenario
        EngineVersion.SERIALIZER.write(out, item.scenario);

        // flag
        out.writeAltValue(1);
        // 1) players
        GameClockModel.SERIALIZER.write(out, item.players);
        // 1) name
        out.writeString(item.name);
        // 1) owner (pack info)
        PackId.serializer.write(out, item.owner);
        // 1) zone (pack info)
        SemanticVersion.SERIALIZER14.write(out, item.zone);

        // flag
        out.writeAltValue(2);
        // 2) startTime
        CalendarTime.serializer.write(out, item.startTime);
        // 2) deadline
        CalendarTime.serializer.write(out, item.deadline);

        // flag
        out.writeAltValue(8);
        // 8) timeLimit
        out.writeLong(item.timeLimit);

        // flag
        out.writeAltValue(1);
        // 1) name
        out.writeString((String)null);
        // 1) description
        out.writeString(item.description);

        // flag
        out.writeAltValue(3);
        // 3) mode
        out.writeLong(item.type);
        // 3) clanSize
        out.writeNullableLong(item.clanSize);

        // flag
        out.writeAltValue(4);
        // 4) ratedRating
        out.writeBoolean(item.rated);

        // flag
        out.writeAltValue(5);
        // 5) bettingInclude
        out.writeBoolean(item.betting);

        // flag
        out.writeAltValue(6);
        // 6) aiMode
        AiLevel.SERIALIZER.write(out, item.aiMode);

        // flag
        out.writeAltValue(1);
        // 1) extraData
        out.writeBytes2(item.extraData);

        // 0) options
        BitArray.serializer.write(out, item.options);

        // 0) comment
        out.writeString(item.comment);
    }

    /**
     * Reads the fields in write order and gates each versioned group on the version argument. For
     * example, version 5 leaves scenario null, reads the start and expiry times, sets timeLimit to
     * -1 because 5 < 8, and reads player count, clan size, rated and betting. It then leaves
     * aiMode null because 5 < 6. The string before description is read and discarded, matching the
     * null string the write side puts there.
     */
    protected GameSettings readSettings(OpReader in, int version) throws IoException {
        // Uses the package-private constructor so fields can be filled one at a time as the stream
        // is read.
        GameSettings settings = new GameSettings();

        // version 7
        if (version >= 7) {
            // 7) scenario
            settings.scenario = (EngineVersion) EngineVersion.SERIALIZER.read(in);
        } else {
            // default value (old)
            settings.scenario = null;
        }

        // 0) players
        settings.players = (GameClockModel) GameClockModel.SERIALIZER.read(in);
        // 0) name
        settings.name = in.readString();
        // 0) owner (pack info)
        settings.owner = (PackId) PackId.serializer.read(in);
        // 0) zone (pack info)
        settings.zone = (SemanticVersion) SemanticVersion.SERIALIZER14.read(in);

        // version 2
        if (version >= 2) {
            // 2) startTime
            settings.startTime = (CalendarTime) CalendarTime.serializer.read(in);
            // 2) deadline
            settings.deadline = (CalendarTime) CalendarTime.serializer.read(in);
        } else {
            // default value (old)
            settings.startTime = null;
            // Streams older than version 2 carry no start or expiry time, so getValidFrom and
            // getValidTo return null for them.
            settings.deadline = null;
        }

        // version 8
        if (version >= 8) {
            // 8) timeLimit
            settings.timeLimit = in.readLong();
        } else {
            // default value
            settings.timeLimit = -1l;
        }

        // 1) name
        in.readString(); // old name
        // 1) description
        settings.description = in.readString();

        // version 3
        if (version >= 3) {
            // 3) mode
            settings.type = in.readLong();
            // 3) clanSize
            settings.clanSize = in.readNullableLong();
        } else {
            // default value (old)
            settings.type = 0l;
            // Before version 3 the player count is 0, so isDuel is false, and there is no clan
            // limit, so hasClanSize is false.
            settings.clanSize = null;
        }

        // version 4
        if (version >= 4) {
            // 4) ratedRating
            settings.rated = in.readBoolean();
        } else {
            // default value (old)
            // we assume: false for old
            settings.rated = false;
        }
        // version 5
        if (version >= 5) {
            // 5) player costs
            settings.betting = in.readBoolean();
        } else {
            // default value (old)
            // we assume: false for old
            settings.betting = false;
        }
        // version 6
        if (version >= 6) {
            // 6) aiMode
            settings.aiMode = (AiLevel) AiLevel.SERIALIZER.read(in);
        } else {
            // default value (old)
            settings.aiMode = null;
        }

        // 1) extraData
        settings.extraData = in.readBytes();
        // 0) options
        settings.options = (BitArray) BitArray.serializer.read(in);
        // 0) comment
        settings.comment = in.readString();

        // extraData, options and comment are read for every version, and they are also written
        // last.
        return settings;
    }

    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return readSettings(in, version);
    }

    @Override
    protected void writeBody(OpWriter out, Object obj) throws IoException {
        // A non-GameSettings argument fails here with a ClassCastException.
        writeSettings(out, (GameSettings)obj);
    }

}
