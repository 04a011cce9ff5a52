/*
 * Button listener that, on release, closes the page owning the given SchedulePanel through
 * Pages.close.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.shell.page.ui.Pages;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class PageCloseAction extends AbstractImageButtonListener {

  final SchedulePanel page;
  
  PageCloseAction(SchedulePanel page) {
    this.page = page;
  }
  
  @Override
  public void onRelease() {
    Pages.close(page.getOwner());
  }
  
}
