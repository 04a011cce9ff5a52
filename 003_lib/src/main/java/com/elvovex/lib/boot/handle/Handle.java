package com.elvovex.lib.boot.handle;

/** Defines a handle which is either a resource or just raw bytes
 * stored somewhere. It always can provide a readable input to the
 * resource.
 */
public interface Handle {
  /** Returns the input to read from this handle. */
  public ByteInput getInput();
  
  /**
   * Input starting at a position; implementations may ignore the position.
   */
  public ByteInput getInput(int position);
  
  @Override
  public String toString();
}
