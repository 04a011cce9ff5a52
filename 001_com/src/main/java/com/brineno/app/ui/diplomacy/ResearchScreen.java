package com.brineno.app.ui.diplomacy;

/**
 * Marker type for research screens; it adds no members beyond Screen.
 */
public interface ResearchScreen extends Screen {

}
