/*
 * Decodes the reply to a name request into a Pair of an OrderState and a Coupon array. After the
 * success flag it reads the state, a coupon count and that many coupons, keeping only those that
 * are not Dupe instances. A false flag instead yields a serialized exception for Callback.fail.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.boot.card.Dupe;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.billing.OrderState;

class GroupCallback implements PageCallback {

  final RemoteServiceImpl owner;
  final Callback connection;

  GroupCallback(RemoteServiceImpl owner, Callback connection) {
    this.owner = owner;
    this.connection = connection;
  }

  public void process(OpReader reader, int version) throws IoException {
    if (reader.readBoolean()) {
      // success: returned value
      Pair result;
      OrderState state = (OrderState)OrderState.serializer.read(reader);
      Coupon[] coupons;
      int count = reader.readInt();
      ObjectList list = new ObjectList(count);
      Coupon object;
      for (int i = 0; i < count; i++) {
        object = (Coupon)Coupon.serializer.read(reader);
        // Dupe coupons are still read, which keeps the stream in step, but they are left out of
        // the result: with a count of 3 and one Dupe, the array holds 2 coupons.
        if (!(object instanceof Dupe)) list.add(object);
      }
      coupons = (Coupon[])list.toArray(Coupon.class);
      result = new Pair(state, coupons);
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
