/*
 * Joins panel and card-selection callbacks so a single handler serves the dialog and its cards.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.CardSelectionListener;

public interface ProvinceInfoListener extends PanelListener, CardSelectionListener {
	
}
