/*
 * Decodes a count reply. After a true flag it reads one long and passes it to the listener boxed
 * as a Long; after a false flag it reads the serialized exception and reports it as a failure.
 * Errors raised before any reply go straight to fail.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class CountCallback implements PageCallback {

  final RemoteChatClient owner;
  final Callback listener;
  
  CountCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader result, int status) throws IoException {
    if (result.readBoolean()) {
      listener.succeed(Long.valueOf(result.readLong()));
    } else {
      listener.fail((Exception) SerializableException.fullSerializer.read(result));
    }
  }
  
  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
