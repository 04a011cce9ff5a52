package com.brineno.app.ui.dialog;

/**
 * The research finished callback.
 */
public interface ResearchListener extends PanelListener {

}
