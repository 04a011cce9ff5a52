/*
 * Writes and reads only the text of an AiMessage. MessageCodec writes type id 1 before calling
 * this codec and handles the shared Structure fields itself.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class AiMessageCodec extends ObjectSerializer {


    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeMessage(OpWriter p, World world, AiMessage m) throws IoException {
        // write text
        p.writeString(m.text);
    }

    /**
     * Builds the message with the no-arg constructor, so only text is set here; MessageCodec sets
     * the other fields after this returns.
     */
    protected AiMessage readMessage(OpReader p, World world, int version) throws IoException {
        AiMessage m = new AiMessage();
        
        // read text
        m.text = p.readString();

        return m;
    }
    
    @Override
    protected Object readValue(OpReader p, Object param, int version) throws IoException {
        // param must be a World, or the cast throws; reading text never uses it.
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writeValue(OpWriter p, Object param, Object v) throws IoException {
        writeMessage(p, (World) param, (AiMessage) v);
    }
}
