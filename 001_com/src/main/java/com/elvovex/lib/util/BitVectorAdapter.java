package com.elvovex.lib.util;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.data.io.DataReader;
import com.elvovex.lib.common.data.io.DataWriter;

/**
 * Codec for BitVector instances.
 */
final class BitVectorAdapter extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }
  
  protected void writeValue(final DataWriter out, final BitVector vector) {
    // Only the raw bytes are stored; the bit length is not kept, which is why BitArray writes its
    // own length.
    out.writeBytes(vector.bytes);
  }


  protected BitVector readValue(final DataReader in, final int length) {
    return new BitVector(in.readBytes());
  }


  protected int byteCount(final BitVector vector) {
    return vector.bytes.length;  
  }
  
  @Override
  protected int sizeHint(Object obj) {
    return this.byteCount((BitVector)obj);
  }

  @Override
  protected Object readObject(final DataReader in, final int length) {
    return this.readValue(in, length);
  }

  @Override
  protected void writeObject(final DataWriter out, final Object obj) {
    this.writeValue(out, (BitVector) obj);
  }
  
}
