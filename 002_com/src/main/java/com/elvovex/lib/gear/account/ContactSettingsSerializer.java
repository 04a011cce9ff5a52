/*
 * Writes and reads ContactSettings in this order: a version marker, the account ID and contact, a
 * reserved int and a null software key, the flags, a second reserved pair, and the extra
 * configuration. The reader consumes each reserved value and drops it so the fields that follow
 * stay aligned. The size estimate is a fixed figure rather than one computed from content.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.io.data.Config;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.object.bits.Flags;
import com.elvovex.lib.base.security.user.contact.Contact;
import com.elvovex.lib.software.info.SoftwareKey;

/**
 * Serializes a ContactSettings object.
 *
 *
 */
final class ContactSettingsSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }

    protected void writeContactSettings(DataWriter writer, ContactSettings connect) {
        writer.writeCount(1); // version
        
        // *** settings ***

        ObjectId.SERIALIZER.write(writer, connect.accountId);
        Contact.SERIALIZER.write(writer, connect.contact);
        
        // reserved
        writer.writeInt(1);
        
        // Written with fixed content, the int 1 above and a null key; readContactSettings discards
        // both.
        SoftwareKey.type.write(writer, null); // reserved

        a: {
        }
        
        Flags.SERIALIZER.write(writer, connect.flags);
        
        // reserved
        writer.writeInt(1);
        
        SoftwareKey.type.write(writer, null); // reserved
        
        Config.SERIALIZER.write(writer, connect.extras);
    }

    protected ContactSettings readContactSettings(StructuredReader reader, int version) throws LocalizedException {
        // The ID is read first for the constructor, which also gives the instance empty Flags that
        // the stream then replaces.
        ContactSettings connect = new ContactSettings((ObjectId)ObjectId.SERIALIZER.read(reader));
        
        // *** settings ***

        connect.contact = (Contact)Contact.SERIALIZER.read(reader);
        
        // reserved values are read and dropped
        reader.readInt();
        SoftwareKey.type.read(reader);
        
        // Flags are read between the two reserved pairs, matching the write order.
        connect.flags = (Flags)Flags.SERIALIZER.read(reader);
        
        // reserved values are read and dropped
        reader.readInt();
        SoftwareKey.type.read(reader);
        
        connect.extras = (Config)Config.SERIALIZER.read(reader);
    		
		return connect;
    }

    protected int sizeOf(ContactSettings connect) {
        // Returns 8000 for any value, whatever the size of the contact or extras.
        return 8 * 1000; // fixed estimate
    }

    @Override
    protected int estimateSize(Object value) {
        return sizeOf((ContactSettings)value);
    }
    
    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readContactSettings(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeContactSettings(writer, (ContactSettings)value);
    }

}
