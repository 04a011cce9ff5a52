/*
 * Receives a load outcome: the Work with its context and matched signature, or an exception.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.loader.ByteSignature;

public interface LoadListener {
  public void onLoaded(Work drawing, Handle context, ByteSignature signature);

  public void onError(Exception e);
}
