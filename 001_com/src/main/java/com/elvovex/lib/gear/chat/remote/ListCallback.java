/*
 * Decodes the reply that lists connected users. On a true flag the count is checked before any
 * entries are read, each entry is read in order with the UserId serializer, and the listener
 * receives the array; on a false flag the serialized exception is passed on as a failure.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a count followed by that many UserId entries and passes them on as an array.
 */
class ListCallback implements PageCallback {

  final RemoteChatClient owner;
  final Callback listener;
  
  ListCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void process(OpReader result, int status) throws IoException {
    if (result.readBoolean()) {
      long count = result.readLong();
      // Rejects a negative count or one above Integer.MAX_VALUE without reading any entries; for
      // example, a count of -1 fails at once and leaves the remaining bytes unread.
      if (count < 0 || count > Integer.MAX_VALUE) {
        listener.fail(new IllegalArgumentException("Invalid entry count: " + count));
        return;
      }
      List<UserId> entries = new ArrayList<UserId>();
      for (long i = 0; i < count; i++) {
        // A reader error partway through the list throws IoException out of process, so the
        // listener gets neither succeed nor fail from here.
        entries.add((UserId) UserId.serializer.read(result));
      }
      // Converted to an array because the listener receives UserId[], not a List.
      UserId[] handle = entries.toArray(new UserId[entries.size()]);
      listener.succeed(handle);
    } else {
      listener.fail((Exception) SerializableException.fullSerializer.read(result));
    }
  }
  
  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
