/*
 * Marker interface: a DiplomacyRow owner is just an ItemSelectionListener.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.ItemSelectionListener;

public interface DiplomacyRowOwner extends ItemSelectionListener
{

}
