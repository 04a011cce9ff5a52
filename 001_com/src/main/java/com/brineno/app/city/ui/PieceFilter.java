package com.brineno.app.city.ui;

/** The list of filtering to use (which panel we're used for essentially). */
public enum PieceFilter {

    /**
     * The switch in PieceListPanel.rebuild handles all three of these values.
     */
    PIECE_CIV, PIECE_MOV, PIECE_OUT;

    private static final PieceFilter[] allValues = PieceFilter.values();

}
