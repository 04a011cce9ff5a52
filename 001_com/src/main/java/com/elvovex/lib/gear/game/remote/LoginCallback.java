package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.base.data.message.Message;
import com.elvovex.lib.boot.core.net.rpc.ResponseHandler;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;

/**
 * Intermediate callback that forwards the outcome of a remote request to the given callback.
 */
class LoginCallback implements ResponseHandler {
  final PlayClient owner;
  final VoidCallback listener;
  
  LoginCallback(PlayClient owner, VoidCallback listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(Message message, int messageId) {
    // Success carries no payload, so the listener only learns that the login finished.
    if (message.isSuccess()) {
      this.listener.onDone();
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
