package com.brineno.app.ui.dialog;

/**
 * The abort finished callback.
 */
public interface AbortListener extends PanelListener {

}
