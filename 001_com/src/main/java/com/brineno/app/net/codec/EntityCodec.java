/*
 * Stores one OrderQueue in a stream through OrderQueue.SERIALIZER and reads it back. The untyped
 * write and read overrides cast the value and delegate to the typed methods.
 */
package com.brineno.app.net.codec;

import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.world.action.Codec;

class EntityCodec implements Codec {
    public void writeQueue(OpWriter w, OrderQueue queue) throws IoException {
        OrderQueue.SERIALIZER.write(w, queue);    
    }
    public OrderQueue readQueue(OpReader r) {
        // Codec.read declares no IoException: a read failure is passed on unchecked.
        try {
            return (OrderQueue) OrderQueue.SERIALIZER.read(r);    
        } catch (IoException e) {
            throw new RuntimeBootException(e);
        }
    }

    @Override
    public void write(OpWriter w, Object value) throws IoException {
        // The value must be an OrderQueue; anything else throws ClassCastException here.
        writeQueue(w, (OrderQueue) value);
    }

    @Override
    public Object read(OpReader r) {
        return readQueue(r);
    }
}
