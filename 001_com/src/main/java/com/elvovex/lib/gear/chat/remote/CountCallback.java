package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.net.io.error.ServiceError;
import com.elvovex.lib.boot.net.link.request.ResultListener;
import com.elvovex.lib.util.data.stream.Result;

/**
 * Reads a single long from the reply and hands it to the listener boxed as a Long.
 */
class CountCallback implements ResultListener {

  final RemoteChatClient owner;
  final Callback listener;
  
  CountCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onResult(Result result, int status) {
    if (result.isSuccess()) {
      // Boxed because the listener accepts an object result.
      listener.onResult(Long.valueOf(result.readLong()));
    } else {
      listener.onError((Exception) ServiceError.serializer.read(result));
    }
  }
  
  @Override
  public void onError(Exception e) {
    listener.onError(e);
  }

}
