package com.elvovex.lib.a.e.text;

enum RenderStage {

  /**
   * Search needed to determine the render position(s).
   */
  SEARCH_POSITION,

  /**
   * Search needed to determine the render location(s).
   */
  SEARCH_LOCATION,

  /**
   * Draw a sub-part of the entire text.
   */
  RENDER_PART,

  /**
   * Draw the core of the text only.
   */
  RENDER_MAIN,

  /**
   * Draw the core of the text, when bold support available.
   */
  RENDER_MAIN_BOLD_OK;

  /**
   * Cached once because values() builds a new array on every call.
   */
  private static final RenderStage[] VALUES = RenderStage.values();
}
