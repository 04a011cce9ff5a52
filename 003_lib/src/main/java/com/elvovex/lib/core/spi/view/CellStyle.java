/*
 * Declares nothing, so it is a Range, and through Range a Selection, under another type name.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.core.ui.toolkit.spi.state.Range;

public interface CellStyle extends Range {

}
