/*
 * A RichModel with four int getters for top, left, bottom and right; it has the same getters as
 * Margins but is unrelated to it, and Region extends it.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface Bounds extends RichModel {
	
	int getTop();
	
	int getLeft();
	
	int getBottom();
	
	int getRight();
	
}
