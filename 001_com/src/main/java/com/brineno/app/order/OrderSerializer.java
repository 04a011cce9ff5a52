/*
 * Encodes each Order as three parts: an int type code from getType, the body written by the
 * serializer tied to that code, and the order's long id. readOrder reads the same three parts in
 * the same sequence. The two switches must pair each code with the same class and serializer
 * field, because the code alone chooses how the body bytes are decoded. NoOrder, whose type is 0,
 * and any code readOrder does not list fall into the default branches.
 */
package com.brineno.app.order;

import com.brineno.app.orders.ActiveTargetOrder;
import com.brineno.app.orders.AllianceOrder;
import com.brineno.app.orders.AttackOrder;
import com.brineno.app.orders.BuildOrder;
import com.brineno.app.orders.ByteDataOrder;
import com.brineno.app.orders.ByteValueOrder;
import com.brineno.app.orders.CancelRelationOrder;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.DefendOrder;
import com.brineno.app.orders.DiplomacyMessageOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.orders.DiplomacyOrder2;
import com.brineno.app.orders.DiplomaticMessageOrder;
import com.brineno.app.orders.DispatchOrder;
import com.brineno.app.orders.DoubleTargetOrder;
import com.brineno.app.orders.DualTargetOrder;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.orders.IndexedLabeledOrder;
import com.brineno.app.orders.LabeledOrder;
import com.brineno.app.orders.LevelOrder;
import com.brineno.app.orders.NamedOrder;
import com.brineno.app.orders.ObjectRefOrder;
import com.brineno.app.orders.PairOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.orders.PathOrder;
import com.brineno.app.orders.ReadDispatchOrder;
import com.brineno.app.orders.RecruitOrder;
import com.brineno.app.orders.RefFlagOrder;
import com.brineno.app.orders.ResearchOrder;
import com.brineno.app.orders.SelectOrder;
import com.brineno.app.orders.SingleTargetOrder;
import com.brineno.app.orders.SingleTargetOrder2;
import com.brineno.app.orders.SpyOrder;
import com.brineno.app.orders.StanceOrder;
import com.brineno.app.orders.StaticRelationOrder;
import com.brineno.app.orders.StaticTargetOrder;
import com.brineno.app.orders.RecallOrder;
import com.brineno.app.orders.StaticTargetOrder3;
import com.brineno.app.orders.TargetPairOrder;
import com.brineno.app.orders.ThreeRefOrder;
import com.brineno.app.orders.TradeOrder;
import com.brineno.app.orders.TripleTargetOrder;
import com.brineno.app.orders.UnitOnlyOrder;
import com.brineno.app.orders.UnitOrder;
import com.brineno.app.orders.UpgradeOrder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

/**
 * Order.SERIALIZER is an instance of this class, and OrderQueueSerializer calls it once for each
 * order in a queue.
 */
final class OrderSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // Bit count handed to AbstractSerializer; its meaning is defined there.
    return 3;
  }

  /**
   * Precondition: order is non-null and its getType matches its class. Each case casts to the
   * class paired with that code, so a mismatch fails with ClassCastException.
   */
  protected void writeOrder(OpWriter io, Order order) throws IoException {

    // The code goes first so that readOrder can choose the body decoder before reading any body
    // bytes.
    io.writeInt(order.getType());

    // check for known types:
    switch (order.getType()) {

      // Listed codes are 100, 200, 300 to 311, 401 to 420, 500 to 508, 513 and 514. A new order
      // class needs a code missing from this list, added to both this switch and the one in
      // readOrder.
      case 100:
        EventRefOrder.serializer.write(io, (EventRefOrder) order);
        break;

      case 200:
        ByteDataOrder.serializer.write(io, (ByteDataOrder) order);
        break;

      case 300:
        AttackOrder.serializer.write(io, (AttackOrder) order);
        break;

      case 301:
        BuildOrder.serializer.write(io, (BuildOrder) order);
        break;

      case 302:
        StaticTargetOrder.serializer.write(io, (StaticTargetOrder) order);
        break;

      case 303:
        ResearchOrder.serializer.write(io, (ResearchOrder) order);
        break;

      case 304:
        UpgradeOrder.serializer.write(io, (UpgradeOrder) order);
        break;

      // The static field used varies by class (serializer, codec, CODEC or a numbered SERIALIZER).
      // Reading must use the same field that was used for writing.
      case 305:
        ByteValueOrder.codec.write(io, (ByteValueOrder) order);
        break;

      case 306:
        RecruitOrder.serializer.write(io, (RecruitOrder) order);
        break;

      case 307:
        SpyOrder.serializer.write(io, (SpyOrder) order);
        break;

      case 308:
        TradeOrder.serializer.write(io, (TradeOrder) order);
        break;

      case 309:
        DefendOrder.serializer.write(io, (DefendOrder) order);
        break;

      case 310:
        DiplomacyOrder2.serializer.write(io, (DiplomacyOrder2) order);
        break;

      case 311:
        AllianceOrder.serializer.write(io, (AllianceOrder) order);
        break;

      case 401:
        PathOrder.CODEC.write(io, (PathOrder) order);
        break;

      case 402:
        LabeledOrder.serializer.write(io, (LabeledOrder) order);
        break;

      case 403:
        IndexedLabeledOrder.serializer.write(io, (IndexedLabeledOrder) order);
        break;

      case 404:
        ActiveTargetOrder.serializer.write(io, (ActiveTargetOrder) order);
        break;

      case 405:
        UnitOnlyOrder.serializer.write(io, (UnitOnlyOrder) order);
        break;

      case 406:
        RecallOrder.CODEC.write(io, (RecallOrder) order);
        break;

      case 407:
        StaticTargetOrder3.serializer.write(io, (StaticTargetOrder3) order);
        break;

      case 408:
        SingleTargetOrder.CODEC.write(io, (SingleTargetOrder) order);
        break;

      case 409:
        DoubleTargetOrder.serializer.write(io, (DoubleTargetOrder) order);
        break;

      case 410:
        TargetPairOrder.CODEC.write(io, (TargetPairOrder) order);
        break;

      case 411:
        DualTargetOrder.CODEC.write(io, (DualTargetOrder) order);
        break;

      case 412:
        PairOrder.serializer.write(io, (PairOrder) order);
        break;

      case 413:
        TripleTargetOrder.serializer.write(io, (TripleTargetOrder) order);
        break;

      case 414:
        ThreeRefOrder.codec.write(io, (ThreeRefOrder) order);
        break;

      case 415:
        SingleTargetOrder2.serializer.write(io, (SingleTargetOrder2) order);
        break;

      case 416:
        UnitOrder.serializer.write(io, (UnitOrder) order);
        break;

      case 417:
        LevelOrder.serializer.write(io, (LevelOrder) order);
        break;

      case 418:
        PathMoveOrder.CODEC.write(io, (PathMoveOrder) order);
        break;

      // Only codes 419 and 420 wrap their body in writeAltValue calls. The call before the body
      // passes 2, or 3 for 420, and the call after it passes 1, so the id below follows a
      // writeAltValue(1) in both cases.
      case 419:
        io.writeAltValue(2);
        NamedOrder.serializer.write(io, (NamedOrder) order);
        io.writeAltValue(1);
        break;

      case 420:
        io.writeAltValue(3);
        StanceOrder.serializer.write(io, (StanceOrder) order);
        io.writeAltValue(1);
        break;

      case 500:
        DiplomaticMessageOrder.SERIALIZER4.write(io, (DiplomaticMessageOrder) order);
        break;

      case 501:
        DiplomacyOrder.codec.write(io, (DiplomacyOrder) order);
        break;

      case 502:
        DiplomacyMessageOrder.codec.write(io, (DiplomacyMessageOrder) order);
        break;

      case 503:
        StaticRelationOrder.SERIALIZER3.write(io, (StaticRelationOrder) order);
        break;

      case 504:
        ReadDispatchOrder.codec.write(io, (ReadDispatchOrder) order);
        break;

      case 505:
        DispatchOrder.codec.write(io, (DispatchOrder) order);
        break;

      case 506:
        SelectOrder.codec.write(io, (SelectOrder) order);
        break;

      case 507:
        DeclareWarOrder.SERIALIZER6.write(io, (DeclareWarOrder) order);
        break;

      case 508:
        CancelRelationOrder.SERIALIZER5.write(io, (CancelRelationOrder) order);
        break;

      case 513:
        ObjectRefOrder.codec.write(io, (ObjectRefOrder) order);
        break;

      case 514:
        RefFlagOrder.codec.write(io, (RefFlagOrder) order);
        break;

      // Reached by NoOrder, whose getType is 0, and by any class whose code is not listed. Only
      // NoOrder passes without a body, so a NoOrder with id -1 writes int 0 and then long -1.
      default: {
        if (order instanceof NoOrder) {
          // we allow writing dummy orders
        } else {
          // The message embeds the order through string concatenation, which calls its toString.
          throw new RuntimeBootException("Class not serializable: " + order);
        }
      }

    }

    // add id:
    io.writeLong(order.id);
  }

  /**
   * The code read here must select the serializer that writeOrder used. Otherwise the body bytes
   * would be decoded as another order type, and every later read from the stream would be out of
   * step.
   */
  protected Order readOrder(OpReader io, int version) throws IoException {
    Order order;

    // A 0 written for a NoOrder and any code not listed below both go to the default branch.
    int type = io.readInt();

    // check for known types:
    switch (type) {

      // Each cast to Order relies on the serializer paired with the code returning that order
      // class, as writeOrder wrote it.
      case 100:
        order = (Order) EventRefOrder.serializer.read(io);
        break;

      case 200:
        order = (Order) ByteDataOrder.serializer.read(io);
        break;

      case 300:
        order = (Order) AttackOrder.serializer.read(io);
        break;

      case 301:
        order = (Order) BuildOrder.serializer.read(io);
        break;

      case 302:
        order = (Order) StaticTargetOrder.serializer.read(io);
        break;

      case 303:
        order = (Order) ResearchOrder.serializer.read(io);
        break;

      case 304:
        order = (Order) UpgradeOrder.serializer.read(io);
        break;

      case 305:
        order = (Order) ByteValueOrder.codec.read(io);
        break;

      case 306:
        order = (Order) RecruitOrder.serializer.read(io);
        break;

      case 307:
        order = (Order) SpyOrder.serializer.read(io);
        break;

      case 308:
        order = (Order) TradeOrder.serializer.read(io);
        break;

      case 309:
        order = (Order) DefendOrder.serializer.read(io);
        break;

      case 310:
        order = (Order) DiplomacyOrder2.serializer.read(io);
        break;

      case 311:
        order = (Order) AllianceOrder.serializer.read(io);
        break;

      case 401:
        order = (Order) PathOrder.CODEC.read(io);
        break;

      case 402:
        order = (Order) LabeledOrder.serializer.read(io);
        break;

      case 403:
        order = (Order) IndexedLabeledOrder.serializer.read(io);
        break;

      case 404:
        order = (Order) ActiveTargetOrder.serializer.read(io);
        break;

      case 405:
        order = (Order) UnitOnlyOrder.serializer.read(io);
        break;

      case 406:
        order = (Order) RecallOrder.CODEC.read(io);
        break;

      case 407:
        order = (Order) StaticTargetOrder3.serializer.read(io);
        break;

      case 408:
        order = (Order) SingleTargetOrder.CODEC.read(io);
        break;

      case 409:
        order = (Order) DoubleTargetOrder.serializer.read(io);
        break;

      case 410:
        order = (Order) TargetPairOrder.CODEC.read(io);
        break;

      case 411:
        order = (Order) DualTargetOrder.CODEC.read(io);
        break;

      case 412:
        order = (Order) PairOrder.serializer.read(io);
        break;

      case 413:
        order = (Order) TripleTargetOrder.serializer.read(io);
        break;

      case 414:
        order = (Order) ThreeRefOrder.codec.read(io);
        break;

      case 415:
        order = (Order) SingleTargetOrder2.serializer.read(io);
        break;

      case 416:
        order = (Order) UnitOrder.serializer.read(io);
        break;

      case 417:
        order = (Order) LevelOrder.serializer.read(io);
        break;

      case 418:
        order = (Order) PathMoveOrder.CODEC.read(io);
        break;

      case 419:
        order = (Order) NamedOrder.serializer.read(io);
        break;

      case 420:
        order = (Order) StanceOrder.serializer.read(io);
        break;

      case 500:
        order = (Order) DiplomaticMessageOrder.SERIALIZER4.read(io);
        break;

      case 501:
        order = (Order) DiplomacyOrder.codec.read(io);
        break;

      case 502:
        order = (Order) DiplomacyMessageOrder.codec.read(io);
        break;

      case 503:
        order = (Order) StaticRelationOrder.SERIALIZER3.read(io);
        break;

      case 504:
        order = (Order) ReadDispatchOrder.codec.read(io);
        break;

      case 505:
        order = (Order) DispatchOrder.codec.read(io);
        break;

      case 506:
        order = (Order) SelectOrder.codec.read(io);
        break;

      case 507:
        order = (Order) DeclareWarOrder.SERIALIZER6.read(io);
        break;

      case 508:
        order = (Order) CancelRelationOrder.SERIALIZER5.read(io);
        break;

      case 513:
        order = (Order) ObjectRefOrder.codec.read(io);
        break;

      case 514:
        order = (Order) RefFlagOrder.codec.read(io);
        break;

      // Unknown codes, including 0 from NoOrder, yield a NoOrder after a warning. Example: the
      // bytes int 0, long -1 come back as a NoOrder with id -1, whose isOrderable and isFinished
      // both return false and whose doStatic and doActive change nothing.
      default: {
        // The warning carries only the numeric code, so the log shows which type this build does
        // not list.
        Log.warn("Version not up-do-date; using dummy for " + type);
        order = NoOrder.create();
      }

    }

    // read id:
    order.id = io.readLong();
    // The id set just above comes from the stream and replaces whatever id the body's serializer
    // or NoOrder.create gave the order. Order.resolve then compares this saved id with the world
    // clock's turn.
    return order;
  }

  /**
   * This is the AbstractSerializer hook for reading, and version is handed on to readOrder.
   */
  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readOrder(in, version);
  }

  /**
   * data is cast to Order, so any other object fails with ClassCastException before anything is
   * written.
   */
  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeOrder(out, (Order) data);
  }

}
