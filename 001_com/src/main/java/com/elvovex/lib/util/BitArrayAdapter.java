package com.elvovex.lib.util;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.data.io.DataReader;
import com.elvovex.lib.common.data.io.DataWriter;

/**
 * Codec for BitArray instances.
 */
final class BitArrayAdapter extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }
  
  protected void writeElement(final DataWriter out, final BitArray array) throws IoException {
    // write bits, then length:
    BitVector.codec.writeNullable(out, array.bits);
    out.writeInt(array.length);
  }


  protected BitArray readElement(final DataReader in, final int length) {
    final BitArray array = new BitArray();
    
    // read components...
    array.bits = (BitVector) BitVector.codec.readNullable(in);
    array.length = in.readInt();
    
    // done!
    return array;
  }


  @Override
  protected Object readObject(final DataReader in, final int length) {
    return this.readElement(in, length);
  }


  @Override
  protected void writeObject(final DataWriter out, final Object obj) throws IoException {
    this.writeElement(out, (BitArray) obj);
  }


}
