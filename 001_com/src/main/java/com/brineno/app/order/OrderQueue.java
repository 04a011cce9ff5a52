package com.brineno.app.order;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;

/**
 * A queue of orders for one player (or for no player).
 * 
 */
public final class OrderQueue {

  /**
   * The serializer for order queues.
   */
  public static final AbstractSerializer SERIALIZER = new OrderQueueSerializer();

  /**
   * Key of the owning player; null means the queue belongs to no player.
   */
  ByteValue key;

  ObjectList orders;

  /**
   * So that the serializer can create an empty instance.
   */
  OrderQueue() {
  }

  /**
   * Creates an empty or null order queue (entity with null key) ready to accept orders.
   */
  public OrderQueue(Player player) {
    // A null player gives a queue with a null key, which matches only a null player.
    this.key = (player != null ? player.getKey() : null);

    // create vector:
    this.orders = new ObjectList(64);
  }

  /**
   * Tells whether this queue has the same key as another orderqueue.
   */
  public boolean hasSameKey(OrderQueue queue) {
    // Two null keys count as the same key.
    if (key == null) {
      return queue.key == null;
    }
    else {
      return key.equals(queue.key);
    }
  }

  /**
   * Tells whether this queue can be applied to a player.
   */
  public boolean matchesPlayer(Player player) {
    if (key == null) {
      return (player == null);
    }
    else {
      if (player == null) {
        return false;
      }
      return key.equals(player.getKey());
    }
  }

  /**
   * Finds the targeted player on the given world. Result can be null.
   */
  public Player findEntity(World world) {
    if (key == null) {
      return null;
    } else {
      return world.getPlayerByKey(key);
    }
  }

  /**
   * Returns the most recently added order, or null if the queue is empty.
   */
  public Order peek() {
    if (orders.size() > 0) {
      return (Order) orders.get(orders.size() - 1);
    } else {
      return null;
    }
  }

  public boolean hasOrders() {
    return orders.size() >= 1;
  }

  public Order getOrder(int index) {
    return (Order) orders.get(index);
  }

  public int size() {
    return orders.size();
  }

  /**
   * Adds the order to the end.
   */
  public void add(Order order) {
    orders.add(order);
  }

  /**
   * Removes the last order in the queue.
   */
  public void pop() {
    // Assumes the queue is not empty; popping an empty queue asks for index -1.
    orders.removeAt(orders.size() - 1);
  }

  /**
   * Clears the order queue.
   */
  public void clear() {
    orders.clear();
  }

}
