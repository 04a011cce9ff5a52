package com.brineno.app.city.ui;

/** Callback to listen for user select events. */
public interface PieceListener extends PieceActionListener {
}
