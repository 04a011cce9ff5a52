/*
 * Listener type that SettlementList receives and passes to every row, where it serves as a
 * SettlementRowModel.
 */
package com.brineno.app.ui.diplomacy;

public interface SettlementSortModel extends SettlementRowModel {

}
