/*
 * Carries only the shared panel parameters of a text panel, forwarding all seven to LayoutParams
 * unchanged. It keys itself to TextPanel.TYPE.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * Parameters for a text output panel.
 */
public class TextPanelLayout extends LayoutParams {

  public TextPanelLayout(
      Animatable transitionIn, Animatable transitionOut,
      Surface panelView, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface panelBackground) {
    super(
        transitionIn, transitionOut,
        panelView, panelPadding, panelMinimum, panelMaximum, panelBackground);
  }
  
  /**
   * Final, so every subclass still resolves to the TextPanel key.
   */
  @Override
  public final ComponentKey getDirection() {
    return TextPanel.TYPE;
  }

}
