/*
 * Serializes a TradeAction field by field: a leading value 1, then the sixteen fields in
 * declaration order, with ids and the topic going through their own codecs and the amounts and
 * three extra values written as ints. readTradeAction rebuilds a new instance in exactly that
 * order.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.core.game.board.nation.Topic;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.EntityId;

/** The serializer of a <code>TradeAction</code>.
 */
final class TradeActionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeTradeAction(OpWriter writer, TradeAction dot) throws IoException {
    	writer.writeAltValue(1);
        
    	// dot:
        EntityId.codec.write(writer, dot.sourceRef);
        EntityId.codec.write(writer, dot.targetRef);
        EntityId.codec.write(writer, dot.sourceOwnerRef);
        EntityId.codec.write(writer, dot.targetOwnerRef);
        // The topic sits between the owner ids and the first resource, and moving it on one side
        // only would shift every later field.
        Topic.codec.write(writer, dot.type);
        // Optional ids are passed to the codec even when null, so the field sequence stays fixed.
        EntityId.codec.write(writer, dot.resourceRef);
        writer.writeInt(dot.amount);
        EntityId.codec.write(writer, dot.resourceRef2);
        writer.writeInt(dot.amount2);
        EntityId.codec.write(writer, dot.coinRef1);
        EntityId.codec.write(writer, dot.coinRef2);
        EntityId.codec.write(writer, dot.ownerRef);
        EntityId.codec.write(writer, dot.rewardRef);
        // These ints hold the three trailing create values, not the amounts written above.
        writer.writeInt(dot.value1);
        writer.writeInt(dot.value2);
        writer.writeInt(dot.value3);
        
    }
    
    protected TradeAction readTradeAction(OpReader reader, int version) throws IoException {
        // Reading fills the package-private fields directly in write order; the version argument
        // is not used.
        TradeAction dot = new TradeAction();

        // dot:
        dot.sourceRef = (EntityId) EntityId.codec.read(reader);
        dot.targetRef = (EntityId) EntityId.codec.read(reader);
        dot.sourceOwnerRef = (EntityId) EntityId.codec.read(reader);
        dot.targetOwnerRef = (EntityId) EntityId.codec.read(reader);
        // The topic is read back through Topic.codec and cast, mirroring the write.
        dot.type = (Topic) Topic.codec.read(reader);
        dot.resourceRef = (EntityId) EntityId.codec.read(reader);
        dot.amount = reader.readInt();
        dot.resourceRef2 = (EntityId) EntityId.codec.read(reader);
        dot.amount2 = reader.readInt();
        dot.coinRef1 = (EntityId) EntityId.codec.read(reader);
        dot.coinRef2 = (EntityId) EntityId.codec.read(reader);
        dot.ownerRef = (EntityId) EntityId.codec.read(reader);
        dot.rewardRef = (EntityId) EntityId.codec.read(reader);
        dot.value1 = reader.readInt();
        dot.value2 = reader.readInt();
        dot.value3 = reader.readInt();
        
        return dot;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readTradeAction(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object val) throws IoException {
    	writeTradeAction(writer, (TradeAction)val);
    }
    
}
