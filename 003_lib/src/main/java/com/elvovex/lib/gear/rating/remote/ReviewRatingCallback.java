/*
 * Reads the reply to submitReview: a status boolean, then on success a DiscussionId delivered to
 * the wrapped Callback, or on failure a serialized exception delivered to its fail. Its decoding
 * matches RatingCallback step for step, so a change to one reply format is not reflected in the
 * other.
 */
package com.elvovex.lib.gear.rating.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.chat.DiscussionId;

class ReviewRatingCallback implements PageCallback {

  final RatingServiceClient owner;
  final Callback callback;

  ReviewRatingCallback(RatingServiceClient owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void process(OpReader reader, int partNumber) throws IoException {
    // success?
    if (reader.readBoolean()) {
      // read discussion
      DiscussionId discussion = (DiscussionId)DiscussionId.serializer.read(reader);

      // pass
      callback.succeed(discussion);
    } else {
      // fail
      Exception e = (Exception)SerializableException.fullSerializer.read(reader);
      callback.fail(e);
    }
  }

  @Override
  public void fail(Exception e) {
    // Failures outside the reply are forwarded unchanged.
    callback.fail(e);
  }

}
