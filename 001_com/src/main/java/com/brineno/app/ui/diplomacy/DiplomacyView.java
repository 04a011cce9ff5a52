/*
 * An empty interface that only extends CardSelectionListener, adding no members of its own.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.CardSelectionListener;

public interface DiplomacyView extends CardSelectionListener {

}
