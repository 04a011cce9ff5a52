/*
 * Decodes the reply to a message sent to a single recipient. A true flag means a ChatEntry follows
 * and becomes the listener's success value; a false flag means a serialized exception follows and
 * becomes its failure. Connection-level errors are forwarded to the listener as they are.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class RecipientCallback implements PageCallback {

  final RemoteChatClient owner;
  final Callback listener;
  
  RecipientCallback(RemoteChatClient owner, Callback listener) {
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
