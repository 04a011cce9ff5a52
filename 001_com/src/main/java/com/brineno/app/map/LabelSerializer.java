package com.brineno.app.map;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * Version 2 adds the value range; version 1 data is still readable through the bits check.
 */
final class LabelSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 2;
    }

    protected void writeLabel(DataWriter output, Label label) throws IoException {
        Octet.serializer.writeNullable(output, label.key);
        output.writeString(label.text);
        // v2:
        output.mark(2);
        output.writeInt(label.minValue);
        output.writeInt(label.maxValue);
        output.mark(1);
    }

    protected Label readLabel(DataReader input, int bits) {
        Label label = new Label();
        label.key = (Octet) Octet.serializer.readValue(input);
        label.text = input.readString();
        // Version 1 data has no range, so the reader falls back to the defaults used by
        // Label.create.
        if (bits >= 2) {
            label.minValue = input.readInt();
            label.maxValue = input.readInt();
        } else {
            // defaults for version 1 data:
            label.minValue = -10000;
            label.maxValue = 10000;
        }
        return label;
    }

    @Override
    protected Object decode(DataReader input, int bits) {
        return readLabel(input, bits);
    }

    @Override
    protected void encode(DataWriter output, Object value) throws IoException {
        writeLabel(output, (Label) value);
    }
}
