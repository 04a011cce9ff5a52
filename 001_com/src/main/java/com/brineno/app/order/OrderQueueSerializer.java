package com.brineno.app.order;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.serial.stream.SerialInput;
import com.elvovex.lib.data.serial.stream.SerialOutput;
import com.elvovex.lib.data.serial.util.ObjectList;
import com.elvovex.lib.ids.Octet;

final class OrderQueueSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    // Bit count handed to AbstractCodec; its meaning is defined there.
    return 1;
  }

  protected void writeQueue(SerialOutput io, OrderQueue queue) throws IoException {

    // key:
    Octet.serializer.write(io, queue.key);

    // all orders:
    io.writeInt(queue.orders.size());
    for (int i = 0; i < queue.orders.size(); i++) {
      // Each order goes through the shared order codec, so it carries its own type code and id.
      Order.SERIALIZER.write(io, queue.orders.get(i));
    }
  }

  protected OrderQueue readQueue(SerialInput io, int version) {
    OrderQueue queue = new OrderQueue();

    // key:
    queue.key = (Octet) Octet.serializer.read(io);

    // all orders:
    int size = io.readInt();
    // The initial capacity is capped at 64 and floored at 0, so a large or negative count from the
    // stream cannot force a huge allocation. A negative count reads no orders.
    queue.orders = new ObjectList(Math.max(0, Math.min(size, 64)));
    for (int i = 0; i < size; i++) {
      queue.orders.add(Order.SERIALIZER.read(io));
    }
    return queue;
  }

  @Override
  protected Object readData(SerialInput in, int version) {
    return readQueue(in, version);
  }

  @Override
  protected void writeData(SerialOutput out, Object data) throws IoException {
    writeQueue(out, (OrderQueue) data);
  }

}
