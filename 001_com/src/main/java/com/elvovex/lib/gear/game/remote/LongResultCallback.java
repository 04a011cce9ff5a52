package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.base.data.message.Message;
import com.elvovex.lib.boot.core.net.rpc.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;

/**
 * Intermediate callback that passes long result values to the actual callback object.
 */
class LongResultCallback implements ResponseHandler {
  final PlayClient owner;
  final Callback listener;
  
  LongResultCallback(PlayClient owner, Callback listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(Message message, int messageId) {
    if (message.isSuccess()) {
      // The success body must begin with a long; it is boxed because the listener takes an Object
      // result.
      this.listener.onResult(Long.valueOf(message.readLong()));
    } else {
      // On failure the message body holds a serialized TypedException, which is cast and handed to
      // the listener.
      this.listener.onError((Exception)TypedException.serializer.readValue(message));
    }
  }

  @Override
  public void onFailure(Exception ex) {
    // Transport failures reach the listener the same way as server-side errors.
    this.listener.onError(ex);
  }
}
