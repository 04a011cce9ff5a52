package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.gear.identity.Play;

/**
 * Intermediate callback that passes decoded result values to the actual callback object.
 */
class ItemResultCallback implements PageCallback {
  final PlayClient owner;
  final Callback listener;
  
  ItemResultCallback(PlayClient owner, Callback listener) {
    super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void process(OpReader message, int messageId) throws IoException {
    if (message.readBoolean()) {
      // The success body is the new Play.
      this.listener.succeed(Play.SERIALIZER.read(message));
    } else {
      // On failure the message body holds a serialized SerializableException, which is cast and handed to
      // the listener.
      this.listener.fail((Exception)SerializableException.fullSerializer.read(message));
    }
  }

  @Override
  public void fail(Exception ex) {
    // Transport failures reach the listener the same way as server-side errors.
    this.listener.fail(ex);
  }
}
