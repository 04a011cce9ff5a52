/*
 * Writer exposing a Dimension2 through getFontFile, declared the same way as Dataset.
 */
package com.elvovex.lib.ui.app.service.data;

import com.elvovex.lib.ui.app.service.base.Writer;
import com.elvovex.lib.gear.ware.tutorial.Dimension2;

public abstract interface Holder extends Writer {

	public abstract Dimension2 getFontFile();
}
