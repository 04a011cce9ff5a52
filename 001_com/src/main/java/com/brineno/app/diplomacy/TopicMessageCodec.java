/*
 * Writes and reads the fields a TopicMessage adds to Structure: topic through ActionKind.CODEC,
 * status as one ordinal byte, and target2 through Battle.SERIALIZER with the World passed along.
 * MessageCodec writes type id 2 before this body and the shared fields after it.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;

final class TopicMessageCodec extends ObjectSerializer {


    @Override
    protected int getTag() {
        return 1;
    }

    /**
     * The write order is topic, status, target2, and readMessage follows the same order; status
     * must be non-null or ordinal() throws.
     */
    protected void writeMessage(OpWriter p, World world, TopicMessage m) throws IoException {
        // write topic
        ActionKind.CODEC.write(p, m.topic);

        // write status
        p.writeByte2((byte) m.status.ordinal());
        
        // write target2
        Battle.SERIALIZER.write(p, world, m.target2);
    }

    protected TopicMessage readMessage(OpReader p, World world, int version) throws IoException {
        // Built with the no-arg constructor, so key, turn and players stay unset until
        // MessageCodec fills them after this returns.
        TopicMessage m = new TopicMessage();
        
        // read topic
        m.topic = (ActionKind) ActionKind.CODEC.read(p);
        
        // read status
        int statusOrdinal = p.readByte2();
        // Unlike a topic, an out-of-range status fails the load; with three statuses, a stored 3
        // or a negative value throws.
        RequestStatus[] statuses = RequestStatus.getValues();
        if (statusOrdinal < 0 || statusOrdinal >= statuses.length) {
            throw new RuntimeBootException("Status not implemented: " + statusOrdinal);
        }
        m.status = statuses[statusOrdinal];
        
        // read target2
        m.target2 = (Battle) Battle.SERIALIZER.read(p, world);
        
        // target2 is resolved with the same World that MessageCodec later uses for owner and
        // target.
        return m;
    }
    
    @Override
    protected Object readValue(OpReader p, Object param, int version) throws IoException {
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writeValue(OpWriter p, Object param, Object v) throws IoException {
        // param must be a World and v a TopicMessage, or the casts throw.
        writeMessage(p, (World) param, (TopicMessage) v);
    }
}
