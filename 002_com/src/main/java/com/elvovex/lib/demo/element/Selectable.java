/*
 * Declares nothing; it carries only the IndexedModel contract, not ScreenElement's.
 */
package com.elvovex.lib.demo.element;

import com.elvovex.lib.ui.toolkit.IndexedModel;
public interface Selectable extends IndexedModel {
		
}
