/*
 * Applies the sort option chosen in the Provinces tab's dropdown. The dropdown index maps straight
 * to the list's comparator index because NationScreen adds the options in comparator order, and
 * the list is then re-sorted.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.NumberLabel;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SettlementSortListener implements SelectionListener {
	private final NationScreen screen;
	private final NumberLabel table;

	SettlementSortListener(NationScreen nationPane, NumberLabel table) {
		screen = nationPane;
		this.table = table;
	}

				@Override
				public void onSelect() {
					if (screen.settlementList != null) {
						screen.settlementList.setSorter(screen.settlementList.getComparator(table.getSelectedIndex()));
						screen.settlementList.resort();
					}
				}
			}
