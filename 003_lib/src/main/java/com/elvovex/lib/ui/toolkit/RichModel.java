/*
 * CompositeModel with nothing added; ExtendedModel extends it without new methods.
 */
package com.elvovex.lib.ui.toolkit;

public interface RichModel extends CompositeModel { }
