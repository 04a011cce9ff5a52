package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

public interface StreamableResource extends OutputProvider, Resource {
  @Override
  public ByteOutput getOutput() throws IoException;
  
  /**
   * Output that either appends or starts at the given byte position.
   */
  public ByteOutput getOutput(boolean append, long position) throws IoException;
}
