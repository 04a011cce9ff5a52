/*
 * Orders snapshots by the loyalty of their province, for use as a raw Comparator: compare casts
 * both arguments to Snapshot and passes them to compareRanks, which splits on the threshold 50 and
 * falls back to key order when loyalties are equal.
 */
package com.brineno.app.ai.planner;

import com.brineno.app.state.Snapshot;

import java.util.Comparator;

// Scores below 50 come first; within each group higher scores come first, ties ordered by key.
final class RankComparator implements Comparator
{
    public int compareRanks(Snapshot one, Snapshot two)
    {
        int s1 = one.province.getLoyalty();
        int s2 = two.province.getLoyalty();
        // Loyalty of exactly 50 belongs to the upper group, so with 49 and 50 the snapshot at 49
        // sorts first.
        int tie = 50;
        if (s1 < tie && s2 < tie)
        {
            if (s1 > s2)
            {
                return -1;
            }
            else if (s1 < s2)
            {
                return 1;
            }
            else
            {
                return one.getKey().compareTo(two.getKey());
            }
        }
        else if (s1 < tie)
        {
            return -1;
        }
        else if (s2 < tie)
        {
            return 1;
        }
        else if (s1 > s2)
        {
            return -1;
        }
        else if (s1 < s2)
        {
            return 1;
        }
        else
        {
            return one.getKey().compareTo(two.getKey());
        }
    }

    @Override
    public int compare(Object one, Object two)
    {
        return compareRanks((Snapshot) one, (Snapshot) two);
    }
}
