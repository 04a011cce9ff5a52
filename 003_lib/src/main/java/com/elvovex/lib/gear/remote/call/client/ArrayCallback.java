/*
 * Decodes the reply to a user lookup into an array of Purchase objects and hands it to the waiting
 * Callback. A leading boolean picks the branch: true means a count followed by that many
 * serialized purchases, and false means a serialized exception.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class ArrayCallback implements PageCallback {

  final RemoteServiceImpl owner;
  final Callback connection;

  ArrayCallback(RemoteServiceImpl owner, Callback connection) {
    this.owner = owner;
    this.connection = connection;
  }

  public void process(OpReader reader, int version) throws IoException {
    if (reader.readBoolean()) {
      // success: returned value
      Purchase[] result;
      int count = reader.readInt();
      result = new Purchase[count];
      // Elements are read back to back in stream order, so a count of 2 reads two purchases. A
      // count of 0 yields an empty array, and a negative count makes the allocation above throw
      // NegativeArraySizeException.
      for (int i = 0; i < result.length; i++) result[i] = (Purchase)Purchase.serializer.read(reader);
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
