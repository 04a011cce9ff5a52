package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.net.io.error.ServiceError;
import com.elvovex.lib.boot.net.link.request.ResultListener;
import com.elvovex.lib.gear.social.messaging.UserSerializer;
import com.elvovex.lib.util.data.stream.Result;

/**
 * Passes the reply of a limit request to the listener as a user entry, or the service error.
 */
class UserCallback implements ResultListener {

  final RemoteChatClient owner;
  final Callback listener;
  
  UserCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onResult(Result result, int status) {
    if (result.isSuccess()) {
      // On failure the body is read as a service error instead.
      listener.onResult(UserSerializer.serializer.read(result));
    } else {
      listener.onError((Exception) ServiceError.serializer.read(result));
    }
  }
  
  @Override
  public void onError(Exception e) {
    listener.onError(e);
  }

}
