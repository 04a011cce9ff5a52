package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.component.event.action.ClickAction;

/**
 * Cancel path: close, then the generic click callback.
 */
class AbandonCancelAction extends ClickAction {
  final AbandonDialog dialog;
  final AbandonListener listener;
  AbandonCancelAction(AbandonDialog dialog, AbandonListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }
  
  @Override
  public void perform() {
    dialog.close();
    listener.onClick();
  }
}
