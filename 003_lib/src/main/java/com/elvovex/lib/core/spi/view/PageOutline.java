/*
 * A Layout with no added members; Pager.getOutline() returns this type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.layout2.Layout;

public interface PageOutline extends Layout {
	
}
