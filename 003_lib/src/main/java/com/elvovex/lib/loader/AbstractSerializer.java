/*
 * Frames each object as a presence flag and, for a non-null value, a tag, a subclass-written body
 * and a block end. read mirrors this and unwinds to the block end after the subclass has read, so
 * readBody need not consume every field. The byte-array helpers run write or read over writers or
 * readers they create, closing them in finally. copy makes a deep copy by writing into a
 * FixedByteQueue and reading the result back from the same buffer.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.collection.FixedByteQueue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.BufferDataWriter;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Allows traits serialization for specific classes.
 */
public abstract class AbstractSerializer implements Serializer {

  /**
   * @return the traits to be unique for de-serialization
   */
  protected abstract int getTag();

  /**
   * A null object costs only the false flag; getTag's value is written so that read can check it
   * against its own tag.
   */
  @Override
  public final void write(final OpWriter out, final Object obj) throws IoException {
    if (obj != null) {
      // we have a value
      out.writeBoolean(true);

      // add traits
      out.writeValue(getTag());

      // let sub-class write the object
      writeBody(out, obj);
      
      // close block
      out.endBlock();
    } else {
      // we have no value
      out.writeBoolean(false);
    }
  }
  
  protected abstract void writeBody(final OpWriter out, final Object obj) throws IoException;

  @Override
  public final Object read(final OpReader in) throws IoException {
    // The tag value read here is passed to readBody, and unwind afterwards moves past any part of
    // the block that readBody left unread, keeping the stream aligned for the next value.
    if (in.readBoolean()) {
      // we have a value -> verify traits
      int t = in.readValue(getTag());
      
      // let sub-class read the object
      Object value = readBody(in, t);
      
      // fwd to end of the block
      in.unwind();
      
      // return value
      return value;
    } else {
      // no value
      return null;
    }
  }

  /**
   * @return the read object.
   */
  protected abstract Object readBody(final OpReader in, final int t) throws IoException;
  
  /**
   * Steps over one value written by write (the presence flag, then the whole block) without
   * decoding it.
   */
  public final void skip(final OpReader in) throws IoException {
    // When the flag is false nothing more is consumed, matching what write emits for null.
    if (in.readBoolean()) {
      in.skipValue();
    }
  }

  @Override
  public final boolean hasValue(OpReader in) throws IoException {
    // hasValue advances the stream: it consumes the flag and, when it is true, one value via
    // skipValue, so it is not a pure peek.
    if (in.readBoolean()) {
      // skip traits
      in.skipValue();
      
      // we've got a value
      return true;
    } else {
      // no value found
      return false;
    }
  }
  
  public final byte[] serialize(Object obj) throws IoException {
    // Initial capacity is sizeOf / 8 + 4; with the default sizeOf of 256 that is 256 / 8 + 4 = 36.
    int size = (sizeOf(obj) / 8 + 4);
    ByteArrayOutput output = new ByteArrayOutput(size);
    OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
    try {
      write(out, obj);
    } finally {
      // Closing in finally releases the writer even when write throws; the bytes are taken only
      // after close.
      out.close();
    }
    return output.toByteArray();
  }

  public final Object deserialize(byte[] data) throws IoException {
    // Expects the bytes of exactly one value as produced by serialize or write.
    OpReader in = new OpReader(ByteReader.wrap(ByteArrayReader.wrap(data)));
    try {
      return read(in);
    } finally {
      in.close();
    }
  }
  
  /**
   * The default ignores obj and always returns 256; subclasses override it to tune the buffer
   * estimates.
   */
  protected int sizeOf(Object obj) {
    return 256;
  }

  public final byte[] serializeAll(Object[] objs) throws IoException {
    if (objs != null) {
      // The capacity is the sum of the per-object estimates; three objects with the default sizeOf
      // give 3 * 36 = 108.
      int size = 0;
      for (int i=0; i<objs.length; i++) {
        size += (sizeOf(objs[i]) / 8 + 4);
      }
      ByteArrayOutput output = new ByteArrayOutput(size);
      OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
      try {
        // The layout is a true flag, an int count, then each element through write, which carries
        // its own presence flag, so null elements come back as null.
        out.writeBoolean(true);
        out.writeInt(objs.length);
        for (int i=0; i<objs.length; i++) {
          write(out, objs[i]);
        }
      } finally {
        out.close();
      }
      return output.toByteArray();
    } else {
      // A null array is written as a single false flag.
      ByteArrayOutput output = new ByteArrayOutput(16);
      OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
      try {
        out.writeBoolean(false);
      } finally {
        out.close();
      }
      return output.toByteArray();
    }
  }

  public final ObjectList deserializeAll(byte[] data) throws IoException {
    OpReader in = new OpReader(ByteReader.wrap(ByteArrayReader.wrap(data)));
    if (in.readBoolean()) {
      try {
        // count objects
        int count = in.readInt();
        
        // read objects
        ObjectList objs = new ObjectList(count);
        for (int i=0; i<count; i++) {
          objs.add(read(in));
        }
        
        // return values found
        return objs;
      } finally {
        in.close();
      }
    } else {
      // A false flag gives an empty list rather than null, so both a null array and an empty array
      // read back as empty lists.
      return new ObjectList(0);
    }
  }

  /**
   * A Supplier yields the result of get() instead of a serialized round trip; any other value is
   * written and read back.
   */
  public Object copy(Object value) {
    if (value == null) {
      // this is easy :)
      return null;
    } else if (value instanceof Supplier) {
      // this is easy too :)
      return ((Supplier) value).get();
    } else {
      // deep copy
      return copyWithEstimatedSize(value);
    }
  }

  public Object copyWithEstimatedSize(Object value) {
    // The estimateSize value, 32 by default, becomes the fixed capacity of the copy buffer.
    return copyWithCapacity(value, estimateSize(value));
  }

  public Object copyWithCapacity(Object value, int size) {
    return copyWithBuffer(value, new FixedByteQueue(size));
  }

  /**
   * The reader reads from the writer over the same buffer, so the copy is whatever read rebuilds
   * from write's output; the buffer is cleared after a successful read, and an IoException comes
   * out as an unchecked RuntimeBootException.
   */
  public Object copyWithBuffer(Object value, FixedByteQueue buffer) {
    if (value == null) {
      // this is easy :)
      return null;
    } else {
      try {
        BufferDataWriter writer = new BufferDataWriter(buffer);
        write(new OpWriter(writer), value);
        Object copy = read(new OpReader(new DataReader(writer)));
        buffer.clear();
        return copy;
      } catch (IoException e) {
        throw new RuntimeBootException(e);
      }
    }
  }

  public int estimateSize(Object value) {
    return 32;
  }

}
