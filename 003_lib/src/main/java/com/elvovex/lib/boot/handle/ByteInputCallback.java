package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

public interface ByteInputCallback {
  /**
   * Called once per chunk, in order.
   */
  public void onData(byte[] buffer);
  /** Called when the stream has terminated with an error. */
  public void onError(IoException cause);
  /** Called when the stream has finished cleanly (i.e. buffer only calls this
   * if no error has occurred. If the underlying operation fails, only onError()
   * is called and not onEnd() too).
   */
  public void onEnd();
}
