/*
 * A button inside a PageButtonBar, styled by the pager model's item button style both when built
 * and on each layout pass.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.widget.view.element.Button;

public final class PageButtonBarItem extends Button {

  private PageButtonBar bar;
  
  PageButtonBarItem(PageButtonBar bar) {
    super(bar.pager.getModel().getItemButton());
    this.bar = bar;
  }
  
  @Override
  public void layout(ElementVisitor layouter) {
    setStyle(bar.pager.getModel().getItemButton());
  }
  
}
