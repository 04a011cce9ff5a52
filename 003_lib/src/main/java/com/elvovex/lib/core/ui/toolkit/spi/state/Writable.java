/*
 * An ExtendedModel that accepts text through write(CharSequence); StateNotifier extends it.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface Writable extends ExtendedModel {
	
	void write(CharSequence sequence);

}
