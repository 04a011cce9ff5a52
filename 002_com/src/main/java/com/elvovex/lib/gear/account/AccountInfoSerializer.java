/*
 * Writes and reads AccountInfo as a version marker followed by the account reference, account key,
 * public key, fingerprint, access policy key, endpoint and endpoint settings, each through its own
 * codec. The read side consumes fields in exactly the write order, so the two methods must change
 * together; reordering either one breaks stored data.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.security.crypto.CryptoKey;
import com.elvovex.lib.software.info.SoftwareKey;
import com.elvovex.lib.boot.host.endpoint.Endpoint;
import com.elvovex.lib.boot.host.endpoint.EndpointSettings;

/**
 * Serializes an AccountInfo object.
 *
 *
 */
final class AccountInfoSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }

    protected void writeAccountInfo(DataWriter writer, AccountInfo profile) {
        // Marker written as version 1; readAccountInfo reads the same sections whatever version it
        // is passed.
        writer.writeCount(1); // version
        
        // *** identification section ***

        AccountRef.SERIALIZER.write(writer, profile.account);
        ObjectId.SERIALIZER.write(writer, profile.accountKey);
        CryptoKey.SERIALIZER.write(writer, profile.publicKey);
        writer.writeString(profile.fingerprint);
        SoftwareKey.type.write(writer, profile.accessPolicy);

        // *** version 1 ***

        Endpoint.SERIALIZER.write(writer, profile.endpoint);
        EndpointSettings.SERIALIZER.write(writer, profile.endpointSettings);
    }

    protected AccountInfo readAccountInfo(StructuredReader reader, int version) throws LocalizedException {
        // The reference is read first because the constructor needs it; the remaining fields
        // follow in write order.
        AccountInfo profile = new AccountInfo((AccountRef)AccountRef.SERIALIZER.read(reader));

        // *** identification section ***

        profile.accountKey = (ObjectId)ObjectId.SERIALIZER.read(reader);
        profile.publicKey = (CryptoKey)CryptoKey.SERIALIZER.read(reader);
        profile.fingerprint = reader.readString();
        profile.accessPolicy = (SoftwareKey)SoftwareKey.type.read(reader);
    		
        // *** version 1 ***
        
        profile.endpoint = (Endpoint)Endpoint.SERIALIZER.read(reader);
        profile.endpointSettings = (EndpointSettings)EndpointSettings.SERIALIZER.read(reader);
        
        return profile;
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readAccountInfo(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeAccountInfo(writer, (AccountInfo)value);
    }

}
