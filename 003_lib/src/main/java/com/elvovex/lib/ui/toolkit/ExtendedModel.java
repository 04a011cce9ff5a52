/*
 * Extends RichModel and adds no methods; nothing more is declared here.
 */
package com.elvovex.lib.ui.toolkit;

public interface ExtendedModel extends RichModel { }
