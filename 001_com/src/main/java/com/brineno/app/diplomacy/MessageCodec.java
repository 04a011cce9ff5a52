/*
 * Writes any Structure message as an int type id, then that subtype's own fields through its
 * codec, then the shared fields. On read the same id picks the subtype codec, and the shared
 * fields are read back in the same order. Owner and target are saved as player keys and resolved
 * through the World when loaded.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class MessageCodec extends ObjectSerializer {


    @Override
    protected int getTag() {
        return 1;
    }

    /**
     * Field order is type id, subtype body, key, linked key, turn, owner key, target key, active;
     * readMessage must read in exactly this order. A null owner or target is written as a null
     * key.
     */
    protected void writeMessage(OpWriter p, World world, Structure m) throws IoException {
        // write type
        if (m instanceof AiMessage) {
            // Id 1 marks an AiMessage and id 2 a TopicMessage; readMessage maps the same numbers
            // back, so they must not change.
            p.writeInt(1);
            AiMessage.codec.write(p, world, (AiMessage) m);
        } else if (m instanceof TopicMessage) {
            p.writeInt(2);
            TopicMessage.codec.write(p, world, (TopicMessage) m);
        } else {
            // Any other Structure subclass throws before anything of its shared fields is written.
            throw new RuntimeBootException("Write not implemented for: " + m);
        }

        // write key
        ByteValue.SERIALIZER.write(p, m.key);

        // write linked key
        ByteValue.SERIALIZER.write(p, m.linkedKey);

        // write turn
        p.writeLong(m.turn);

        // write owner
        ByteValue.SERIALIZER.write(p, (m.owner != null ? m.owner.getKey() : null));

        // write target
        ByteValue.SERIALIZER.write(p, (m.target != null ? m.target.getKey() : null));
        
        // write active
        p.writeBoolean(m.active);
    }

    /**
     * The subtype codec returns an object with its own fields set; the shared fields are then
     * filled onto that same object.
     */
    protected Structure readMessage(OpReader p, World world, int version) throws IoException {
        Structure m;
        
        // read type
        int type = p.readInt();
        switch (type) {
        case 1:
            m = (Structure) AiMessage.codec.read(p, world);
            break;
        case 2:
            m = (Structure) TopicMessage.codec.read(p, world);
            break;
        default:
            // An unknown type id throws here, before key, turn or players are read.
            throw new RuntimeBootException("Class not implemented: " + type);
        }

        // read key
        m.key = (ByteValue) ByteValue.SERIALIZER.read(p);

        // read linked key
        m.linkedKey = (ByteValue) ByteValue.SERIALIZER.read(p);
        
        // read turn
        m.turn = p.readLong();
        
        // read owner
        ByteValue ownerKey = (ByteValue) ByteValue.SERIALIZER.read(p);
        // A null key gives a null owner; a non-null key is resolved by world.getPlayerByKey, so
        // players must already be loaded in world.
        m.owner = (ownerKey != null ? world.getPlayerByKey(ownerKey) : null);

        // read target
        ByteValue targetKey = (ByteValue) ByteValue.SERIALIZER.read(p);
        m.target = (targetKey != null ? world.getPlayerByKey(targetKey) : null);
        
        // read active
        m.active = p.readBoolean();

        return m;
    }
    
    @Override
    protected Object readValue(OpReader p, Object param, int version) throws IoException {
        return readMessage(p, (World) param, version);
    }

    @Override
    protected void writeValue(OpWriter p, Object param, Object v) throws IoException {
        writeMessage(p, (World) param, (Structure) v);
    }    
}
