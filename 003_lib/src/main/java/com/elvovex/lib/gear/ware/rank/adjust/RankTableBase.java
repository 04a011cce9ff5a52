package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * An abstract base class for the design of displaying detailed rank information. 
 */
public abstract class RankTableBase extends ViewHost {

  /**
   * The key for the table's view factory.
   */
  public static final ViewKey KIND = new EloTableKind();
  
  protected RankTableBase(ViewCache cache) {
    super(cache);
  }
  
  /**
   * Set the listener that receives notification when the displayed entries change.
   * @param listener -- The listener to set.
   */
  public abstract void setListener(RankTableObserver listener);
  
  /**
   * Return the player associated with the given index.
   * @param index -- The index to inspect.
   * @return The player's id.
   */
  public abstract UserId getPlayer(int index);
  
  /**
   * Returns the number of entries contained in this table.
   * @return The number of entries.
   */
  public abstract int getCount();

  /**
   * Add the given user, if necessary, and update the entry for them displayed in this table.
   * @param user -- The player's record.
   * @param style -- The player's styles.
   * @param club -- The player's team.
   * @param rank -- The player's current skill settings.
   * @param position -- The position of the player in this table.
   * @param probability -- The player's probability to win.
   * @param viewable -- Whether the player's rank may be viewed.
   * @param adminable -- Whether the admin may manage the player.
   * @param rankable -- Whether the user may manage the player.
   */
  public abstract void update(Account user, Permissions style, Account club, RankStanding rank, double position, double probability, boolean viewable, boolean adminable, boolean rankable);
  
  /**
   * Remove the player from this table.
   * @param user -- The player's id.
   */
  public abstract void remove(UserId user);
  
  /**
   * Set the style (theme) of this component, which is
   * used when player details are loaded by this table.
   * @param style -- The styles players will look like.
   */
  public abstract void setStyle(UserManager style);
}
