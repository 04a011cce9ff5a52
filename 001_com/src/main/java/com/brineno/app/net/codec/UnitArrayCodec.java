/*
 * Encodes a Message array as an int count followed by each message written with
 * Message.serializer. It decodes that same layout back into a new array, and the untyped Codec
 * overrides cast and delegate.
 */
package com.brineno.app.net.codec;

import java.util.ArrayList;
import java.util.List;

import com.brineno.app.messages.Message;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.world.action.Codec;

class UnitArrayCodec implements Codec {
    public void writeMessages(OpWriter w, Message[] messages) throws IoException {
        // A null array throws NullPointerException, because its length is read before anything
        // else.
        w.writeInt(messages.length);
        for (int i = 0; i < messages.length; i++) {
            Message.serializer.write(w, messages[i]);
        }
    }
    public Message[] readMessages(OpReader r) {
        // Codec.read declares no IoException: a read failure is passed on unchecked.
        try {
            return readMessageArray(r);
        } catch (IoException e) {
            throw new RuntimeBootException(e);
        }
    }

    private Message[] readMessageArray(OpReader r) throws IoException {
        int count = r.readInt();
        // A negative count is rejected before any message is read. A count of zero yields an empty
        // array rather than null.
        if (count < 0) {
            throw new IllegalArgumentException("Invalid message count: " + count);
        }
        // The list is not presized from the stream's count, so memory grows only as messages are
        // actually read.
        List<Message> messages = new ArrayList<Message>();
        for (int i = 0; i < count; i++) {
            messages.add((Message) Message.serializer.read(r));
        }
        return messages.toArray(new Message[messages.size()]);
    }

    @Override
    public void write(OpWriter w, Object value) throws IoException {
        writeMessages(w, (Message[]) value);
    }

    @Override
    public Object read(OpReader r) {
        return readMessages(r);
    }

}
