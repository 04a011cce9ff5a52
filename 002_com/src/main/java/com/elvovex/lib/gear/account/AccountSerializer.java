/*
 * Writes and reads a full Account in three sections after a version marker. The state section
 * holds the ID, status, verification and category; the profile section holds the name, alias and
 * contact picture; the security section holds the keys, settings and policy. Each field goes
 * through its own codec or the writer's string method, and readAccount consumes them in exactly
 * the same order, so the two methods form one wire format. The same codec backs Account.SERIALIZER
 * and so also makes the copies in Account.create and CachedAccountMapper.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.pict.ContactPict;
import com.elvovex.lib.base.security.crypto.CryptoKey;
import com.elvovex.lib.base.security.user.Policy;
import com.elvovex.lib.base.security.user.profile.Settings;

/**
 * Serializes an Account object.
 *
 *
 */
final class AccountSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }

    protected void writeAccount(DataWriter writer, Account account) {
        writer.writeCount(1); // version
        
        // *** account state ***

        ObjectId.SERIALIZER.write(writer, account.accountId);
        AccountStatus.SERIALIZER.write(writer, account.status);
        AccountVerification.SERIALIZER.write(writer, account.verification);
        AccountCategory.SERIALIZER.write(writer, account.category);

        // *** profile ***

        writer.writeString(account.name);
        writer.writeString(account.alias);
        ContactPict.SERIALIZER.write(writer, account.contact);

        // *** security ***

        CryptoKey.SERIALIZER.write(writer, account.key);
        CryptoKey.SERIALIZER.write(writer, account.wrappedKey);
        CryptoKey.SERIALIZER.write(writer, account.backupKey);
        CryptoKey.SERIALIZER.write(writer, account.revocationKey);
        Settings.SERIALIZER.write(writer, account.settings);
        Policy.SERIALIZER.write(writer, account.policy);
    }

    protected Account readAccount(StructuredReader reader, int version) throws LocalizedException {
        // The ID is read first because the constructor takes it.
        Account account = new Account((ObjectId)ObjectId.SERIALIZER.read(reader));
        
        // *** account state ***
        
        account.status = (AccountStatus)AccountStatus.SERIALIZER.read(reader);
        account.verification = (AccountVerification)AccountVerification.SERIALIZER.read(reader);
        account.category = (AccountCategory)AccountCategory.SERIALIZER.read(reader);

        // *** profile ***

        account.name = reader.readString();
        account.alias = reader.readString();
        account.contact = (ContactPict)ContactPict.SERIALIZER.read(reader);
        
        // *** security ***
        
        account.key = (CryptoKey)CryptoKey.SERIALIZER.read(reader);
        account.wrappedKey = (CryptoKey)CryptoKey.SERIALIZER.read(reader);
        account.backupKey = (CryptoKey)CryptoKey.SERIALIZER.read(reader);
        account.revocationKey = (CryptoKey)CryptoKey.SERIALIZER.read(reader);
        account.settings = (Settings)Settings.SERIALIZER.read(reader);
        account.policy = (Policy)Policy.SERIALIZER.read(reader);
        
        return account;
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readAccount(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeAccount(writer, (Account)value);
    }

}
