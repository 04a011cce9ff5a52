/*
 * A Writable with no added members, so write(CharSequence) is inherited unchanged.
 */
package com.elvovex.lib.core.ui.toolkit.spi;

import com.elvovex.lib.core.ui.toolkit.spi.state.Writable;

public interface StateNotifier extends Writable {
	
}
