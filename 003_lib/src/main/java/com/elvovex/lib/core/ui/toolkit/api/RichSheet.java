/*
 * Adds no members to RichModel and is distinct only as a named type.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface RichSheet extends RichModel {
	
}
