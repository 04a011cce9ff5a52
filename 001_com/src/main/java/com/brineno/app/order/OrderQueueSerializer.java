/*
 * Writes an OrderQueue as its player key, then the order count, then each order through
 * Order.SERIALIZER. readQueue reads in that same order, filling the package-private fields of an
 * instance made with the no-argument constructor.
 */
package com.brineno.app.order;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.ByteValue;

final class OrderQueueSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // Bit count handed to AbstractSerializer; its meaning is defined there.
    return 1;
  }

  protected void writeQueue(OpWriter io, OrderQueue queue) throws IoException {

    // key:
    ByteValue.SERIALIZER.write(io, queue.key);

    // all orders:
    io.writeInt(queue.orders.size());
    for (int i = 0; i < queue.orders.size(); i++) {
      Order.SERIALIZER.write(io, queue.orders.get(i));
    }
  }

  protected OrderQueue readQueue(OpReader io, int version) throws IoException {
    OrderQueue queue = new OrderQueue();

    // key:
    queue.key = (ByteValue) ByteValue.SERIALIZER.read(io);

    // all orders:
    int size = io.readInt();
    // Capacity is clamped to 0..64 while the loop still reads size orders. For example, a stored
    // count of 100 gives capacity 64 and 100 reads, and a negative count leaves the queue with no
    // orders.
    queue.orders = new ObjectList(Math.max(0, Math.min(size, 64)));
    for (int i = 0; i < size; i++) {
      queue.orders.add(Order.SERIALIZER.read(io));
    }
    return queue;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readQueue(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeQueue(out, (OrderQueue) data);
  }

}
