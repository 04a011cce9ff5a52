package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.util.stream.DataReader;
import com.elvovex.lib.core.util.stream.DataWriter;

/**
 * Saves the ledger, then the entry count, then each entry.
 */
final class MailboxSerializer extends com.elvovex.lib.core.data.AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
    protected void writeMailbox(DataWriter writer, World model, Mailbox mailbox) throws com.elvovex.lib.boot.error.IoException {
        // version 1
        IdGenerator.serializer.writeNullable(writer, mailbox.ledger);
        writer.writeInt(mailbox.entries.size());
        for (int i=0; i<mailbox.entries.size(); i++) {
            Structure.serializer.writePair(writer, model, mailbox.entries.get(i));
        }
    }

    protected Mailbox readMailbox(DataReader reader, World model, int version) {
        Mailbox mailbox = new Mailbox();

        // version 1
        mailbox.ledger = (IdGenerator) IdGenerator.serializer.readValue(reader);
        int size = reader.readInt();
        // Extra capacity leaves room for entries added after loading.
        mailbox.entries = new List2(size + 16);
        for (int i=0; i<size; i++) {
        	// only keep topic messages that have a topic and AI messages
            Structure entry = (Structure) Structure.serializer.readPair(reader, model);
            if (entry instanceof TopicMessage && ((TopicMessage)entry).getTopic() != null || entry instanceof AiMessage) {
	            mailbox.entries.add(entry);
            }
        }

        return mailbox;
    }

	@Override
	protected Object readPairData(DataReader reader, Object model, int version) {
		return readMailbox(reader, (World) model, version);
	}

	@Override
	protected void writePairData(DataWriter writer, Object model, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeMailbox(writer, (World) model, (Mailbox) object);
	}
    
}
