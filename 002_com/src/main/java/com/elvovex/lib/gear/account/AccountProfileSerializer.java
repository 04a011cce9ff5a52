/*
 * Writes and reads AccountProfile field by field through each field's codec: the account ID,
 * picture, label, description, reference, classification, profile, metadata and statistics. On
 * reading, the reference is taken only when the stream version is 2 or higher; older streams leave
 * it null and go straight on to the classification. Every other field is read in write order, so
 * the two methods must change together.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pairs.PairList;
import com.elvovex.lib.base.security.user.profile.Classification;
import com.elvovex.lib.base.security.user.profile.Metadata;
import com.elvovex.lib.base.security.user.profile.Profile;

/**
 * Serializes an AccountProfile object.
 *
 *
 */
final class AccountProfileSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        // Tag 2, unlike the value 1 returned by the other codecs in this package.
        return 2;
    }

    protected void writeAccountProfile(DataWriter writer, AccountProfile profile) {
        writer.writeCount(1); // version
        
        // *** profile ***

        ObjectId.SERIALIZER.write(writer, profile.accountId);
        Pict.CODEC.write(writer, profile.contact);
        writer.writeString(profile.label);
        writer.writeString(profile.description);
        
        // *** version 2 ***
        
        writer.writeCount(2); // version

        writer.writeString(profile.reference);
        
        writer.writeCount(1); // version
        
        Classification.SERIALIZER.write(writer, profile.classification);
        Profile.SERIALIZER.write(writer, profile.profile);
        Metadata.SERIALIZER.write(writer, profile.metadata);
        
        PairList.SERIALIZER.write(writer, profile.statistics);
    }

    protected AccountProfile readAccountProfile(StructuredReader reader, int version) throws LocalizedException {
        // The account ID comes first because the constructor needs it.
        AccountProfile profile = new AccountProfile((ObjectId)ObjectId.SERIALIZER.read(reader));
        
        // *** profile ***

        profile.contact = (Pict)Pict.CODEC.read(reader);
        profile.label = reader.readString();
        profile.description = reader.readString();

        // *** version 2 ***
        
        if (version >= 2) {
            profile.reference = reader.readString();
        } else {
            profile.reference = null;
        }
        
        // *** version 1 ***
        
        profile.classification = (Classification)Classification.SERIALIZER.read(reader);
        profile.profile = (Profile)Profile.SERIALIZER.read(reader);
        profile.metadata = (Metadata)Metadata.SERIALIZER.read(reader);
        
        profile.statistics = (PairList)PairList.SERIALIZER.read(reader);
        	
		return profile;
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readAccountProfile(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeAccountProfile(writer, (AccountProfile)value);
    }

}
