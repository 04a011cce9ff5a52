/*
 * Sizes, lays out and paints a menu's item list for a MenuController, reading its padding, size
 * limits, placements, icons and font directly. The item list arrives through onLayoutChanged or
 * setItems and must be set before any other method runs, or the first items access throws
 * NullPointerException. Size queries sum the non-header children plus padding and clamp the total
 * to the owner's limits. onEvent places headers by the owner's grid placement and stretches every
 * other child to the padded area. onItemAction draws an icon for the model's message type, then
 * the ellipsized title, cached until its reference or the list width changes.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.buttons.ItemList;
import com.elvovex.lib.ui.buttons.MenuHeader;
import com.elvovex.lib.ui.layout2.ScreenEvents;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Layout for a menu: places the header children, expands the other children
 * within the padding and draws the message icon and text.
 */
public class TextLayoutHelper implements ScreenEvents {

  /**
   * All configuration is read through this reference on each call rather than copied, so changes
   * to the owner show up on the next call.
   */
  final MenuController owner;
  
  private ItemList items;

  /**
   * Ellipsized title, recomputed only when lastText or lastWidth stops matching the model title
   * and the list width.
   */
  private CharSequence text;
  private CharSequence lastText;
  private int lastWidth;
  
  public TextLayoutHelper(MenuController owner) {
    this.owner = owner;

    text = null;
    lastText = null;
    // Integer.MIN_VALUE makes the first paint recompute the title, because no real list width
    // equals it.
    lastWidth = Integer.MIN_VALUE;
  }
  
  public void setItems(ItemList items) {
    this.items = items;
  }

  @Override
  public int getMinWidth() {
    // Left and right padding of 4 each plus non-header children 30 and 40 wide give 78. The total
    // is then clamped between owner.minimum's x and owner.maximum's width, so a minimum of 100
    // lifts it to 100.
    int width = owner.innerPadding.getLeft() + owner.innerPadding.getRight();
    
    int count = items.getChildCount();
    for (int i=0; i<count; i++) {
      Component item = items.getChild(i);
      // headers don't add to the size
      if (!(item instanceof MenuHeader)) width += item.getPreferredWidth();
    }
    
    return MathUtil.clamp(width, owner.minimum.getX(), owner.maximum.getWidth());
  }

  @Override
  public int getMinWidth(int height) {
    // Same sum as getMinWidth, but each child is asked for its width at the given height.
    int width = owner.innerPadding.getLeft() + owner.innerPadding.getRight();
    
    int count = items.getChildCount();
    for (int i=0; i<count; i++) {
      Component item = items.getChild(i);
      // headers don't add to the size
      if (!(item instanceof MenuHeader)) width += item.getWidthAt(height);
    }
    
    return MathUtil.clamp(width, owner.minimum.getX(), owner.maximum.getWidth());
  }

  @Override
  public int getMinHeight() {
    // Top and bottom padding plus each non-header child's preferred height, clamped between
    // owner.minimum's y and owner.maximum's height.
    int height = owner.innerPadding.getTop() + owner.innerPadding.getBottom();
    
    int count = items.getChildCount();
    for (int i=0; i<count; i++) {
      Component item = items.getChild(i);
      // headers don't add to the size
      if (!(item instanceof MenuHeader)) height += item.getPreferredHeight();
    }
    
    return MathUtil.clamp(height, owner.minimum.getY(), owner.maximum.getHeight());
  }

  @Override
  public int getMinHeight(int width) {
    // Same sum as getMinHeight, but each child is asked for its height at the given width.
    int height = owner.innerPadding.getTop() + owner.innerPadding.getBottom();
    
    int count = items.getChildCount();
    for (int i=0; i<count; i++) {
      Component item = items.getChild(i);
      // headers don't add to the size
      if (!(item instanceof MenuHeader)) height += item.getHeightAt(width);
    }
    
    return MathUtil.clamp(height, owner.minimum.getY(), owner.maximum.getHeight());
  }
  
  /**
   * Headers are placed freely by the grid placement and may overlap the padding. All other children get
   * the same padded inner rectangle, so several of them would stack on top of each other.
   */
  @Override
  public void onEvent() {
    // handle position and size of headers
    int count = items.getChildCount();
    for (int i=0; i<count; i++) {
      Component child = items.getChild(i);
      // Headers are placed against the whole list rectangle, ignoring padding. Every other child
      // gets the padded rectangle: width 200 with left and right padding of 10 gives x 10 and
      // width 180.
      if (child instanceof MenuHeader) {
        // handle position and size of child
        int x, y, width, height;
        width = child.getPreferredWidth();
        height = child.getPreferredHeight();
        
        // Offsets are measured from the chosen edge. With list width 200, header width 50 and
        // offset 5, LEFT gives x 5, CENTER gives 80 and RIGHT gives 145. FILL_X ignores the offset
        // and spans the full width from 0.
        switch (owner.grid.getHorizontal()) {
        case LEFT: {
          x = owner.grid.getOffsetX();
        } break;
        case CENTER: {
          x = (items.getWidth() - width) / 2 + owner.grid.getOffsetX();
        } break;
        case RIGHT: {
          x = (items.getWidth() - width) - owner.grid.getOffsetX();
        } break;
        case FILL_X: {
          x = 0;
          width = items.getWidth();
        } break;
        // Any other alignment throws, and the children after this one are then left unplaced.
        default: throw new RuntimeBootException("Positioning not implemented: " + owner.grid.getHorizontal());
        }
        
        // Vertical placement mirrors the horizontal rules, using TOP, MIDDLE, BOTTOM and FILL_Y.
        switch (owner.grid.getVertical()) {
        case TOP: {
          y = owner.grid.getOffsetY();
        } break;
        case MIDDLE: {
          y = (items.getHeight() - height) / 2 + owner.grid.getOffsetY();
        } break;
        case BOTTOM: {
          y = (items.getHeight() - height) - owner.grid.getOffsetY();
        } break;
        case FILL_Y: {
          y = 0;
          height = items.getHeight();
        } break;
        default: throw new RuntimeBootException("Positioning not implemented: " + owner.grid.getVertical());
        }
        child.setBounds(x, y, width, height);

      } else {
        // handle normal child... fully expand within the padding
        child.setBounds(owner.innerPadding.getLeft(), owner.innerPadding.getTop(), 
            items.getWidth() - owner.innerPadding.getLeft() - owner.innerPadding.getRight(), 
            items.getHeight() - owner.innerPadding.getTop() - owner.innerPadding.getBottom());
      }
    }
  }
  
  @Override
  public void onItemAction(Renderer graphics) {
    // With no message type, no icon is drawn and the title uses leftMargin instead of rightMargin.
    MessageType type = owner.model.getType();
    if (type != null) {
      // bottomMargin is indexed by the enum ordinal, so it needs one entry for each MessageType
      // constant.
      Surface typeIcon = owner.bottomMargin[type.ordinal()];
      long time = graphics.getMillis();
      
      // draw the icon
      int x;
      int y;
      int width = typeIcon.getWidth();
      int height = typeIcon.getHeight();
      
      // Uses the same edge-relative rules as header placement, driven by topMargin. draw receives
      // only x, y and the time, so the FILL cases just pin the icon to the edge.
      switch (owner.topMargin.getHorizontal()) {
      case LEFT: {
        x = owner.topMargin.getOffsetX();
      } break;
      case CENTER: {
        x = (items.getWidth() - width) / 2 + owner.topMargin.getOffsetX();
      } break;
      case RIGHT: {
        x = (items.getWidth() - width) - owner.topMargin.getOffsetX();
      } break;
      case FILL_X: {
        x = 0;
        width = items.getWidth();
      } break;
      default:
        throw new RuntimeBootException("Positioning not implemented: "
            + owner.topMargin.getHorizontal());
      }

      switch (owner.topMargin.getVertical()) {
      case TOP: {
        y = owner.topMargin.getOffsetY();
      } break;
      case MIDDLE: {
        y = (items.getHeight() - height) / 2 + owner.topMargin.getOffsetY();
      } break;
      case BOTTOM: {
        y = (items.getHeight() - height) - owner.topMargin.getOffsetY();
      } break;
      case FILL_Y: {
        y = 0;
        height = items.getHeight();
      } break;
      default:
        throw new RuntimeBootException("Positioning not implemented: "
            + owner.topMargin.getVertical());
      }
      typeIcon.draw(graphics, x, y, time);
    }
    
    // recalculate header text in case text or layout width changes
    if ((lastText != owner.model.getTitle()) || (lastWidth != items.getWidth())) {
      lastText = owner.model.getTitle();
      // The ellipsis budget is the list width minus owner.spacing; a null result skips the text
      // drawing below.
      lastWidth = items.getWidth();
      
      // recalculate message
      text = Justify.ellipsize(owner.orientation, lastText, lastWidth - owner.spacing);
    }
    
    // render header text
    if (text != null) {
      // Typed messages place the title by rightMargin so it can be positioned relative to the
      // icon; untyped ones use leftMargin.
      Placement placement = (type == null ? owner.leftMargin : owner.rightMargin);
      
      // calculate placement
      int x, y, width = owner.orientation.widthOf(text), height = owner.orientation.get();
      
      // Width and height come from the font's measurement of the cut text. The FILL cases replace
      // them with the list size, and both are passed on to draw.
      switch (placement.getHorizontal()) {
      case LEFT: {
        x = placement.getOffsetX();
      } break;
      case CENTER: {
        x = (items.getWidth() - width) / 2 + placement.getOffsetX();
      } break;
      case RIGHT: {
        x = (items.getWidth() - width) - placement.getOffsetX();
      } break;
      case FILL_X: {
        x = 0;
        width = items.getWidth();
      } break;
      default:
        throw new RuntimeBootException("Positioning not implemented: "
            + placement.getHorizontal());
      }

      switch (placement.getVertical()) {
      case TOP: {
        y = placement.getOffsetY();
      } break;
      case MIDDLE: {
        y = (items.getHeight() - height) / 2 + placement.getOffsetY();
      } break;
      case BOTTOM: {
        y = (items.getHeight() - height) - placement.getOffsetY();
      } break;
      case FILL_Y: {
        y = 0;
        height = items.getHeight();
      } break;
      default:
        throw new RuntimeBootException("Positioning not implemented: "
            + placement.getVertical());
      }
      
      // draw
      owner.orientation.draw(graphics, text, owner.rowCount, x, y, width, height, KerningMode.POPULAR, KerningMode.POPULAR);
    }
  }

  /**
   * Highlight drawing does nothing for this layout.
   */
  @Override
  public void setHighlight(Renderer renderer) {
  }

  @Override
  public void onLayoutChanged(Widget widget) {
    // Casts to ItemList, so any other widget type throws ClassCastException.
    setItems((ItemList) widget);
  }

}
