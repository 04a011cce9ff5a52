package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Allows writing components to stream (in an object oriented fashion).
 */
public abstract class AbstractWriter {

  /**
   * @return the traits to be unique for de-serialization
   */
  protected abstract int getTag();

  /**
   * Write the object to the stream.
   * @param out the wrapping for the stream
   * @param component the component to write
   */
  public final void write(final OpWriter out, final Object component) throws IoException {
    // A null component writes nothing, with no presence flag, so readers must know from context
    // whether a block follows.
    if (component != null) {
      // add traits
      out.writeValue(getTag());

      // let sub-class write the object
      writeBody(out, component);
      
      // close block
      out.endBlock();
    }
  }
  
  /**
   * Subclasses write the fields; write adds the tag before and the end marker after.
   */
  protected abstract void writeBody(OpWriter out, Object component) throws IoException;

  /**
   * Read the stream's block into the given component.
   * @param in the wrapping for the stream
   * @param component the component to fill
   */
  public final void writeTo(OpReader in, final Object component) throws IoException {
    // A null component reads nothing, so the stream stays on that block.
    if (component != null) {
      // verify traits
      int t = in.readValue(getTag());

      // let sub-class handle the object
      writeBodyWithTag(in, component, t);
      
      // fwd to end of the block
      in.unwind();
    }
  }

  protected abstract void writeBodyWithTag(OpReader in, Object component, int tag) throws IoException;

}
