/*
 * Reads a flagged reply holding a single long for AbstractRemoteStore. True yields the long as the
 * Callback's result. False yields a deserialized exception through fail. fail from the transport
 * is forwarded as is.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class LongValueListener implements PageCallback {

  final AbstractRemoteStore owner;
  final Callback listener;
  
  LongValueListener(AbstractRemoteStore owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void process(OpReader reader, int ordinal) throws IoException {
    boolean ok = reader.readBoolean();
    if (ok) {
      long result = reader.readLong();
      listener.succeed(result);
    } else {
      listener.fail((Exception)SerializableException.fullSerializer.read(reader));
    }
  }

  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }
  
}
