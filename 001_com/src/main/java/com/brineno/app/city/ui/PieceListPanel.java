/*
 * Keeps a vertical list of PieceInfoPanel rows, one for each world piece the current player can
 * see that passes the panel's PieceFilter. rebuild scans every piece id, fills existing rows first
 * and adds rows only when it runs out, hides the leftovers, then applies the sort. Rows get a
 * PieceSelectionForwarder instead of the caller's listener, so each row action also marks the
 * selection in this list through updateItems. refresh runs rebuild and then marks the given
 * selection.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class PieceListPanel extends WeightedLinearLayout {

    /**
     * The index order is the public numbering used by getComparator: 0 population, 1 population
     * with effect, 2 happiness, 3 happiness with effect.
     */
    public final ChildOrder[] comparators;

    private ChildOrder sorter;
    private PieceFilter filter;
    private PieceListener listener;
    /**
     * Package-private so that the comparators can reach the world through owner.game.
     */
    GameSession game;

    public PieceListPanel(PieceListener listener, GameSession game, PieceFilter filter) {
        super(Orientation.VERTICAL, 256);
        this.comparators = new ChildOrder[] {
            new PopulationComparator(this),
            new PopulationFestivalComparator(this),
            new HappinessComparator(this),
            new HappinessFestivalComparator(this)
        };
        this.listener = new PieceSelectionForwarder(this, listener);
        this.game = game;
        this.filter = filter;
        // The default sorter has to be set before rebuild, because rebuild ends by calling resort.
        this.sorter = comparators[0];
        rebuild();
    }

    private void clearItems() {
        // clear any previous selection
        updateItems((Snapshot) null);
    }

    /**
     * A null selection passes null to every row, which clears any marking.
     */
    void updateItems(Snapshot selection) {
        for (int i = 0; i < getChildCount(); ++i) {
            ((PieceInfoPanel) getChild(i)).updateAction(selection);
        }
    }

    /**
     * Rows are never removed, only reused or hidden. Example: with 5 rows and 3 matching pieces,
     * rows 0 to 2 get the pieces and rows 3 and 4 get null and INVISIBLE_GONE.
     */
    private void rebuild() {
        // clear list
        this.clearItems();

        // add list items and update
        int count = 0;
        World world = (World) game.getWorld();
        Player viewer = (Player) game.getData();
        // Piece ids run from 0 to getPieceListTotal() - 1, and each id is looked up as a piece.
        for (int id = 0; id < world.getPieceListTotal(); ++id) {
            Snapshot piece = world.getPieceSnapshot(id);

            // only for viewable pieces
            if ((piece.hasOwnership && piece.ownership.isOwnedBy(viewer)) || (!piece.hasOwnership && piece.map.getLocation().isOwner(viewer))) {
                // Pieces with ownership are checked through it, the others through
                // their map region.
                boolean select = false;
                // PIECE_MOV takes pieces that have movement and an army but no output. PIECE_CIV
                // and PIECE_OUT each test a single flag.
                switch (filter) {
                    case PIECE_MOV:
                        select = piece.hasMovement && piece.hasArmy && !piece.hasOutput;
                        break;
                    case PIECE_CIV:
                        select = piece.hasCivilization;
                        break;
                    case PIECE_OUT:
                        select = piece.hasOutput;
                        break;
                    default:
                        // Every current constant has a case, so this is reached only for a
                        // constant added later without a case here.
                        throw new RuntimeBootException("Type not implemented: " + filter);
                }

                // add (but reuse previous panels if available)
                if (select) {
                    // count never exceeds the child count, so at most one row is added per match.
                    if (count >= this.getChildCount()) {
                        this.addChild(new PieceInfoPanel(listener, game, filter));
                    }

                    PieceInfoPanel detail = (PieceInfoPanel) getChild(count);
                    detail.setPiece(piece);
                    detail.setVisibility(Visibility.VISIBLE);

                    ++count;
                }
            }
        }

        // hide remaining panels
        for (int i = count; i < this.getChildCount(); ++i) {
            PieceInfoPanel detail = (PieceInfoPanel) getChild(i);
            detail.setPiece(null);
            detail.setVisibility(Visibility.INVISIBLE_GONE);
        }

        // Sorting is applied only for PIECE_CIV. The other filters never call setChildOrder here.
        this.resort();
    }

    /** Re-sorts the list according to the most recent sorting order. */
    public void resort() {
        if (filter == PieceFilter.PIECE_CIV) {
            this.setChildOrder(sorter);
        }
    }

    /**
     * There is no bounds check: any type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public ChildOrder getComparator(int type) {
        return comparators[type];
    }

    public int getComparatorCount() {
        return comparators.length;
    }

    /**
     * Only stores the order. It takes effect at the next resort, refresh or rebuild.
     */
    public void setSorter(ChildOrder sorter) {
        this.sorter = sorter;
    }

    public void refresh(Snapshot selection) {
        // create and populate list
        this.rebuild();

        // mark the selection
        this.updateItems(selection);
    }
}
