/*
 * Keeps a vertical list with exactly one SettlementRow per world player and shows only the alive
 * players the current player can see. rebuildRows() resizes the child list, assigns each visible
 * row its player, hides the rest, and then orders the rows by score.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class SettlementList extends WeightedLinearLayout {
    /**
     * The comparator is stateless, so a single static instance serves every list.
     */
    private static final ChildOrder byScore = new SettlementScoreComparator();

    private GameSession nation;
    private SettlementSortModel sortSource;

    public SettlementList(GameSession nation, SettlementSortModel sortSource) {
        // constraints
        super(Orientation.VERTICAL, ((World) nation.getWorld()).count());

        // initialize
        this.nation = nation;
        this.sortSource = sortSource;

        // init and refresh
        rebuildRows();
    }

    public void rebuildRows() {
        // setup for count
        while (getChildCount() < ((World) nation.getWorld()).count()) {
            addChild(new SettlementRow(nation, sortSource));
        }
        while (getChildCount() > ((World) nation.getWorld()).count()) {
            removeChildAt(getChildCount() - 1);
        }

        // set player
        VisibilityTracker tracker = nation.getData()!=null ? ((Player)nation.getData()).getMissions() : null;
        // Row i always maps to the world player at index i, so rows line up with player indexes
        // before sorting.
        for (int i=0; i< ((World) nation.getWorld()).count(); i++) {
            SettlementRow t = (SettlementRow) getChild(i);
            Player settlement = ((World) nation.getWorld()).getPlayerAt(i);
            // With no current player the tracker is null and every alive player is shown;
            // otherwise a player must also be a recipient of the player's missions.
            if ( (settlement.isAlive()) && (tracker==null || tracker.hasRecipient(settlement)) ) {
                t.setSettlement(settlement);
                t.setVisibility(Visibility.VISIBLE);
            } else {
                // hide; no visibility
                t.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }

        // Sorting runs after every row's score is set, so the order reflects the refreshed data.
        setChildOrder(byScore);
    }

}
