/*
 * Abstract side-panel view resolved under FACTORY, whose default factory builds a
 * ChessSettingsPanel. Subclasses take the move record, report the piece type and tell whether they
 * are finished.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

public abstract class ChessViewBase extends ViewHost {
    public static final ViewKey FACTORY =
            new ChessViewFactory();

    protected ChessViewBase(ViewCache container) {
        super(container);
    }

    public abstract void setGame(MoveRecord sesh);
    public abstract PieceType getState();

    public abstract boolean isFinished();
}
