/*
 * Message that TemplateLoadCallback dispatches through GameClient. It holds the received table
 * reference and that callback, and declares no methods of its own.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.TableRef;
import com.elvovex.lib.gear.plan.Tagged;

/* package */ class TemplateTagged implements Tagged {

  private final TableRef templates;
  private final TemplateLoadCallback callback;
  
  /* package */ TemplateTagged(TemplateLoadCallback callback, TableRef templates) {
    this.callback = callback;
    this.templates = templates;
  }
}
