/*
 * Counter field using the default integer format, with all three numeric constructor arguments
 * passed as zero.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.control.CounterField;
import com.elvovex.lib.core.text.format.Formats;
import com.elvovex.lib.core.text.format.IntegerFormat;

/** Counter item with the default format. */
public class DefaultCounter extends CounterField {
	
	public DefaultCounter() {
		super(Formats.create(IntegerFormat.DEFAULT), 0L, 0L, 0L);
	}

}
