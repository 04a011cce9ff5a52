package com.brineno.app.net.codec;

import java.util.ArrayList;
import java.util.List;

import com.brineno.app.messages.Message;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.base.stream.ByteReader;
import com.elvovex.lib.core.base.stream.ByteWriter;
import com.elvovex.lib.gear.game.world.action.Codec;

class UnitArrayCodec implements Codec {
    /**
     * Wire form: an int count, then each message as a nullable value; null entries survive a round
     * trip. A null array throws NullPointerException.
     */
    public void writeMessages(ByteWriter w, Message[] messages) throws IoException {
        w.writeInt(messages.length);
        for (int i = 0; i < messages.length; i++) {
            Message.serializer.write(w, messages[i]);
        }
    }
    public Message[] readMessages(ByteReader r) {
        int count = r.readInt();
        // A negative count from the stream is rejected before any message is read.
        if (count < 0) {
            throw new IllegalArgumentException("Invalid message count: " + count);
        }
        // Grows as messages are read instead of presizing from the count, so a huge count fails
        // while reading rather than while allocating.
        List<Message> messages = new ArrayList<Message>();
        for (int i = 0; i < count; i++) {
            messages.add((Message) Message.serializer.read(r));
        }
        return messages.toArray(new Message[messages.size()]);
    }

    @Override
    public void write(ByteWriter w, Object value) throws IoException {
        writeMessages(w, (Message[]) value);
    }

    @Override
    public Object read(ByteReader r) {
        return readMessages(r);
    }

}
