/*
 * Decodes a reply that carries one long. After a true flag it reads the long and gives it, boxed,
 * to the Callback. After a false flag it reads a serialized exception and reports that. Transport
 * failures are passed on directly.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class LongResultListener implements PageCallback {

  final AbstractRemoteStore owner;
  final Callback listener;
  
  LongResultListener(AbstractRemoteStore owner, Callback listener) {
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
