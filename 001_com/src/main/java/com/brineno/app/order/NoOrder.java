package com.brineno.app.order;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;

/**
 * An order that does absolutely nothing - no map or map state changes.
 * 
 */
public final class NoOrder extends Order {

  private NoOrder(long id) {
    super(id);
  }

  /**
   * Creates a new NoOrder.
   * 
   * @return a new order with id -1.
   */
  public static NoOrder create() {
    // The id -1 is replaced by the stream's id when the dummy is read back.
    return new NoOrder(-1);
  }

  @Override
  protected int getType() {
    // Type 0 has no case in OrderSerializer, so it is written without a body and read back as a
    // dummy.
    return 0;
  }

  @Override
  protected void doStatic(World world) {
    // do nothing
  }

  @Override
  protected void doActive(World world) {
    // do nothing
  }

  @Override
  public boolean isOrderable(World world, OrderType orderType) {
    // A NoOrder is never orderable and never finished.
    return false;
  }

  @Override
  public boolean isFinished(World world) {
    return false;
  }

  @Override
  protected Message createResult(Player player, World world, Searcher searcher) {
    return null;
  }

}
