/*
 * Handles the reply to updateRating. A true status boolean completes the wrapped VoidCallback with
 * no data, while a false one is followed by a serialized exception that is read and passed to
 * fail. Failures raised outside the reply reach the same callback through fail.
 */
package com.elvovex.lib.gear.rating.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;

class UpdateRatingCallback implements PageCallback {

  final RatingServiceClient owner;
  final VoidCallback callback;

  UpdateRatingCallback(RatingServiceClient owner, VoidCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void process(OpReader reader, int partNumber) throws IoException {
    // success?
    if (reader.readBoolean()) {
      // pass
      callback.succeed();
    } else {
      // fail
      Exception e = (Exception)SerializableException.fullSerializer.read(reader);
      callback.fail(e);
    }
  }

  @Override
  public void fail(Exception e) {
    callback.fail(e);
  }

}
