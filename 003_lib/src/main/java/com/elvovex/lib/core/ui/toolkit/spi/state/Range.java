/*
 * A Selection with no added members; CellStyle builds on it.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

public interface Range extends Selection {

}
