/*
 * Orders PlayState entries by descending total time; on a tie, by ascending end time, with entries
 * that have no end time placed before those that have one.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.PlayState;

import java.util.Comparator;

class RankingComparator
  implements Comparator
{

  
  public int compareRankings(PlayState left, PlayState right)
  {
    // first compare total time
    if (left.getTotalTime() > right.getTotalTime()) {
      // left wins
      return -1;
    } else if (left.getTotalTime() < right.getTotalTime()) {
      // right wins
      return +1;
    } else {
      if (left.getEndTime() != null && right.getEndTime() != null) {
        // compare end time: the first one wins
        if (left.getEndTime() < right.getEndTime()) {
          return -1;
        } else if (left.getEndTime() > right.getEndTime()) {
          return +1;
        } else {
          return 0;
        }
      } else if (left.getEndTime() == null && right.getEndTime() == null) {
        return 0;
      } else {
        // Example with equal totals: left end null and right end 5 returns -1, so left sorts
        // first.
        return (left.getEndTime() != null ? +1 : -1);
      }
    }
  }

  
  @Override
  public int compare(Object left, Object right)
  {
    return compareRankings((PlayState)left, (PlayState)right);
  }
  
  
}
