/*
 * A Selection with no added members, the same contract as Range under another type.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

public interface Block extends Selection {
	
}
