/*
 * Marker listener type handed to each SettlementRow; it adds nothing to ItemSelectionListener.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.ItemSelectionListener;

public interface SettlementRowModel extends ItemSelectionListener {

}
