/*
 * A Frame with no added members; Navigator.getHome() returns this type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.layout2.Frame;

public interface Home extends Frame {
	
}
