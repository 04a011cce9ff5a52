package com.brineno.app.ui.dialog;

/**
 * Marker type that adds no members to PanelListener.
 */
public interface FestivalEffect extends PanelListener {

}
