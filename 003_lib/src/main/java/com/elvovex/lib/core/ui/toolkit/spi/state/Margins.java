/*
 * A RichModel with int getters for top, left, bottom and right; Border and Padding extend it.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface Margins extends RichModel {
	
	int getTop();
	
	int getLeft();
	
	int getBottom();
	
	int getRight();
	
}
