package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.net.io.error.ServiceError;
import com.elvovex.lib.boot.net.link.request.ResultListener;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.util.data.stream.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a count followed by that many GearConfig entries and passes them on as an array.
 */
class ListCallback implements ResultListener {

  final RemoteChatClient owner;
  final Callback listener;
  
  ListCallback(RemoteChatClient owner, Callback listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onResult(Result result, int status) {
    if (result.isSuccess()) {
      long count = result.readLong();
      // Rejects a negative count or one above Integer.MAX_VALUE before reading, since more entries
      // than that could not fit in the list; zero gives an empty array.
      if (count < 0 || count > Integer.MAX_VALUE) {
        listener.onError(new IllegalArgumentException("Invalid entry count: " + count));
        return;
      }
      // No presizing, so a large but bogus count fails while reading entries instead of allocating
      // memory up front.
      List<GearConfig> entries = new ArrayList<GearConfig>();
      for (long i = 0; i < count; i++) {
        entries.add((GearConfig) GearConfig.serializer.read(result));
      }
      // Converted to an array because the listener receives GearConfig[], not a List.
      GearConfig[] handle = entries.toArray(new GearConfig[entries.size()]);
      listener.onResult(handle);
    } else {
      listener.onError((Exception) ServiceError.serializer.read(result));
    }
  }
  
  @Override
  public void onError(Exception e) {
    listener.onError(e);
  }

}
