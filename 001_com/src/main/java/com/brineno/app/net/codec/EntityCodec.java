package com.brineno.app.net.codec;

import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.base.stream.ByteReader;
import com.elvovex.lib.core.base.stream.ByteWriter;
import com.elvovex.lib.gear.game.world.action.Codec;

class EntityCodec implements Codec {
    /**
     * Writes a null marker when the queue is null, so readQueue may return null and CommandCodec
     * then falls back to an empty queue.
     */
    public void writeQueue(ByteWriter w, OrderQueue queue) throws IoException {
        OrderQueue.SERIALIZER.write(w, queue);    
    }
    public OrderQueue readQueue(ByteReader r) {
        return (OrderQueue) OrderQueue.SERIALIZER.read(r);    
    }

    @Override
    public void write(ByteWriter w, Object value) throws IoException {
        writeQueue(w, (OrderQueue) value);
    }

    @Override
    public Object read(ByteReader r) {
        return readQueue(r);
    }
}
