package com.brineno.app.ui.diplomacy;

/**
 * Marker type for research screens; it adds no members beyond DiplomacyRowOwner.
 */
public interface ResearchScreen extends DiplomacyRowOwner {

}
