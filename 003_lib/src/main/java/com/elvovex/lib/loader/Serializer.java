package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Allows serializing or de-serializing in reliable sequence.
 */
public interface Serializer {

  /**
   * Write the object to the stream.
   *
   * @param out the wrapping for the stream
   * @param obj the object to write
   * @throws IoException if there was a problem writing
   */
  void write(OpWriter out, Object obj) throws IoException;

  /**
   * Read the object from the stream.
   *
   * @param in the wrapping for the stream
   * @throws IoException if there was a problem reading
   */
  Object read(OpReader in) throws IoException;

  /**
   * Verifies that the object is non null.
   *
   * @param in the wrapping for the stream
   * @throws IoException if there was a problem reading
   * @return true if we have a value
   */
  boolean hasValue(OpReader in) throws IoException;
  
}
