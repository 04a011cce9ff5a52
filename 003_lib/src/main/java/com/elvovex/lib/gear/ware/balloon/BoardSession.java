/*
 * Selection tool that stores the current board and shows a SelectionHandler, built with this
 * session as its owner, as its view.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class BoardSession extends SelectionTool {

    /**
     * Built once in the constructor, so every getView call returns the same component.
     */
    private final AbstractController controller;

    /**
     * Set only by setDocument; it stays null until then.
     */
    DrawController board;

    // temporary data
    boolean pendingStart = false;

    /**
     * These drag fields are package-private and start at zero, null or false; no code in this file
     * reads them.
     */
    int grabX = 0;
    int grabY = 0;

    int sourceX = 0;
    int sourceY = 0;
    int sourceWidth = 0;
    int sourceHeight = 0;

    Placement selectedPiece = null;
    CompassDirection dragDirection = null;

    Updatable selectionOverlay = null;

    public BoardSession() {
        this(Environment.DEFAULT);
    }

    public BoardSession(ViewCache cache) {
        super(cache);
        controller = new SelectionHandler(this);
    }

    @Override public Component getView() {
        return controller;
    }

    @Override public void setDocument(DrawController board) {
        this.board = board;
    }
}
