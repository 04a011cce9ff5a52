package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.serial.stream.Input;
import com.elvovex.lib.base.serial.stream.Output;

/**
 * Serializes only the AI-specific text. The shared fields are handled by MessageCodec around this
 * call.
 */
final class AiMessageCodec extends AbstractPairCodec {


    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeMessage(Output p, World world, AiMessage m) {
        // write text
        p.writeString(m.text);
    }

    protected AiMessage readMessage(Input p, World world, int version) {
        // The base fields stay null or zero here, and the caller fills them in.
        AiMessage m = new AiMessage();
        
        // read text
        m.text = p.readString();

        return m;
    }
    
    @Override
    protected Object readPairData(Input p, Object param, int version) {
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writePairData(Output p, Object param, Object v) {
        writeMessage(p, (World) param, (AiMessage) v);
    }
}
