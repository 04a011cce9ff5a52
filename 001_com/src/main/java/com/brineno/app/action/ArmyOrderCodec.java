package com.brineno.app.action;

import com.brineno.app.diplomacy.ActionKind;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * The field order in write() and read() must match exactly, or every later field is read
 * misaligned.
 */
final class ArmyOrderCodec extends AbstractCodec {


    /**
     * Initialize.
     */
    public ArmyOrderCodec() {
        super();

    }


    /**
     * Write the message.
     */
    protected void write(Output out, ArmyOrder value) throws IoException {
        Octet.serializer.writeNullable(out, value.fromPoint);
        Octet.serializer.writeNullable(out, value.toPoint);
        Octet.serializer.writeNullable(out, value.sourceProvince);
        Octet.serializer.writeNullable(out, value.targetProvince);
        ActionKind.CODEC.writeNullable(out, value.type);
        Octet.serializer.writeNullable(out, value.sourceUnit);
        out.writeInt(value.amount);
        Octet.serializer.writeNullable(out, value.targetUnit);
        out.writeInt(value.count);
        Octet.serializer.writeNullable(out, value.card1);
        Octet.serializer.writeNullable(out, value.card2);
        Octet.serializer.writeNullable(out, value.province);
        Octet.serializer.writeNullable(out, value.army);
        // Only the route is written under format version 2; the version is set back to 1 for the
        // fields that follow.
        out.setVersion(2);
        Octet.serializer.writeNullable(out, value.route);
        out.setVersion(1);
        out.writeInt(value.valueA);
        out.writeInt(value.valueB);
        out.writeInt(value.valueC);
    }



    /**
     * Read the message.
     */
    protected ArmyOrder read(Input in, int version) {
        ArmyOrder value = new ArmyOrder();

        value.fromPoint = (Octet) Octet.serializer.readValue(in);
        value.toPoint = (Octet) Octet.serializer.readValue(in);
        value.sourceProvince = (Octet) Octet.serializer.readValue(in);
        value.targetProvince = (Octet) Octet.serializer.readValue(in);
        value.type = (ActionKind) ActionKind.CODEC.readValue(in);
        value.sourceUnit = (Octet) Octet.serializer.readValue(in);
        value.amount = in.readInt();
        value.targetUnit = (Octet) Octet.serializer.readValue(in);
        value.count = in.readInt();
        value.card1 = (Octet) Octet.serializer.readValue(in);
        value.card2 = (Octet) Octet.serializer.readValue(in);
        value.province = (Octet) Octet.serializer.readValue(in);
        value.army = (Octet) Octet.serializer.readValue(in);
        // the route is only stored from version 2 on
        if (version >= 2) {
            value.route = (Octet) Octet.serializer.readValue(in);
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
    protected int getBits() {
        // The highest format version; raising it requires a matching branch in read().
        return 2;  // version 2 adds the route
    }


    @Override
    protected Object readData(Input in, int version) {
        return read(in, version);
    }


    @Override
    protected void writeData(Output out, Object data) throws IoException {
        write(out, (ArmyOrder)data);
    }

}
