/*
 * Reads and writes the header of a Campaign under tag 2: pack id, world version, name, level, the
 * two calendar times, the size value and the name generator. Settings, map config and scenarios
 * are not stored, so a campaign read back needs Campaign.initParameters before use.
 */
package com.brineno.app.campaign;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.PackId;

final class CampaignSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    /**
     * Field order must match readCampaign, which reads the same sequence back with nothing else to
     * tell the fields apart.
     */
    protected void writeCampaign(final OpWriter writer, final Campaign campaign) throws IoException {

        // components
        PackId.serializer.write(writer, campaign.ware);
        SemanticVersion.SERIALIZER14.write(writer, campaign.world);

        writer.writeString(campaign.name);
        Level.SERIALIZER.write(writer, campaign.kind);

        CalendarTime.serializer.write(writer, campaign.state);
        CalendarTime.serializer.write(writer, campaign.stateBackup);

        writer.writeAltValue(2);   // versioned data
        writer.writeLong(campaign.version);

        writer.writeAltValue(1);   // normal data
        IdGenerator.serializer.write(writer, campaign.nameSource);
    }

    protected Campaign readCampaign(final OpReader reader, final int bits) throws IoException {

        Campaign result = new Campaign((PackId)PackId.serializer.read(reader));
        result.world    = (SemanticVersion)  SemanticVersion.SERIALIZER14.read(reader);
        result.name = reader.readString();
        result.kind = (Level)Level.SERIALIZER.read(reader);

        result.state     = (CalendarTime)  CalendarTime.serializer.read(reader);
        result.stateBackup = (CalendarTime)  CalendarTime.serializer.read(reader);

        // With bits below 2 no version long follows, so version falls back to -1, the same value
        // create gives a new campaign.
        if (bits >= 2) {
            result.version = reader.readLong();
        } else {                       // older data without a version
            result.version = -1L;
        }

        // Read last, matching the write order, so scenario numbering continues where the saved
        // generator stopped.
        result.nameSource = (IdGenerator)IdGenerator.serializer.read(reader);
        return result;
    }

    @Override
    protected Object readBody(final OpReader reader, final int bits) throws IoException {
        return readCampaign(reader, bits);
    }

    @Override
    protected void writeBody(final OpWriter writer, final Object data) throws IoException {
        writeCampaign(writer, (Campaign)data);
    }
}
