/*
 * Decodes the reply to a plain message send into nested Pairs, or into a serialized exception for
 * Callback.fail when the leading boolean is false.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class PairCallback implements PageCallback {

  final RemoteServiceImpl owner;
  final Callback connection;

  PairCallback(RemoteServiceImpl owner, Callback connection) {
    this.owner = owner;
    this.connection = connection;
  }

  public void process(OpReader reader, int version) throws IoException {
    if (reader.readBoolean()) {
      // success: returned value
      Pair result;
      String string = reader.readString();
      Market market = (Market)Market.serializer.read(reader);
      String string2 = reader.readString();
      // The three fields arrive as string, Market, string and are nested as Pair(string,
      // Pair(market, string2)). A caller therefore takes the first string from the outer Pair and
      // the Market and second string from the inner one.
      result = new Pair(string, new Pair(market, string2));
      connection.succeed(result);
    }
    else {
      // error: returned exception
      Exception t = (Exception)SerializableException.fullSerializer.read(reader);
      connection.fail(t);
    }
  }

  public void fail(Exception e) {
    connection.fail(e);
  }

}
