/*
 * Declares nothing; it is a subtype of IndexedModel, not of ScreenElement.
 */
package com.elvovex.lib.demo.element;

import com.elvovex.lib.ui.toolkit.IndexedModel;
public interface Focusable extends IndexedModel {

}
