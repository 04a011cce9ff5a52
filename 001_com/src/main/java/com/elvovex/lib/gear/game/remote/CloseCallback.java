/*
 * Reply handler that maps a remote response onto a VoidCallback. process reads a leading success
 * flag: when it is true the listener succeeds with no value. When it is false, the rest of the
 * message is decoded as an exception for the listener's fail. Transport-level failures reach fail
 * directly.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;

/**
 * Intermediate callback that forwards the outcome of a remote request to the given callback.
 */
class CloseCallback implements PageCallback {
  final PlayClient owner;
  final VoidCallback listener;
  
  CloseCallback(PlayClient owner, VoidCallback listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void process(OpReader message, int messageId) throws IoException {
    // The flag must be consumed first, since the exception serializer reads from the position
    // right after it.
    if (message.readBoolean()) {
      this.listener.succeed();
    } else {
      // The full SerializableException serializer decodes the error, which is cast to Exception
      // before reaching the listener.
      this.listener.fail((Exception)SerializableException.fullSerializer.read(message));
    }
  }

  @Override
  public void fail(Exception ex) {
    this.listener.fail(ex);
  }
}
