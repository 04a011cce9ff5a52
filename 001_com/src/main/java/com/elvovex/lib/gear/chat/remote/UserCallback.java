/*
 * Decodes the reply to a sync request. After a true flag it reads a MessageBundle and passes it to
 * the listener as success; after a false flag it reads the serialized exception and passes that as
 * failure. Transport errors are forwarded to the listener as they are.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.chat.entry.MessageBundle;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class UserCallback implements PageCallback {

  final RemoteChatClient owner;
  final Callback listener;
  
  UserCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader result, int status) throws IoException {
    if (result.readBoolean()) {
      listener.succeed(MessageBundle.SERIALIZER.read(result));
    } else {
      listener.fail((Exception) SerializableException.fullSerializer.read(result));
    }
  }
  
  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
