/*
 * Connects a ButtonBarLayout style to a Button. The style can be looked up in a ViewFactory under
 * the STYLE key. Each layout change casts the widget to Button and stores it. getEntries wraps
 * this controller in a new TextLayoutHelper.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout2.ScreenEvents;
import com.elvovex.lib.ui.layout2.ScreenMenu;

public class MenuController extends LayoutBase implements ScreenMenu {

  public static final ComponentKey STYLE = new ComponentKey();
  
  Button model;

  public MenuController(ViewFactory viewFactory){
    // The factory must return a ButtonBarLayout for STYLE, or this cast throws ClassCastException.
    this((ButtonBarLayout)viewFactory.find(STYLE));
  }
  
  public MenuController(ButtonBarLayout layout) {
    super(layout);
  }

  public void setModel(Button item) {
    super.setComponent(item);
    this.model = item;
  }

  @Override
  public ScreenEvents getEntries() {
    return new TextLayoutHelper(this);
  }

  @Override
  public void onLayoutChanged(Widget element) {
    // Throws ClassCastException if the widget is not a Button.
    setModel((Button) element);
  }
}
