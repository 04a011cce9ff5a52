package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.base.data.message.Message;
import com.elvovex.lib.boot.core.net.rpc.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.gear.game.play.codec.ResultDecoder;

/**
 * Intermediate callback that passes decoded result values to the actual callback object.
 */
class ItemResultCallback implements ResponseHandler {
  final PlayClient owner;
  final Callback listener;
  
  ItemResultCallback(PlayClient owner, Callback listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(Message message, int messageId) {
    if (message.isSuccess()) {
      // Decoding the success body is left to ResultDecoder, so the wire format of the result is
      // defined there.
      this.listener.onResult(ResultDecoder.decode(message));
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
