/*
 * Decodes a permissions reply for a list of keys on behalf of AbstractRemoteStore. After a true
 * flag it builds one Permissions per key. After a false flag it reports a serialized exception
 * instead. Transport failures reach the same Callback.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.keys.Permissions;

class ItemArrayListener implements PageCallback {

  final AbstractRemoteStore owner;
  final KeyList items;
  final Callback listener;
  
  ItemArrayListener(AbstractRemoteStore owner, KeyList items, Callback listener) {
    this.owner = owner;
    this.items = items;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader reader, int ordinal) throws IoException {
    boolean ok = reader.readBoolean();
    if (ok) {
      // The array length and the read count both come from items.size(), not from the reply. The
      // server must send exactly that many values, in key order.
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
