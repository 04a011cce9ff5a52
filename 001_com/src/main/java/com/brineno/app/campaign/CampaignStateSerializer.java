package com.brineno.app.campaign;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.core.data.file.FileEntry;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.locale.time.Stamp;
import com.elvovex.lib.gear.ware.download.PackProp;

final class CampaignStateSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        // Declares bit level 1, but the version long is always written, so readState skips reading
        // it on data written at this level.
        return 1;
    }

    protected void writeState(final DataWriter writer, final CampaignState state) throws IoException {

        PackProp.serializer.writeNullable(writer, state.ware);
        FileEntry.serializer.writeNullable(writer, state.world);

        writer.writeString(state.name);
        Tier.serializer.writeNullable(writer, state.kind);

        Stamp.serializer.writeNullable(writer, state.state);
        Stamp.serializer.writeNullable(writer, state.stateBackup);

        // Only the version long is written under writer version 2; the writer returns to version 1
        // for the rest.
        writer.setVersion(2);    // versioned items
        writer.writeLong(state.version);

        writer.setVersion(1);    // unversioned items
        MapSummary.SERIALIZER.writeNullable(writer, state.config);
        // The scenario count is written before the entries so the reader can size its list.
        writer.writeInt(state.scenarios.size());
        for (int i = 0; i < state.scenarios.size(); i++) {
            ScenarioSummary.SERIALIZER.writeNullable(writer, state.scenarios.get(i));
        }
    }

    protected CampaignState readState(final DataReader reader, final int bits) {

        CampaignState result = new CampaignState((PackProp) PackProp.serializer.readValue(reader));
        result.world         = (FileEntry)    FileEntry.serializer.readValue(reader);
        result.name      = reader.readString();
        result.kind      = (Tier) Tier.serializer.readValue(reader);

        result.state         = (Stamp)    Stamp.serializer.readValue(reader);
        result.stateBackup   = (Stamp)    Stamp.serializer.readValue(reader);

        if (bits >= 2) {
            result.version = reader.readLong();
        } else {
            // older data without a version
            result.version = -1L;
        }

        result.config = (MapSummary) MapSummary.SERIALIZER.readValue(reader);

        // read scenarios
        int count = reader.readInt();
        // The stored count sizes the list and limits the loop; the entries must follow in write
        // order.
        result.scenarios = new List2(count);
        for (int i = 0; i < count; i++) {
            result.scenarios.add(ScenarioSummary.SERIALIZER.readValue(reader));
        }

        return result;
    }

    @Override
    protected Object readData(final DataReader reader, final int bits) {
        return readState(reader, bits);
    }

    @Override
    protected void writeData(final DataWriter writer, final Object data) throws IoException {
        writeState(writer, (CampaignState)data);
    }
}
