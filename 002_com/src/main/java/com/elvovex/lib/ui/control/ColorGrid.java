/*
 * Grid of color swatches that turns pointer input into a color pick. The mouse and touch handlers
 * both map a position to a cell of colors, track a press in state and pressedColor, and on release
 * over a nonzero cell store that color in lastColor and report it to listener. A null state means
 * no rollover or press is in progress; reset and the disabled branch return to it.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.graphics.util.Palettes;
import com.elvovex.lib.base.ui.design.Designs;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.demo.element.Focusable;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.base.ui.design.style.standard.control.ColorGridDesign;
import com.elvovex.lib.base.ui.element.state.ElementState;
import com.elvovex.lib.base.ui.element.widget.ValueListener;
import com.elvovex.lib.base.ui.element.widget.Widget;
import com.elvovex.lib.boot.system.input.device.Touch;

public class ColorGrid extends Widget {

  private ValueListener listener;
  
  private GridState state;
  /**
   * Color of the cell being pressed or hovered, 0 when none.
   */
  private int pressedColor;
  
  private int lastColor;
  /**
   * Indexed [row][col], with the column count taken from row 0; an entry of 0 counts as no color
   * and is never picked.
   */
  private int[][] colors;
  
  public ColorGrid() {
    this(Designs.current().getColorGridDesign());
  }
  
  public ColorGrid(ColorGridDesign model) {
    this(model, 0, Palettes.DEFAULT_COLORS);
  }
  
  public ColorGrid(ColorGridDesign model, int lastColor, int[][] colors) {
    super(model);
    this.state = null;
    this.pressedColor = 0;
    setLastColor(lastColor);
    setColors(colors);
  }
  
  public ColorGridDesign getModel() {
    return (ColorGridDesign)super.getComponent();
  }
  
  @Override
  public void attach(Toolkit v) {
    // Replaces the colors set by the constructor with the toolkit's palette.
    setColors(v.getColorPalette());
  }

  public void setListener(ValueListener listener) {
    this.listener = listener;
  }
  
  public int getLastColor() {
    return lastColor;
  }

  public void setLastColor(int lastColor) {
    this.lastColor = lastColor;
  }

  public int[][] getColors() {
    return colors;
  }

  public void setColors(int[][] colors) {
    this.colors = colors;
  }

  public GridState getState() {
    return state;
  }

  public int getPressedColor() {
    return pressedColor;
  }

  @Override
  public boolean isActive() {
    return getState() != ElementState.DISABLED;
  }

  @Override
  public boolean handleMouse(boolean pressed, boolean inside, int x, int y) {
    if (getState() != ElementState.DISABLED) {
      // find color for this position
      int col = x / (getWidth() / colors[0].length);
      int row = y / (getHeight() / colors.length);
      
      int color;
      if (col >= 0 && col < colors[0].length && row >= 0 && row < colors.length) {
        color = colors[row][col];
      } else {
        // can't have this color
        color = 0;
      }
      
      if (contains(x, y) && color != 0) {
        // currently over
        if (state != GridState.PRESSED) {
          // not pressed? rollover
          if (!pressed && !inside) {
            state = GridState.ROLLOVER;
          } else {
            // Both flags false means hover only; any other combination starts a press.
            state = GridState.PRESSED;
          }
          
          pressedColor = color;
        } else if (!pressed && !inside) {
          // A pick needs a press that began and ended on pickable cells; the color taken is the
          // one under the release, which may differ from pressedColor if the pointer moved.
          state = null;
          pressedColor = 0;
          
          // issue action
          lastColor = color;
          if (listener != null) {
            listener.onValueSelected(color);
          }
        }
      } else {
        // Leaving the grid or landing on a 0 cell cancels a press without a pick; a rollover stays
        // as it is.
        if (state == GridState.PRESSED) {
          state = null;
          pressedColor = 0;
        }
      }
      
      return true;
    } else {
      // reset to normal state
      state = null;
      pressedColor = 0;
      
      return false;
    }
  }

  @Override
  public boolean handleTouch(int finger, boolean inside, float speed, int x, int y, Touch touch) {
    if (getState() != ElementState.DISABLED) {
      // find color for this position
      int col = x / (getWidth() / colors[0].length);
      int row = y / (getHeight() / colors.length);
      
      int color;
      if (col >= 0 && col < colors[0].length && row >= 0 && row < colors.length) {
        color = colors[row][col];
      } else {
        // can't have this color
        color = 0;
      }
      
      if (contains(x, y) && color != 0) {
        // currently over
        if (state != GridState.PRESSED) {
          // Touch has no rollover: a cell becomes PRESSED while any finger is down, and with none
          // down the state clears.
          if (touch.getDownCount() > 0) {
            state = GridState.PRESSED;
            pressedColor = color;
          } else {
            state = null;
            pressedColor = 0;
          }
        } else if (touch.getDownCount() == 0) {
          // Lifting the last finger over a pickable cell while PRESSED completes the pick.
          state = null;
          pressedColor = 0;
          
          // issue action
          lastColor = color;
          if (listener != null) {
            listener.onValueSelected(color);
          }
        }
      } else {
        if (state == GridState.PRESSED) {
          state = null;
          pressedColor = 0;
        }
      }
      
      return true;
    } else {
      // reset to normal state
      state = null;
      pressedColor = 0;
      
      return false;
    }
  }

  @Override
  public void reset() {
    // Drops any rollover or press; lastColor and colors are kept.
    state = null;
    pressedColor = 0;
  }

  @Override
  public Focusable getComponent() {
    return getModel();
  }

  @Override
  public IndexedModel getContainer() {
    return getModel();
  }

}
