/*
 * Turns an OrderQueueList into a stream and back. writeQueueList emits the queue count and then
 * each queue through OrderQueue.SERIALIZER. readQueueList reads the count and the queues in that
 * same order into a list built with the no-argument constructor.
 */
package com.brineno.app.order;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class OrderQueueListSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // Bit count handed to AbstractSerializer; its meaning is defined there.
    return 1;
  }

  protected void writeQueueList(OpWriter io, OrderQueueList list) throws IoException {
    // all queues:
    io.writeInt(list.queues.size());
    for (int i = 0; i < list.queues.size(); i++) {
      OrderQueue.SERIALIZER.write(io, list.queues.get(i));
    }
  }

  protected OrderQueueList readQueueList(OpReader io, int version) throws IoException {
    OrderQueueList list = new OrderQueueList();

    // all queues:
    int size = io.readInt();
    // Initial capacity is clamped to 0..64 from the stored count. A negative count gives capacity
    // 0 and the loop below reads no queues, so the list comes back empty.
    list.queues = new ObjectList(Math.max(0, Math.min(size, 64)));
    for (int i = 0; i < size; i++) {
      list.queues.add(OrderQueue.SERIALIZER.read(io));
    }
    return list;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readQueueList(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeQueueList(out, (OrderQueueList) data);
  }

}
