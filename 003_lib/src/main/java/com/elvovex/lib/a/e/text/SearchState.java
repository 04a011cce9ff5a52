/*
 * Holds a page, row and column position as mutable integer fields.
 */
package com.elvovex.lib.a.e.text;

final class SearchState {

  int pageIndex, rowIndex, columnIndex;
}
