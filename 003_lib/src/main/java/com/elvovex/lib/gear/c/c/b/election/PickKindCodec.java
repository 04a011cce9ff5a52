/*
 * Encodes a PickKind as a single byte holding its ordinal, and decodes it by indexing the cached
 * values array.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class PickKindCodec extends AbstractSerializer {
        @Override
        protected int getTag() {
            return 1;
        }
        
        protected void write(OpWriter output, PickKind object) {
            // Because the encoding uses ordinals, reordering or inserting PickKind constants
            // changes the meaning of stored bytes.
            output.writeByte2((byte) object.ordinal());
        }

        protected PickKind read(OpReader input, int revision) throws IoException {
            // A byte outside 0..1 makes the array lookup throw.
            return PickKind.getValues()[input.readByte2()];
        }

        @Override
        protected Object readBody(OpReader input, int revision) throws IoException {
            return read(input, revision);
        }

        @Override
        protected void writeBody(OpWriter output, Object object) {
            write(output, (PickKind)object);
        }
    }
