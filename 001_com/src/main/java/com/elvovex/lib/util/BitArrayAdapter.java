/*
 * Serializes a BitArray as the BitVector codec's output followed by the bit length as an int, and
 * reads the two back in that same order. Reading builds the array with the package-private
 * constructor and assigns both fields directly.
 */
package com.elvovex.lib.util;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Codec for BitArray instances.
 */
final class BitArrayAdapter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  /**
   * This order must mirror readElement, or the length int would be read as vector data.
   */
  protected void writeElement(final OpWriter out, final BitArray array) throws IoException {
    // write bits, then length:
    BitVector.codec.write(out, array.bits);
    out.writeInt(array.length);
  }


  /**
   * The length argument is not used here; the stored int supplies the bit count.
   */
  protected BitArray readElement(final OpReader in, final int length) throws IoException {
    final BitArray array = new BitArray();
    
    // read components...
    array.bits = (BitVector) BitVector.codec.readNullable(in);
    array.length = in.readInt();
    
    // done!
    return array;
  }


  @Override
  protected Object readObject(final OpReader in, final int length) throws IoException {
    return this.readElement(in, length);
  }


  @Override
  protected void writeObject(final OpWriter out, final Object obj) throws IoException {
    this.writeElement(out, (BitArray) obj);
  }


}
