/*
 * Adds nothing to Numbered, so getNumber() comes through unchanged.
 */
package com.elvovex.lib.core.spi.view;

public interface Numbering extends Numbered {

}
