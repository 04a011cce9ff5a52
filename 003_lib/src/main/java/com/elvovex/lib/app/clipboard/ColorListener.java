/*
 * Callback that receives a Gradient, with the same shape as ColorChangeListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Gradient;

public interface ColorListener {
	
	public void onChange(Gradient gradient);

}
