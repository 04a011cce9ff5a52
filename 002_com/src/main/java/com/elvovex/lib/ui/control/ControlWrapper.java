/*
 * Item panel that lays out a Panel's controls while taking alignment, spacing and group style from
 * that Panel, so the wrapper always follows its parent's settings.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.gui.control.widget.Alignment;
import com.elvovex.lib.ui.gui.control.widget.Element;
import com.elvovex.lib.ui.gui.control.widget.container.layout.ItemPanel;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.look.style.widget.basic.GroupStyle;

public final class ControlWrapper extends ItemPanel {
  
  /**
   * Package-visible so CheckBox can reach the panel's toggleable flag and setSelected.
   */
  Panel parent;

  ControlWrapper(GroupStyle style, Panel parent, int index) {
    super(style, style.getItemLayout(), index);
    this.parent = parent;
  }
  
  @Override
  public Alignment getAlignment() {
    return parent.getAlignment();
  }
  
  @Override
  public int getSpacingX() {
    return parent.getSpacingX();
  }  
  
  @Override
  public int getSpacingY() {
    return parent.getSpacingY();
  }
  
  /**
   * The visitor is passed on, but the group style comes from the parent panel rather than from the
   * visitor.
   */
  @Override
  public void applyStyle(ElementVisitor visitor) {
    applyStyle(visitor, parent.getPanelStyle().getGroupStyle());  
  }  
  
  @Override
  public int indexOf(Element element) {
    return super.indexOf(element);
  }

}
