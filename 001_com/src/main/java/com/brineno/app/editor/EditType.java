/*
 * Kinds of map edit: tile, link, border and block add or delete, edits, moves, paths.
 */
package com.brineno.app.editor;

public enum EditType {
  TILE_ADD, TILE_DEL, EDIT, MOVE, LINK_ADD, LINK_DEL, BORD_ADD, BORD_DEL, BLOC_ADD, BLOC_DEL, PATH;

  private static final EditType[] ALL = EditType.values();
  
}
