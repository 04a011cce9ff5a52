/*
 * Keeps one detail row per player in a vertical strip and re-sorts the rows by EloOrdering after
 * every update. Rows removed from the strip go into a pool and are reused before new ones are
 * built. Newly built rows get the current style and a listener that forwards their add and remove
 * events to the table's observer.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class EloTable extends RankTableBase {

  /**
   * Shared by all tables; it sorts rows by ascending rating and places any child that is not a row
   * first.
   */
  private static final ChildOrder ORDERING = new EloOrdering();
  
  private WeightedLinearLayout entries = UiFactory.newVerticalStripSized(64);
  /**
   * Pool of removed rows, reused last-in first-out by update.
   */
  private ObjectList spareRows = new ObjectList(32);

  RankTableObserver listener;
  
  private UserManager style;
  
  public EloTable() {
    this(Environment.DEFAULT);
  }
  
  public EloTable(ViewCache cache) {
    super(cache);
  }
  
  @Override
  public Component getView() {
    return entries;
  }

  @Override
  public void setListener(RankTableObserver listener) {
    this.listener = listener;
  }

  /**
   * Indexes follow the current sorted child order, so a player's index can change after any
   * update.
   */
  @Override
  public UserId getPlayer(int index) {
    return ((RankDetailPanel) entries.getChild(index)).getPlayer();
  }

  @Override
  public int getCount() {
    return entries.getChildCount();
  }

  @Override
  public void update(Account user, Permissions style, Account club, RankStanding rank, double position, double probability, boolean viewable, boolean adminable, boolean rankable) {
    // find existing entry
    RankDetailPanel row = null;
    for (int i = 0; i < entries.getChildCount(); i++) {
      RankDetailPanel entry = (RankDetailPanel) entries.getChild(i);
      // Linear search that matches on the account's user id; the cast assumes every child of
      // entries is a detail row.
      if (entry.getPlayer().equals(user.getUser())) {
        row = entry;
        break;
      }
    }
    
    if (row == null) {
      // recycle or create new
      if (spareRows.size() > 0) {
        row = (RankDetailPanel) spareRows.get(spareRows.size() - 1);
        spareRows.remove(spareRows.size() - 1);
      } else {
        // A new row needs its style context and listener set here, because a recycled row keeps
        // the ones it already had.
        row = new RankDetailPanel((RankDetailBase) resolve(RankDetailBase.FACTORY));
        row.setContext(this.style);
        row.setListener(new EloTableListener(this));
      }
      entries.addChild(row);
    }
    
    // update info
    row.update(user, style, club, rank, position, probability, viewable, adminable, rankable);

    // reorder rows
    entries.setChildOrder(ORDERING);
  }

  @Override
  public void remove(UserId user) {
    // find existing entry
    for (int i = 0; i < entries.getChildCount(); i++) {
      RankDetailPanel row = (RankDetailPanel) entries.getChild(i);
      // Only the first matching row is removed; an unknown user leaves the table unchanged.
      if (row.getPlayer().equals(user)) {
        // recycle row
        spareRows.add(row);
        entries.removeChildAt(i);
        break;
      }
    }
  }

  /**
   * The style is stored for rows created later and is also pushed to every row currently shown.
   */
  public void setStyle(UserManager style) {
    this.style = style;
    for (int i = 0; i < entries.getChildCount(); i++) {
      RankDetailPanel entry = (RankDetailPanel) entries.getChild(i);
      entry.setContext(style);
    }
  }
}
