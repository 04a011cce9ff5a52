package com.brineno.app.order;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.serial.stream.SerialInput;
import com.elvovex.lib.data.serial.stream.SerialOutput;
import com.elvovex.lib.data.serial.util.ObjectList;

final class OrderQueueListSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    // Bit count handed to AbstractCodec; its meaning is defined there.
    return 1;
  }

  protected void writeQueueList(SerialOutput io, OrderQueueList list) throws IoException {
    // all queues:
    io.writeInt(list.queues.size());
    for (int i = 0; i < list.queues.size(); i++) {
      // Each queue writes its own key and orders, so the list format nests the queue format.
      OrderQueue.SERIALIZER.write(io, list.queues.get(i));
    }
  }

  protected OrderQueueList readQueueList(SerialInput io, int version) {
    OrderQueueList list = new OrderQueueList();

    // all queues:
    int size = io.readInt();
    // The same clamp as for queue orders: capacity is limited to 0..64 while every entry the
    // stream declares is still read. Duplicate keys from the stream are kept as they are.
    list.queues = new ObjectList(Math.max(0, Math.min(size, 64)));
    for (int i = 0; i < size; i++) {
      list.queues.add(OrderQueue.SERIALIZER.read(io));
    }
    return list;
  }

  @Override
  protected Object readData(SerialInput in, int version) {
    return readQueueList(in, version);
  }

  @Override
  protected void writeData(SerialOutput out, Object data) throws IoException {
    writeQueueList(out, (OrderQueueList) data);
  }

}
