/*
 * Horizontal weighted layout holding one ButtonItem per item of the owner's contents, followed by
 * the owner's optional model. On each update it adds or removes buttons at the front, then copies
 * items into them by index, and routes painting of the model back to the owner.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.ToolbarItem;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public final class ButtonRow extends WeightedLinearLayout {
  final ButtonPanel owner;
  /**
   * single-item group reused in multi-select mode; its item gets the real group attached each
   * update
   */
  final ItemGroup groupSelection;
  
  ButtonRow(ToolbarItem item, ButtonPanel owner, int size) {
    super(item, Orientation.HORIZONTAL, size);
    this.owner = owner;
    this.groupSelection = new ItemGroup(1).add(new Item(""));
  }
  
  @Override
  public Parent getParent() {
    // the row reports the owner's parent as its own
    return owner.getParent();
  }
  
  @Override
  public void setLayer(Toolkit layer) {
    super.setLayer(layer, owner.getConfig().getFooter());
  }
  
  public ButtonItem getButton(int i) {
    return (ButtonItem)super.getChild(i);
  }
  
  public int countButtons() {
    // the model is not a button, e.g. three buttons plus a model make four children but count 3
    return super.getChildCount() - (owner.getModel() != null ? 1 : 0);
  }
  
  @Override
  public void update(Clock clock) {
    // add/remove buttons if needed
    ItemGroup group = owner.contents;
    if (group != null) {
      // multi-select: a single button opens the whole group
      if (owner.multiSelect) {
        groupSelection.getItem(0).setGroup(group);
        // one button now stands for the whole group and opens it
        group = groupSelection;
      }
      
      // grow or shrink buttons
      while (countButtons() > group.size()) {
        // removing and inserting at index 0 keeps the model at the end; e.g. group of 5 with 3
        // buttons inserts two at the front
        super.removeChildAt(0);
      }
      while (countButtons() < group.size()) {
        super.insertChild(0, new ButtonItem(this));
      }
      
      // update values
      for (int i = 0; (i < group.size()); i++) {
        // values are reassigned by index, so it does not matter which button objects survived
        getButton(i).value = group.getItem(i);
      }
    } else {
      // clear any buttons
      while (countButtons() > 0) {
        super.removeChildAt(0);
      }
    }
      
    super.update(clock);
  } 
  
  @Override
  public void paintChildBelow(Renderer renderer, Component child) {
    // the model is painted by the owner, all buttons by the base layout
    if (child != owner.model) {
      // normal styling
      layoutItemBase(renderer, child);
    } else {
      // delegate to owner
      owner.layoutItem(renderer, child);
    }
  }
  
  void layoutItemBase(Renderer renderer, Component child) {
    super.paintChildBelow(renderer, child);
  }
  
  @Override
  public void paintChildAbove(Renderer renderer, Component child) {
    if (child != owner.model) {
      // normal styling
      clearItemBase(renderer, child);
    } else {
      // delegate to owner
      owner.clearItem(renderer, child);
    }
  }
  
  void clearItemBase(Renderer renderer, Component child) {
    super.paintChildAbove(renderer, child);
  }
}
