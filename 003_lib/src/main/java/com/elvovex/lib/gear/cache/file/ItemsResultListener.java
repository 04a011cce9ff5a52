/*
 * Decodes the reply to a multi-account permissions request from RemoteSession.update into a
 * Permissions array for the caller's Callback. A leading boolean chooses between the values and a
 * serialized exception. Transport failures go to the same Callback.
 */
package com.elvovex.lib.gear.cache.file;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.keys.Permissions;

class ItemsResultListener implements PageCallback {

  final RemoteSession owner;
  final KeyList items;
  final Callback listener;
  
  ItemsResultListener(RemoteSession owner, KeyList items, Callback listener) {
    this.owner = owner;
    this.items = items;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader reader, int ordinal) throws IoException {
    boolean ok = reader.readBoolean();
    if (ok) {
      // No count is read from the reply. The request's key list fixes how many Permissions are
      // read, in key order. For 3 keys, exactly 3 values are decoded.
      Permissions[] result = new Permissions[(int)items.size()];
      for (int i = 0; i < items.size(); i++) {
        result[i] = (Permissions)Permissions.serializer.read(reader);
      }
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
