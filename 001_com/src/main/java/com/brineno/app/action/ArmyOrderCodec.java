/*
 * Serializes ArmyOrder field by field for AbstractSerializer. writeBody and readBody cast and
 * forward to the typed write and read, which must use the same field order. getTag reports format
 * 2, and read uses the version it is given to decide whether a route key is present.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.ActionKind;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class ArmyOrderCodec extends AbstractSerializer {


    /**
     * Initialize.
     */
    public ArmyOrderCodec() {
        super();

    }


    /**
     * Write the message.
     */
    protected void write(OpWriter out, ArmyOrder value) throws IoException {
        // The order here defines the wire layout; read must consume fields in exactly this
        // sequence or every later field shifts.
        ByteValue.SERIALIZER.write(out, value.fromPoint);
        ByteValue.SERIALIZER.write(out, value.toPoint);
        ByteValue.SERIALIZER.write(out, value.sourceProvince);
        ByteValue.SERIALIZER.write(out, value.targetProvince);
        ActionKind.CODEC.write(out, value.type);
        ByteValue.SERIALIZER.write(out, value.sourceUnit);
        out.writeInt(value.amount);
        ByteValue.SERIALIZER.write(out, value.targetUnit);
        out.writeInt(value.count);
        ByteValue.SERIALIZER.write(out, value.card1);
        ByteValue.SERIALIZER.write(out, value.card2);
        ByteValue.SERIALIZER.write(out, value.province);
        ByteValue.SERIALIZER.write(out, value.army);
        out.writeAltValue(2);
        ByteValue.SERIALIZER.write(out, value.route);
        out.writeAltValue(1);
        out.writeInt(value.valueA);
        out.writeInt(value.valueB);
        out.writeInt(value.valueC);
    }



    /**
     * Read the message.
     */
    protected ArmyOrder read(OpReader in, int version) throws IoException {
        // Fields are filled directly, bypassing ArmyOrder.create, so none of its checks apply to
        // decoded messages.
        ArmyOrder value = new ArmyOrder();

        value.fromPoint = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.toPoint = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.sourceProvince = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.targetProvince = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.type = (ActionKind) ActionKind.CODEC.read(in);
        value.sourceUnit = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.amount = in.readInt();
        value.targetUnit = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.count = in.readInt();
        value.card1 = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.card2 = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.province = (ByteValue) ByteValue.SERIALIZER.read(in);
        value.army = (ByteValue) ByteValue.SERIALIZER.read(in);
        // the route is only stored from version 2 on
        if (version >= 2) {
            value.route = (ByteValue) ByteValue.SERIALIZER.read(in);
        }
        else {
            value.route = null;
        }
        value.valueA = in.readInt();
        value.valueB = in.readInt();
        value.valueC = in.readInt();
        return value;
    }



    /**
     * Return the format version.
     */
    @Override
    protected int getTag() {
        // read compares the incoming version with 2 to decide whether to read the route key.
        return 2;  // version 2 adds the route
    }


    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return read(in, version);
    }


    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        write(out, (ArmyOrder)data);
    }

}
