package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Wraps a RankTableBase and records which users were passed to update, so callers can ask
 * isPending without querying the table.
 */
public class RankModel extends DelegatingView {

  RankEntryListener listener;

  /**
   * Holds user keys from update until remove drops them; the 64 is only an initial capacity.
   */
  private final OrderedObjectSet pending = new OrderedObjectSet(64);
  
  public RankModel() {
    // Resolves the table through the default cache, so the concrete table class is whatever is
    // registered under RankTableBase.KIND.
    this((RankTableBase) com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(RankTableBase.KIND));
  }
  
  public RankModel(RankTableBase table) {
    super(table);
    
    // listen to rank view
    table.setListener(new RankModelListener(this));
  }
  
  public RankTableBase getTable() {
    return (RankTableBase) super.getContext();
  }

  /**
   * Returns this so the call can be chained after construction; passing null silences
   * notifications.
   */
  public RankModel setListener(RankEntryListener listener) {
    this.listener = listener;
    return this;
  }

  public boolean isPending(UserId user) {
    return pending.contains(user);
  }
  
  public UserId getEntry(int index) {
    return getTable().getPlayer(index);
  }

  public int getCount() {
    return getTable().getCount();
  }

  /**
   * Add or update the given rank standing, for the given user. 
   * @param rank -- The user's standing.
   */
  public void update(Account user, Permissions style, Account club, RankStanding rank, double position, double probability, boolean viewable, boolean adminable, boolean rankable) {
    getTable().update(user, style, club, rank, position, probability, viewable, adminable, rankable);
    // The key is taken from the record after the table update, so the pending set uses the same id
    // the table rows compare against.
    pending.add(user.getUser());
  }
  
  /**
   * Remove the given user.
   * @param user -- The user to remove.
   */
  public void remove(UserId user) {
    getTable().remove(user);
    pending.remove(user);
  }

  /**
   * Set the style (theme) of this component, which is
   * used when player details are loaded by this table.
   * @param style -- The styles players will look like.
   */
  public void setStyle(UserManager style) {
    getTable().setStyle(style);
  }
  
  /**
   * Exposes the wrapped table as the context, so the host sees the table rather than this wrapper.
   */
  @Override
  public ViewHost getContext() {
    return getTable();
  }
}
