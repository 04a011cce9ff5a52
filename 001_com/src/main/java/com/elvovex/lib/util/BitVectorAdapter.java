package com.elvovex.lib.util;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Codec for BitVector instances.
 */
final class BitVectorAdapter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeValue(final OpWriter out, final BitVector vector) {
    // Only the raw bytes are stored; the bit length is not kept, which is why BitList writes its
    // own length.
    out.writeBytes2(vector.bytes);
  }


  protected BitVector readValue(final OpReader in, final int length) throws IoException {
    return new BitVector(in.readBytes());
  }


  protected int byteCount(final BitVector vector) {
    return vector.bytes.length;  
  }
  
  @Override
  protected int sizeOf(Object obj) {
    return this.byteCount((BitVector)obj);
  }

  @Override
  protected Object readBody(final OpReader in, final int length) throws IoException {
    return this.readValue(in, length);
  }

  @Override
  protected void writeBody(final OpWriter out, final Object obj) {
    this.writeValue(out, (BitVector) obj);
  }
  
}
