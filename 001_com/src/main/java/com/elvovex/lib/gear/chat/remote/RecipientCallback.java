package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.net.io.error.ServiceError;
import com.elvovex.lib.boot.net.link.request.ResultListener;
import com.elvovex.lib.gear.social.messaging.MessageSerializer;
import com.elvovex.lib.util.data.stream.Result;

/**
 * Delivers the reply to a direct message as a message, or the service error.
 */
class RecipientCallback implements ResultListener {

  final RemoteChatClient owner;
  final Callback listener;
  
  RecipientCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onResult(Result result, int status) {
    if (result.isSuccess()) {
      // Failure replies are decoded with the service error serializer instead.
      listener.onResult(MessageSerializer.serializer.read(result));
    } else {
      listener.onError((Exception) ServiceError.serializer.read(result));
    }
  }
  
  @Override
  public void onError(Exception e) {
    listener.onError(e);
  }

}
