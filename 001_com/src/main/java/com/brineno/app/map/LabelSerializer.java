/*
 * Writes a Label as key, text, then the range between two writeAltValue markers, and reads the
 * range back only when the bits value passed in is at least 2.
 */
package com.brineno.app.map;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class LabelSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    protected void writeLabel(OpWriter output, Label label) throws IoException {
        ByteValue.SERIALIZER.write(output, label.key);
        output.writeString(label.text);
        // v2:
        output.writeAltValue(2);
        output.writeInt(label.minValue);
        output.writeInt(label.maxValue);
        output.writeAltValue(1);
    }

    protected Label readLabel(OpReader input, int bits) throws IoException {
        Label label = new Label();
        label.key = (ByteValue) ByteValue.SERIALIZER.read(input);
        label.text = input.readString();
        // Data with bits below 2 holds no range, so readLabel takes the same -10000..10000 that
        // Label.create sets; bits 1 gives min -10000 and max 10000.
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
    protected Object readBody(OpReader input, int bits) throws IoException {
        return readLabel(input, bits);
    }

    @Override
    protected void writeBody(OpWriter output, Object value) throws IoException {
        writeLabel(output, (Label) value);
    }
}
