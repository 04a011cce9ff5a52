package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;

/**
 * Base of Oriented, Directed, Orientable and Wrappable; declares nothing itself. It is a
 * WeightedSpec, so these list views can drive a WeightedLinearLayout.
 */
public interface CompositeGroup extends CompositeEntry, WeightedSpec {
	
}
