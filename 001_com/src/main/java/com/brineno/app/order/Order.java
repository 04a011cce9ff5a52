package com.brineno.app.order;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * An order that can be executed on a world.
 * 
 */
public abstract class Order {

  /**
   * Shared codec for every order; writes the type code first, then the body, then the id.
   */
  public static final AbstractSerializer SERIALIZER = new OrderSerializer();

  /** The id of the order. */
  long id;

  /**
   * Creates a new order.
   * 
   * @param id the order id.
   */
  protected Order(long id) {
    this.id = id;
  }

  /**
   * @return the type of the order.
   */
  protected abstract int getType();

  /**
   * @return the id of the order.
   */
  public final long getId() {
    return id;
  }

  /**
   * Executes the order (its static and active changes) on the world.
   * 
   * @param world the world on which the order is executed.
   */
  public final void execute(World world) {
    // Static changes run before active ones, so the active part sees the permanent state already
    // applied.
    this.applyStatic(world);
    this.applyActive(world);
  }

  /**
   * Executes any permanent (static) changes. Any actual changes to the map
   * might happen later.
   * 
   * @param world the world on which the order is executed.
   */
  public final void applyStatic(World world) {
    doStatic(world);
  }

  /**
   * Executes any dynamic changes that change anything on the map right now.
   * 
   * @param world the world on which the order is executed.
   */
  public final void applyActive(World world) {
    doActive(world);
    // The players' views of the map are rebuilt only after active changes; static changes alone
    // never trigger this update.
    world.updateUnitStates();
  }

  /**
   * Executes any permanent (static) changes. Any actual changes to the map
   * might happen later.
   * 
   * @param world the world on which the order is executed.
   */
  protected abstract void doStatic(World world);

  /**
   * Executes any dynamic changes that change anything on the map right now.
   * 
   * @param world the world on which the order is executed.
   */
  protected abstract void doActive(World world);

  /**
   * Tests if the order can be performed (executed) within the parameters
   * provided. The flag indicates whether to test a static order or a active
   * order.
   * 
   * @param world the world on which the order would be executed.
   * @param orderType the type of order to test.
   * @return true if the order can be performed (executed) within the parameters
   *         provided; false otherwise.
   */
  public abstract boolean isOrderable(World world, OrderType orderType);

  /**
   * @param world the world on which the order is executed.
   * @return true if the order is finished; false otherwise.
   */
  public abstract boolean isFinished(World world);

  /**
   * Returns the result as message, or null if the order id does not match the
   * world's current order id.
   * 
   * @param player the player.
   * @param world the world.
   * @param searcher the searcher.
   * @return the result as message.
   */
  public final Message resolve(Player player, World world, Searcher searcher) {
    // Only the order whose id equals the world's current order id yields a result; any other id,
    // including the -1 of a NoOrder, gives null.
    if (id != world.getClock().getTurn()) {
      return null;
    }
    else {
      return createResult(player, world, searcher);
    }
  }

  /**
   * Called only when the id check in resolve passes; may return null.
   */
  protected abstract Message createResult(Player player, World world, Searcher searcher);

}
