/*
 * Dropdown listener for the weather list: index 2 first shows the reservedAction35 tutorial
 * mission, and every selection then calls notifyTabSelected on the owner.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class CheckedRefreshListener implements SelectionListener {

   // owner
   final NationsScreen owner;
   
   CheckedRefreshListener(NationsScreen owner) {
      this.owner = owner;
   }
   
   @Override
   public void onSelect() {
      // reservedAction35
      if (owner.weatherList.getSelectedIndex() == 2) {
         Tutorials.show(TutorialMissions.reservedAction35);
      }
      
      // refresh
      owner.notifyTabSelected();
   }
}
