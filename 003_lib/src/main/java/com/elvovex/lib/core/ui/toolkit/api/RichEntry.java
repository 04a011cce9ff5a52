/*
 * A RichModel subtype with no members of its own, distinct from the other Rich types by name only.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface RichEntry extends RichModel {
	
}
