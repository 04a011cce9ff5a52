/*
 * Writes a Topic2 as a version count, then the action through PolicyType.SERIALIZER, then one byte
 * for the state's ordinal. It reads these back in the same order into a topic built by the
 * no-argument constructor; the version passed to read is not consulted.
 */
package com.elrefen.app.core.game.board.nation;

import com.brineno.app.diplomacy.InquiryStatus;
import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class TopicSerializer extends PairCodec<Game2, Topic2> {
    
    @Override
    protected int tag()
    {
        
        return 1;
    }

    @Override
    protected void write(DataWriter d, Game2 g, Topic2 t)
    {
        
        d.writeCount(1); // version

        // write action id
        PolicyType.SERIALIZER.writeObject(d, t.action);

        d.writeByte((byte) t.state.ordinal());

    }

    @Override
    protected Topic2 read(StructuredReader s, Game2 g, int ver) throws LocalizedException
    {

        Topic2 t = new Topic2();

        t.action = PolicyType.SERIALIZER.readObject(s);
        // The byte indexes InquiryStatus.getCache(), so that array must list states in ordinal
        // order for a round trip to return the same state.
        t.state = InquiryStatus.getCache()[s.readByte()];


        return t;
    }

};
