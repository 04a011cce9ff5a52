/*
 * Callback interface that takes the Gradient of a color change.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Gradient;

public interface ColorChangeListener {
	
	public void onChange(Gradient gradient);

}
