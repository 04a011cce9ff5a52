/*
 * Scheduled work that waits for the given delay, refreshes a text block, then reports the owning
 * dialog's purchase as a success to its owner's listener.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.TextBlock;

class ExpiryTask extends ScheduledWork {
  final TextBlock context;
  final ProcessingDialog owner;
  
  ExpiryTask(ProcessingDialog owner, long delay, TextBlock context) {
    super(delay);
    this.owner = owner;
    this.context = context;
  }
  
  @Override
  public void run() {
    // dismiss dialog
    context.refresh();
    
    owner.owner.listener.onSuccess(owner.purchase);
  }
}
