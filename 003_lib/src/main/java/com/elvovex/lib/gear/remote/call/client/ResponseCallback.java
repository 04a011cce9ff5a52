/*
 * Decodes the reply to a wait request. After a leading boolean, either one serialized Purchase
 * goes to Callback.succeed or a serialized exception goes to Callback.fail.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class ResponseCallback implements PageCallback {

  final RemoteServiceImpl owner;
  final Callback connection;

  ResponseCallback(RemoteServiceImpl owner, Callback connection) {
    this.owner = owner;
    this.connection = connection;
  }

  public void process(OpReader reader, int version) throws IoException {
    if (reader.readBoolean()) {
      // success: returned value
      Purchase result;
      result = (Purchase)Purchase.serializer.read(reader);
      connection.succeed(result);
    }
    else {
      // error: returned exception
      Exception t = (Exception)SerializableException.fullSerializer.read(reader);
      connection.fail(t);
    }
  }

  /**
   * Forwards an exception handed to this PageCallback unchanged, so the caller of waitFor sees it
   * through the same Callback as a decoded error.
   */
  public void fail(Exception e) {
    connection.fail(e);
  }

}
