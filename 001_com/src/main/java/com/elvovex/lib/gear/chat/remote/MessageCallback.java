/*
 * Decodes the reply to a posted game summary. A true flag is followed by a ChatEntry, which is
 * delivered to the listener as success; otherwise a serialized exception follows and is delivered
 * as failure. Failures before any reply arrive are forwarded unchanged.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class MessageCallback implements PageCallback {

  final RemoteChatClient owner;
  final Callback listener;
  
  MessageCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader result, int status) throws IoException {
    if (result.readBoolean()) {
      listener.succeed(ChatEntry.SERIALIZER.read(result));
    } else {
      listener.fail((Exception) SerializableException.fullSerializer.read(result));
    }
  }
  
  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
