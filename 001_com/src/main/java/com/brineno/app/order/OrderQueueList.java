package com.brineno.app.order;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * A list of order queues, at most one per player.
 * 
 */
public final class OrderQueueList {

  /**
   * The serializer for order queue lists.
   */
  public static final AbstractSerializer SERIALIZER = new OrderQueueListSerializer();

  /**
   * Holds at most one queue per key, as long as queues are added only through setQueue.
   */
  ObjectList queues;

  /**
   * So that the serializer can create an empty instance.
   */
  OrderQueueList() {
  }

  /**
   * Creates an empty order queue list ready to accept multiple order queues.
   */
  public OrderQueueList(int max) {
    // create vector:
    this.queues = new ObjectList(max);
  }

  /**
   * Tells whether there' an order queue for the particular player.
   */
  public boolean hasQueueFor(Player player) {
    for (int i = 0; i < queues.size(); i++) {
      if (((OrderQueue) queues.get(i)).matchesPlayer(player)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the order queue for the particular player.
   */
  public OrderQueue getQueueFor(Player player) {
    for (int i = 0; i < queues.size(); i++) {
      if (((OrderQueue) queues.get(i)).matchesPlayer(player)) {
        // Returns the first match; with unique keys that is the only one.
        return (OrderQueue) queues.get(i);
      }
    }
    return null;
  }

  /**
   * Removes the order queue for the particular player.
   */
  public void removeQueueFor(Player player) {
    OrderQueue queue = getQueueFor(player);
    if (queue != null)
      queues.remove(queue);
  }

  public OrderQueue getQueue(int index) {
    return (OrderQueue) queues.get(index);
  }

  public int size() {
    return queues.size();
  }

  /**
   * Adds the new order queue to the end and removes all other order queues that
   * match.
   */
  public void setQueue(OrderQueue queue) {
    // remove any old queue that might apply:
    for (int i = 0; i < queues.size(); ) {
      if (((OrderQueue) queues.get(i)).hasSameKey(queue)) {
        queues.removeAt(i);
      } else {
        i++;
      }
    }
    queues.add(queue);
  }

  /**
   * Clears the list of order queues.
   */
  public void clear() {
    queues.clear();
  }

}
