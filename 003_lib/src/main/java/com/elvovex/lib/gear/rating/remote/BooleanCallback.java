/*
 * Decodes a reply to fetchItem made of a status boolean and, on success, a second boolean that
 * becomes the wrapped Callback's result. On failure the reply carries a serialized exception
 * instead, which is passed to fail.
 */
package com.elvovex.lib.gear.rating.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;

class BooleanCallback implements PageCallback {

  final RatingServiceClient owner;
  final Callback callback;

  BooleanCallback(RatingServiceClient owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void process(OpReader reader, int partNumber) throws IoException {
    // success?
    if (reader.readBoolean()) {
      // read
      boolean value = reader.readBoolean();

      // pass
      callback.succeed(value);
    } else {
      // fail
      Exception e = (Exception)SerializableException.fullSerializer.read(reader);
      // The exception is read back as an object, so the caller receives an Exception instance
      // rather than a code.
      callback.fail(e);
    }
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

}
