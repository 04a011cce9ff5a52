/*
 * Writes a Mailbox as its ledger, followed by an entry count and each entry through
 * Structure.serializer, with the World as the model. On reading, entries are kept under the same
 * filter insertEntry uses.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class MailboxSerializer extends com.elvovex.lib.loader.ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
    protected void writeMailbox(OpWriter writer, World model, Mailbox mailbox) throws com.elvovex.lib.boot.exception.IoException {
        // version 1
        IdGenerator.serializer.write(writer, mailbox.ledger);
        writer.writeInt(mailbox.entries.size());
        for (int i=0; i<mailbox.entries.size(); i++) {
            Structure.serializer.write(writer, model, mailbox.entries.get(i));
        }
    }

    /**
     * Every one of the size entries is read even when it is dropped, so the stream stays in step.
     * The list capacity is size plus 16. The cache fields start at -1, which means stale.
     */
    protected Mailbox readMailbox(OpReader reader, World model, int version) throws IoException {
        Mailbox mailbox = new Mailbox();

        // version 1
        mailbox.ledger = (IdGenerator) IdGenerator.serializer.read(reader);
        int size = reader.readInt();
        mailbox.entries = new ObjectList(size + 16);
        for (int i=0; i<size; i++) {
        	// only keep topic messages that have a topic and AI messages
            Structure entry = (Structure) Structure.serializer.read(reader, model);
            // Keeps the same entries insertEntry would keep. Unlike insertEntry, it does not
            // reserve their keys in the ledger, because the ledger is restored from the stream.
            if (entry instanceof TopicMessage && ((TopicMessage)entry).getTopic() != null || entry instanceof AiMessage) {
	            mailbox.entries.add(entry);
            }
        }

        return mailbox;
    }

	@Override
	protected Object readValue(OpReader reader, Object model, int version) throws IoException {
		return readMailbox(reader, (World) model, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object model, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeMailbox(writer, (World) model, (Mailbox) object);
	}
    
}
