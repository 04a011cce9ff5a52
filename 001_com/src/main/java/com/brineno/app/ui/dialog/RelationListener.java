/*
 * Adds to PanelListener an endRelation callback that takes the player whose relation should end.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;

public interface RelationListener extends PanelListener {

    void endRelation(Player player);

}
