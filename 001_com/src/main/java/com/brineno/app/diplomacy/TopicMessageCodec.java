package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.serial.stream.Input;
import com.elvovex.lib.base.serial.stream.Output;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializes the topic-specific fields. The shared fields are handled by MessageCodec.
 */
final class TopicMessageCodec extends AbstractPairCodec {


    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeMessage(Output p, World world, TopicMessage m) throws IoException {
        // write topic
        ActionKind.codec.writeNullable(p, m.topic);

        // write status
        p.writeByte((byte) m.status.ordinal());
        
        // write target2
        Battle.SERIALIZER.writePair(p, world, m.target2);
    }

    protected TopicMessage readMessage(Input p, World world, int version) {
        TopicMessage m = new TopicMessage();
        
        // read topic
        m.topic = (ActionKind) ActionKind.codec.readValue(p);
        
        // read status
        int statusOrdinal = p.readByte();
        RequestStatus[] statuses = RequestStatus.getValues();
        // An out-of-range ordinal aborts the read instead of producing a wrong status.
        if (statusOrdinal < 0 || statusOrdinal >= statuses.length) {
            throw new BootException2("Status not implemented: " + statusOrdinal);
        }
        m.status = statuses[statusOrdinal];
        
        // read target2
        m.target2 = (Battle) Battle.SERIALIZER.readPair(p, world);
        
        return m;
    }
    
    @Override
    protected Object readPairData(Input p, Object param, int version) {
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writePairData(Output p, Object param, Object v) throws IoException {
        writeMessage(p, (World) param, (TopicMessage) v);
    }
}
