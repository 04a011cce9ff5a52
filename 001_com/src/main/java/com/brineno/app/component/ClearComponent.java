package com.brineno.app.component;

import com.brineno.app.state.SnapshotData;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * All clearing logic goes through the owner's generator; this component itself holds no state.
 */
public final class ClearComponent extends Component {

  public final static ObjectSerializer serializer = new ClearComponentSerializer(); 

  ClearComponent() {}
  
  /**
   * Use this method to create a new instance.
   */
  public static ClearComponent create(SnapshotData data) {
    return new ClearComponent();
  }
  
  /* dynamic logic */

  /**
   * Tells if the piece may be cleared.
   */
  public boolean isClearable() {
    // A piece can be cleared only when generator is enabled and, if the owner has hosting, only
    // while that log is empty.
    if (owner.generator.isEnabled()) {
      if (owner.hasHosting) {
        if (owner.hosting.size() > 0) {
          return false;
        }
        return true;
      }
      else {
        return true;
      }
    }
    return false;
  }
  
  public void clear(Player player,int count) {
    /* apply owner's refund */
    owner.generator.addRefund(player,count);
  }

  /**
   * Tells if a refund is possible.
   */
  public boolean canClear(Player player,int count) {
    return owner.generator.canRefund(player,count);
  }
  
  public boolean isAllowed(Record raw2) {
    return owner.generator.hasRefund(raw2);
  }
  
  public int getRefundFor(Record raw2,int count) {
    return owner.generator.getRefundFor(raw2,count);
  }
  
  public int getOutcomeCount(int caravanBonus) {
    int count = owner.generator.getCount();
    if (count > 0) {
      if (owner.hasArmy) {
        if (caravanBonus == 1) {
          // The count is scaled by the stance's current/maximum strength ratio, then floored at 1 so a
          // positive count never drops to zero. For example, 5*1/3 gives 1 and 5*0/3 gives 0,
          // which becomes 1.
          count = count*owner.stance.getStrength()/owner.stance.getMaxStrength();
          if (count == 0) count = 1;
        }
        else {
          // With stance present, any caravan bonus other than 1 is refused.
          throw new RuntimeBootException("CompGen: clear outcome count has to be 1.");
        }
      }
      else if (owner.hasBattle) {
        count *= caravanBonus;
      }
    }
    return count;
  }
  
  public int getLevel() {
    return owner.generator.getLevel();
  }

  /**
   * Action points to clear the piece: the build points of its type (as building it costs).
   */
  public int getCost() {
    return owner.generator.getBuildPoints();
  }
  
}
