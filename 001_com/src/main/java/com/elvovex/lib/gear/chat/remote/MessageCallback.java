package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.net.io.error.ServiceError;
import com.elvovex.lib.boot.net.link.request.ResultListener;
import com.elvovex.lib.gear.social.messaging.MessageSerializer;
import com.elvovex.lib.util.data.stream.Result;

/**
 * Turns the server reply to a sent message into a message object or an error for the listener.
 */
class MessageCallback implements ResultListener {

  final RemoteChatClient owner;
  final Callback listener;
  
  MessageCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onResult(Result result, int status) {
    if (result.isSuccess()) {
      // On failure the reply body holds a serialised service error instead of a message.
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
