/*
 * Reads and writes a CampaignState under tag 1. The header follows the same order as
 * CampaignSerializer, including the versioned size value. After it come the map summary and a
 * count-prefixed list of scenario summaries, so a state read back needs no further setup.
 */
package com.brineno.app.campaign;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.PackId;

final class CampaignStateSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeState(final OpWriter writer, final CampaignState state) throws IoException {

        PackId.serializer.write(writer, state.ware);
        SemanticVersion.SERIALIZER14.write(writer, state.world);

        writer.writeString(state.name);
        Level.SERIALIZER.write(writer, state.kind);

        CalendarTime.serializer.write(writer, state.state);
        CalendarTime.serializer.write(writer, state.stateBackup);

        writer.writeAltValue(2);    // versioned items
        writer.writeLong(state.version);

        writer.writeAltValue(1);    // unversioned items
        MapSummary.SERIALIZER.write(writer, state.config);
        // The count comes first so readState knows how many summaries to read and can pre-size the
        // list; zero scenarios writes just 0.
        writer.writeInt(state.scenarios.size());
        for (int i = 0; i < state.scenarios.size(); i++) {
            ScenarioSummary.SERIALIZER.write(writer, state.scenarios.get(i));
        }
    }

    protected CampaignState readState(final OpReader reader, final int bits) throws IoException {

        CampaignState result = new CampaignState((PackId) PackId.serializer.read(reader));
        result.world         = (SemanticVersion)    SemanticVersion.SERIALIZER14.read(reader);
        result.name      = reader.readString();
        result.kind      = (Level) Level.SERIALIZER.read(reader);

        result.state         = (CalendarTime)    CalendarTime.serializer.read(reader);
        result.stateBackup   = (CalendarTime)    CalendarTime.serializer.read(reader);

        // Data with bits below 2 lacks the version long and gets -1.
        if (bits >= 2) {
            result.version = reader.readLong();
        } else {
            // older data without a version
            result.version = -1L;
        }

        // Read right after the version, matching the write order; a mismatch here would shift
        // every later field.
        result.config = (MapSummary) MapSummary.SERIALIZER.read(reader);

        // read scenarios
        int count = reader.readInt();
        result.scenarios = new ObjectList(count);
        for (int i = 0; i < count; i++) {
            result.scenarios.add(ScenarioSummary.SERIALIZER.read(reader));
        }

        return result;
    }

    @Override
    protected Object readBody(final OpReader reader, final int bits) throws IoException {
        return readState(reader, bits);
    }

    @Override
    protected void writeBody(final OpWriter writer, final Object data) throws IoException {
        writeState(writer, (CampaignState)data);
    }
}
