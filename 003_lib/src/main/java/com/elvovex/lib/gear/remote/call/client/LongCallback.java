/*
 * Decodes the reply to a job submission. Depending on the leading boolean, either a long goes to
 * Callback.succeed or a serialized exception goes to Callback.fail.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class LongCallback implements PageCallback {

  final RemoteServiceImpl owner;
  final Callback connection;

  LongCallback(RemoteServiceImpl owner, Callback connection) {
    this.owner = owner;
    this.connection = connection;
  }

  public void process(OpReader reader, int version) throws IoException {
    if (reader.readBoolean()) {
      // success: returned value (only sent from version 2 on)
      long result;
      if (version >= 2) {
        result = reader.readLong();
      }
      else {
        // For a version below 2, for example 1, nothing more is read from the stream after the
        // flag, and the caller receives Long.MIN_VALUE in place of a value.
        result = Long.MIN_VALUE;
      }
      connection.succeed(result);
    }
    else {
      // error: returned exception
      Exception t = (Exception)SerializableException.fullSerializer.read(reader);
      connection.fail(t);
    }
  }

  public void fail(Exception e) {
    connection.fail(e);
  }

}
