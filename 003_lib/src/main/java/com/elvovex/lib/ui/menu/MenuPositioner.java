/*
 * Measures and lays out the children of an ItemList for a menu, and draws the menu's message icon
 * and title, reading every style value from the GridLayout it was built with. The minimum-size
 * methods sum the padding and the sizes of ordinary children, skipping headers and options, and
 * clamp the result. onEvent aligns headers, stretches ordinary children over the padded interior
 * and lines option items up in one row of equal cells. onItemAction draws the icon and a cached,
 * ellipsized title. setContents or onLayoutChanged must supply the ItemList before any other call.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.buttons.ItemList;
import com.elvovex.lib.ui.buttons.MenuHeader;
import com.elvovex.lib.ui.buttons.OptionItem;
import com.elvovex.lib.ui.layout2.ScreenEvents;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.styles.MessageType;

public class MenuPositioner implements ScreenEvents {

	/**
	 * This is the style source for every method, and nothing in this class changes it.
	 */
	final GridLayout menu;

  /**
   * Every measure, layout and draw method dereferences this field, so it must be set first.
   */
  private ItemList items;
  private CharSequence title;
  /**
   * Title reference and width last used to ellipsize. They are compared by reference, so a new but
   * equal CharSequence still causes a recompute.
   */
  private CharSequence titleKey;
  private int cachedWidth;
  
	public MenuPositioner(GridLayout menu) {
		this.menu = menu;
		
		// Set default stuff.
		this.title = null;
    this.titleKey = null;
		// No real width equals Integer.MIN_VALUE, so the first draw always ellipsizes, even while
		// the title is still null.
		this.cachedWidth = Integer.MIN_VALUE; // -> requires layout
	}

	public void setContents(ItemList items) {
		this.items = items;
	}

  @Override
	public int getMinWidth() {
      int value = menu.innerPadding.getLeft() + menu.innerPadding.getRight();
      for (int i=0; i<items.getChildCount(); i++) {
        Component item = items.getChild(i);
        // do not count headline(s) or default option
        if (!(item instanceof MenuHeader) && !(item instanceof OptionItem)) {
          value += item.getPreferredWidth();
        }
      }
    return MathUtil.clamp(value, menu.minimum.getX(), menu.maximum.getWidth());
	}

  @Override
	public int getMinWidth(int t) {
      int count = menu.innerPadding.getLeft() + menu.innerPadding.getRight();
      for (int i=0; i<items.getChildCount(); i++) {
        Component item = items.getChild(i);
        // do not count headline(s) or default option
        if (!(item instanceof MenuHeader) && !(item instanceof OptionItem)) {
          count += item.getWidthAt(t);
        }
      }
    return MathUtil.clamp(count, menu.minimum.getX(), menu.maximum.getWidth());
  }

  @Override
	public int getMinHeight() {
    int value = menu.innerPadding.getTop() + menu.innerPadding.getBottom();
    for (int i=0; i<items.getChildCount(); i++) {
      Component item = items.getChild(i);
      // do not count headline(s) or default option
      if (!(item instanceof MenuHeader) && !(item instanceof OptionItem)) {
        value += item.getPreferredHeight();
      }
    }
    return MathUtil.clamp(value, menu.minimum.getY(), menu.maximum.getHeight()); 
	}

  @Override
	public int getMinHeight(int t) {
    int count = menu.innerPadding.getTop() + menu.innerPadding.getBottom();
    for (int i=0; i<items.getChildCount(); i++) {
      Component item = items.getChild(i);
      // do not count headline(s) or default option
      if (!(item instanceof MenuHeader) && !(item instanceof OptionItem)) {
        count += item.getHeightAt(t);
      }
    }
    return MathUtil.clamp(count, menu.minimum.getY(), menu.maximum.getHeight());
	}

  @Override
	public void onEvent() {
		// layout all the items
		int optionCount = 0;
		
		for (int i=0; i<items.getChildCount(); i++) {
			Component item = items.getChild(i);

			// headline?
			if (item instanceof MenuHeader) {
        int width = item.getPreferredWidth();
        int height = item.getPreferredHeight();
        int x;
        // LEFT and RIGHT measure the offset inward from that edge, and CENTER shifts by it. FILL_X
        // ignores the offset and spans the full width. Any other value throws.
        switch (menu.grid.getHorizontal()) {
        case LEFT: x = menu.grid.getOffsetX(); break;
        case CENTER: x = (items.getWidth() - width) / 2 + menu.grid.getOffsetX(); break;
        case RIGHT: x = items.getWidth() - width - menu.grid.getOffsetX(); break;
        case FILL_X:
          x = 0;
          width = items.getWidth();
          break;
        default:
          throw new RuntimeBootException("Positioning not implemented: " + menu.grid.getHorizontal());
        }
        int y;
        switch (menu.grid.getVertical()) {
        case TOP: y = menu.grid.getOffsetY(); break;
        case MIDDLE: y = (items.getHeight() - height) / 2 + menu.grid.getOffsetY(); break;
        case BOTTOM: y = items.getHeight() - height - menu.grid.getOffsetY(); break;
        case FILL_Y:
          y = 0;
          height = items.getHeight();
          break;
        default:
          throw new RuntimeBootException("Positioning not implemented: " + menu.grid.getVertical());
        }
        item.setBounds(x, y, width, height);
			}
			else if (item instanceof OptionItem) {
			  optionCount++;
			}
			else {			  
				// default item (i.e. selection)
		      item.setBounds(menu.innerPadding.getLeft(), menu.innerPadding.getTop(), items.getWidth() - menu.innerPadding.getLeft() - menu.innerPadding.getRight(), items.getHeight() - menu.innerPadding.getTop() - menu.innerPadding.getBottom());
			}
		}
		
		// place options (in box)
    int optionWidth = menu.rowSpec.getX();
    int optionHeight = menu.rowSpec.getY();

		for (int i=0; i<items.getChildCount(); i++) {
      Component item = items.getChild(i);
      if (item instanceof OptionItem) {
        if (item.getPreferredWidth() > optionWidth) {
          optionWidth = item.getPreferredWidth();
        }
        if (item.getPreferredHeight() > optionHeight) {
          optionHeight = item.getPreferredHeight();
        }
      }      
		}
		
		int innerWidth = menu.innerPadding.getLeft() + menu.innerPadding.getRight();
		// The box is n cells plus n - 1 gaps. For example, 3 options 80 wide with a fill of 10
		// give 260.
		int boxX, boxY, boxWidth = optionCount * optionWidth + (optionCount - 1) * menu.fill.getValue(), boxHeight = optionHeight;
		// A row wider than the padded width shrinks to fit. With a width of 240 and padding of 20,
		// 220 is left, so each cell gets (220 - 20) / 3 = 66 and the box becomes 218. The
		// optionCount check keeps the division from running when there are no options.
		if ((boxWidth > items.getWidth() - innerWidth) && (optionCount > 0)) { // must fit into screen
		  optionWidth = (items.getWidth() - innerWidth - (optionCount - 1) * menu.fill.getValue()) / optionCount;
		  boxWidth = optionCount * optionWidth + (optionCount - 1) * menu.fill.getValue();
		} 
    switch (menu.align1.getHorizontal()) {
      case LEFT: boxX = menu.align1.getOffsetX(); break;
      case CENTER: boxX = (items.getWidth() - boxWidth) / 2 + menu.align1.getOffsetX(); break;
      case RIGHT: boxX = items.getWidth() - boxWidth - menu.align1.getOffsetX(); break;
      // FILL_X starts at the left padding and recomputes the cell width to span the padded width,
      // regardless of the size found above.
      case FILL_X: 
        boxX = menu.innerPadding.getLeft();
        if (optionCount > 0) {
          optionWidth = (items.getWidth() - innerWidth - ((optionCount - 1) * menu.fill.getValue())) / optionCount;
        } 
        break;
      default:
        throw new RuntimeBootException("Positioning not implemented: " + menu.align1.getHorizontal());
      }
      switch (menu.align1.getVertical()) {
      case TOP: boxY = menu.align1.getOffsetY(); break;
      case MIDDLE: boxY = (items.getHeight() - boxHeight) / 2 + menu.align1.getOffsetY(); break;
      case BOTTOM: boxY = items.getHeight() - boxHeight - menu.align1.getOffsetY(); break;
      case FILL_Y:
        boxY = 0;
        boxHeight = items.getHeight();
        break;
      default:
        throw new RuntimeBootException("Positioning not implemented: " + menu.align1.getVertical());
      }
	  // place options (in box)
    int x = boxX, y = boxY;
    int height = optionHeight;
		for (int i=0; i<items.getChildCount(); i++) {
	    Component item = items.getChild(i);

	    if (item instanceof OptionItem) {
        int width = optionWidth;
        item.setBounds(x, y, width, height);

        // forward on
        x += width + menu.fill.getValue();
	    }
		}
	}

  @Override
	public void onItemAction(Renderer renderer) {
    // A null message type means no icon is drawn, and the title then uses leftMargin instead of
    // rightMargin.
    MessageType messageType = menu.content.getListener();
    
    // draw the message icon and text (if applicable)
    if ((messageType != null)) {
      // icon
      Surface surface = menu.bottomMargin[messageType.ordinal()];
      long t = renderer.getMillis();
      int width = surface.getWidth();
      int height = surface.getHeight();
      
      // placement along x
      int x;
      switch (menu.topMargin.getHorizontal()) {
        case LEFT: x = menu.topMargin.getOffsetX(); break;
        case CENTER: x = (items.getWidth() - width) / 2 + menu.topMargin.getOffsetX(); break;
        case RIGHT: x = items.getWidth() - width - menu.topMargin.getOffsetX(); break;
        // For FILL_X here, and for FILL_Y below, the icon sits at 0 on that axis and is still
        // drawn at its own size.
        case FILL_X:
          x = 0;
          int fillWidth = items.getWidth();
          break;
        default:
          throw new RuntimeBootException("Positioning not implemented: " + menu.topMargin.getHorizontal());
      }
      
      // placement along y
      int y;
      switch (menu.topMargin.getVertical()) {
        case TOP: y = menu.topMargin.getOffsetY(); break;
        case MIDDLE: y = (items.getHeight() - height) / 2 + menu.topMargin.getOffsetY(); break;
        case BOTTOM: y = items.getHeight() - height - menu.topMargin.getOffsetY(); break;
        case FILL_Y:
          y = 0;
          int fillHeight = items.getHeight();
          break;
        default:
          throw new RuntimeBootException("Positioning not implemented: " + menu.topMargin.getVertical());
      }
  
      surface.draw(renderer, x, y, t);
    }      

    
	  // -- LAYOUT TITLE --
		if ((titleKey != menu.content.getTitle()) || (cachedWidth != items.getWidth())) {
			titleKey = menu.content.getTitle();
			cachedWidth = items.getWidth();
			title = Justify.ellipsize(menu.orientation, titleKey, cachedWidth - menu.spacing);
		}
  
		// No title is drawn while the cached title is null.
		if (title != null) {
		  Placement placement = (messageType == null)? menu.leftMargin : menu.rightMargin  ;
      int width = menu.orientation.widthOf(title);
      int height = menu.orientation.get();
      
      // placement along x
      int x;
      switch (placement.getHorizontal()) {
      case LEFT: x = placement.getOffsetX(); break;
      case CENTER: x = (items.getWidth() - width) / 2 + placement.getOffsetX(); break;
      case RIGHT: x = items.getWidth() - width - placement.getOffsetX(); break;
      case FILL_X:
        x = 0;
        width = items.getWidth();
        break;
      default:
        throw new RuntimeBootException("Positioning not implemented: " + placement.getHorizontal());
      }
      
      // placement along y
      int y;
      switch (placement.getVertical()) {
      case TOP: y = placement.getOffsetY(); break;
      case MIDDLE: y = (items.getHeight() - height) / 2 + placement.getOffsetY(); break;
      case BOTTOM: y = items.getHeight() - height - placement.getOffsetY(); break;
      case FILL_Y:
        y = 0;
        height = items.getHeight();
        break;
      default:
        throw new RuntimeBootException("Positioning not implemented: " + placement.getVertical());
      }
      
      menu.orientation.draw(renderer, title, menu.rowCount, x, y, width, height, KerningMode.POPULAR, KerningMode.POPULAR);
		}		
  }

  @Override
  public void setHighlight(Renderer renderer) {
  }

  @Override
  public void onLayoutChanged(Widget element) {
    setContents((ItemList) element);
  }
}
