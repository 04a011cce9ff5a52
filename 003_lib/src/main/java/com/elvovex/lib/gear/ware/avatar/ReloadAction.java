/*
 * Reports the controller's model item, or null without a model, to its callback when one is set.
 */
package com.elvovex.lib.gear.ware.avatar;

class ReloadAction implements ChangeListener {

  final EditorController owner;

  ReloadAction(EditorController owner) {
    this.owner = owner;
  }
  
  @Override
  public void onChange() {
    if (owner.callback != null) {
      owner.callback.onSelect(owner.model != null ? owner.model.getItem() : null);
    }
  }

}
