package com.brineno.app.campaign;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.core.data.file.FileEntry;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.locale.time.Stamp;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Writes with bit level 2; readers of level 1 data get version -1.
 */
final class CampaignSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 2;
    }

    protected void writeCampaign(final DataWriter writer, final Campaign campaign) throws IoException {

        // components
        PackProp.serializer.writeNullable(writer, campaign.ware);
        FileEntry.serializer.writeNullable(writer, campaign.world);

        writer.writeString(campaign.name);
        Tier.serializer.writeNullable(writer, campaign.kind);

        Stamp.serializer.writeNullable(writer, campaign.state);
        Stamp.serializer.writeNullable(writer, campaign.stateBackup);

        // Only the version long is written under writer version 2; the writer returns to version 1
        // for the rest.
        writer.setVersion(2);   // versioned data
        writer.writeLong(campaign.version);

        writer.setVersion(1);   // normal data
        IdGenerator.serializer.writeNullable(writer, campaign.nameSource);
    }

    protected Campaign readCampaign(final DataReader reader, final int bits) {

        // The read order must match writeCampaign field by field; settings, config and scenarios
        // are not stored here.
        Campaign result = new Campaign((PackProp)PackProp.serializer.readValue(reader));
        result.world    = (FileEntry)  FileEntry.serializer.readValue(reader);
        result.name = reader.readString();
        result.kind = (Tier)Tier.serializer.readValue(reader);

        result.state     = (Stamp)  Stamp.serializer.readValue(reader);
        result.stateBackup = (Stamp)  Stamp.serializer.readValue(reader);

        if (bits >= 2) {
            result.version = reader.readLong();
        } else {                       // older data without a version
            result.version = -1L;
        }

        result.nameSource = (IdGenerator)IdGenerator.serializer.readValue(reader);
        return result;
    }

    @Override
    protected Object readData(final DataReader reader, final int bits) {
        return readCampaign(reader, bits);
    }

    @Override
    protected void writeData(final DataWriter writer, final Object data) throws IoException {
        writeCampaign(writer, (Campaign)data);
    }
}
