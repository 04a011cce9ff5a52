/*
 * Decodes the reply to a one-account permissions request from RemoteSession.update and passes it
 * to the caller's Callback. A leading boolean chooses between one serialized Permissions and a
 * serialized exception. Transport failures reported through fail go to the same Callback.
 */
package com.elvovex.lib.gear.cache.file;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.keys.Permissions;

class ItemResultListener implements PageCallback {

  final RemoteSession owner;
  final Callback listener;
  
  ItemResultListener(RemoteSession owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader reader, int ordinal) throws IoException {
    boolean ok = reader.readBoolean();
    if (ok) {
      Permissions result = (Permissions)Permissions.serializer.read(reader);
      listener.succeed(result);
    } else {
      listener.fail((Exception)SerializableException.fullSerializer.read(reader));
    }
  }

  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
