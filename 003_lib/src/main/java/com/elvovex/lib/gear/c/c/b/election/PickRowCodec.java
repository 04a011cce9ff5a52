/*
 * Serializes a PickRow as its PageEntry part followed by its own fields, and reads them back in
 * the same order. The write and read sequences must stay in step because each field is read back
 * positionally.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class PickRowCodec extends AbstractSerializer {
        @Override
        protected int getTag() {
            return 1;
        }
        
        protected void write(OpWriter output, PickRow entry) throws IoException {
            PageEntry.serializer.write(output, entry);
            
            // After the PageEntry part the order is kind, flag, first, second, low, high, and read
            // mirrors it exactly.
            PickKind.CODEC.write(output, entry.kind);
            output.writeBoolean(entry.flagged);

            StarRating.CODEC.write(output, entry.first);
            StarRating.CODEC.write(output, entry.second);
            
            // Nullable writes let low and high be absent; read restores them as null.
            output.writeNullableLong(entry.low);
            output.writeNullableLong(entry.high);
        }

        protected PickRow read(OpReader input, int revision) throws IoException {
            PickRow result = new PickRow();
            // The inherited PageEntry portion is handled before the row's own fields, matching the
            // write side.
            PageEntry.serializer.writeTo(input, result);
            
            result.kind = (PickKind) PickKind.CODEC.read(input);
            result.flagged = input.readBoolean();
            
            result.first = (StarRating) StarRating.CODEC.read(input);
            result.second = (StarRating) StarRating.CODEC.read(input);
            
            result.low = input.readNullableLong();
            result.high = input.readNullableLong();

            return result;
        }

        @Override
        protected Object readBody(OpReader input, int revision) throws IoException {
            return read(input, revision);
        }

        @Override
        protected void writeBody(OpWriter output, Object object) throws IoException {
            write(output, (PickRow)object);
        }
    }
