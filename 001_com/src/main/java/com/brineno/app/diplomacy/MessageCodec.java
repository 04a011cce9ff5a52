package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.serial.stream.Input;
import com.elvovex.lib.base.serial.stream.Output;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for diplomacy messages that prefixes each message with a type tag, then writes the shared
 * fields. The read order must mirror the write order exactly.
 */
final class MessageCodec extends AbstractPairCodec {


    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeMessage(Output p, World world, Structure m) throws IoException {
        // write type
        if (m instanceof AiMessage) {
            // Tag 1 marks an AI message. The tag values are part of the stream format, so changing
            // them breaks previously written data.
            p.writeInt(1);
            AiMessage.codec.writePair(p, world, (AiMessage) m);
        } else if (m instanceof TopicMessage) {
            // Tag 2 marks a topic message. It must match case 2 in readMessage.
            p.writeInt(2);
            TopicMessage.codec.writePair(p, world, (TopicMessage) m);
        } else {
            // Any other subtype cannot be written. This fails before any shared fields are
            // emitted.
            throw new BootException2("Write not implemented for: " + m);
        }

        // write key
        Octet.serializer.writeNullable(p, m.key);

        // write linked key
        Octet.serializer.writeNullable(p, m.linkedKey);

        // write turn
        p.writeLong(m.turn);

        // write owner
        Octet.serializer.writeNullable(p, (m.owner != null ? m.owner.getKey() : null));

        // write target
        Octet.serializer.writeNullable(p, (m.target != null ? m.target.getKey() : null));
        
        // write active
        p.writeBoolean(m.active);
    }

    /**
     * Reads the subtype body first, then overwrites the shared fields. This works because the
     * subtype codecs construct messages with empty base fields.
     */
    protected Structure readMessage(Input p, World world, int version) {
        Structure m;
        
        // read type
        int type = p.readInt();
        switch (type) {
        case 1:
            m = (Structure) AiMessage.codec.readPair(p, world);
            break;
        case 2:
            m = (Structure) TopicMessage.codec.readPair(p, world);
            break;
        default:
            // An unknown tag aborts the read, because the rest of the stream cannot be interpreted
            // without knowing the body layout.
            throw new BootException2("Class not implemented: " + type);
        }

        // read key
        m.key = (Octet) Octet.serializer.readValue(p);

        // read linked key
        m.linkedKey = (Octet) Octet.serializer.readValue(p);
        
        // read turn
        m.turn = p.readLong();
        
        // read owner
        Octet ownerKey = (Octet) Octet.serializer.readValue(p);
        // Players are resolved through the world by key. The world must already contain the
        // players before messages are read.
        m.owner = (ownerKey != null ? world.getPlayer(ownerKey) : null);

        // read target
        Octet targetKey = (Octet) Octet.serializer.readValue(p);
        m.target = (targetKey != null ? world.getPlayer(targetKey) : null);
        
        // read active
        m.active = p.readBoolean();

        return m;
    }
    
    @Override
    protected Object readPairData(Input p, Object param, int version) {
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writePairData(Output p, Object param, Object v) throws IoException {
        writeMessage(p, (World) param, (Structure) v);
    }    
}
