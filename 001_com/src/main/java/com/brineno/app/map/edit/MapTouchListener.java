package com.brineno.app.map.edit;

import com.brineno.app.map.Province;

/** A {@link MapTouchListener map touch listener} is notified when the user points on the map. */
public interface MapTouchListener {
  void onCursorMoved(int x, int y);
  void onFunctionKey(int key);
  /**
   * primary tells whether the press started with the primary button; province is the one under the
   * press, not the release.
   */
  void onTileClicked(int x, int y, Province province, boolean primary);
}
