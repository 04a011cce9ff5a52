/*
 * Keeps one BallotRow child per Province2 in the world and shows only rows whose province has an
 * active unit and, when a player is known, is visible to that player's tracker. The constructor
 * sizes the layout from the province total and then calls refresh. refresh can be called again
 * when the province count changes: it first grows or shrinks the child list to match, then updates
 * each row, then applies the shared row ordering.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.styles.Visibility;

public class BallotList extends WeightedLinearLayout {
    /**
     * One comparator instance is shared by every BallotList, since it holds no state.
     */
    private static final ChildOrder ROW_ORDER =  new BallotRowComparator();

    private BallotListOwner owner;
    private GameSession game;

    public BallotList(GameSession game, BallotListOwner owner) {
        // The second argument is the world's Province2 total, which is the same count refresh
        // grows the child list to.
        super(Orientation.VERTICAL, ((World)game.getWorld()).getProvince2Total());
        this.game = game;
        this.owner = owner;
        
        refresh();
    }
    
    public void refresh() {
        // add pending ballots (if not already added)
        while (getChildCount() < ((World)game.getWorld()).getProvince2Total()) {
            // add new ballot row
            addChild(new BallotRow(game, owner));
        }
        // remove remaining/unused ballots
        while (getChildCount() > ((World)game.getWorld()).getProvince2Total()) {
            // Rows are removed from the end, so child i keeps lining up with getProvince2(i) in
            // the loop below.
            removeChildAt(getChildCount()-1);
        }
        
        // set ballots
        VisibilityTracker visibilityTracker = (game.getData() != null ? ((Player) game.getData()).getMissions() : null);
        for (int i=0; i<((World)game.getWorld()).getProvince2Total(); i++) {
            BallotRow row = (BallotRow) getChild(i);
            Province2 pendingBallot = ((World)game.getWorld()).getProvince2(i);
            // Rows that fail either test are set to INVISIBLE_GONE but keep their old ballot,
            // because setBallot is not called for them.
            if (pendingBallot.hasActiveUnit() && ((visibilityTracker == null) || visibilityTracker.anyRecipient(pendingBallot))) {
                row.setBallot(pendingBallot);
                row.setVisibility(Visibility.VISIBLE);
            } else {
                row.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
        
        // sort ballot rows
        setChildOrder(ROW_ORDER);
    }
}
