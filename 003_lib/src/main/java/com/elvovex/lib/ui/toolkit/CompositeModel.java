/*
 * Joins ItemModel and Notifier; ButtonPanel's Toolbar layer is returned as one.
 */
package com.elvovex.lib.ui.toolkit;

public interface CompositeModel extends ItemModel, Notifier { }
