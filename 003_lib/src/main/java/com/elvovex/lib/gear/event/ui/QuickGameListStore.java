/*
 * Layout that, on each update tick, keeps the model's list of EventController rows in step with
 * the room statuses held by the model's AutoSetupManager. It works in four passes. The first
 * applies statuses stamped after the model's anchor, creating, refreshing or removing rows by
 * space id and filter. The second drops rows that have become ineligible as time passed. The third
 * sorts the rows and shows at most visibleCount openable ones, with the placeholder shown when
 * none are. The last advances the anchor to the newest stamp seen. All state lives in
 * QuickGameModelImpl, whose fields are read and written directly.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.gear.plan.PlanSpace;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.autosetup.AutoSetupManager;

class QuickGameListStore extends BoxMarginLayout {

  final QuickGameModelImpl model;
  
  QuickGameListStore(QuickGameModelImpl model, Scroller theme) {
    super(theme);
    this.model = model;
  }

  @Override
  public void update(Clock clock) {
    super.update(clock);
    
    AutoSetupManager wareList = model.gameList;
    // gameList is null after reset or when setFilter gets no session; the list is then left
    // unchanged.
    if (wareList != null) {
      wareList.refreshIfStale(false);
      // A single timestamp serves every eligibility check in this tick, so all rows are judged
      // against the same instant.
      long time = CalendarTime.now();
      for (int i=0; i<wareList.getRoomStatusCount(); i++) {
        PlanSpaceHandle handle = wareList.getRoomStatus(i);

        //fetched already? (if anchor is same)
        if ((model.anchor == null) || (handle.getStamp().isGreaterThan(model.anchor))) {
          PlanSpace space = handle.getSpace();
        
          //find game controller
          EventController controller = null;
          // Linear search by space id; rows are only created when no match exists, so each space
          // has at most one row.
          for (int j=0; j<model.items.getChildCount(); j++) {
            EventController current  = (EventController)model.items.getChild(j);
            if (current.getEvent().getSpaceId().equals(handle.getSpaceId())) {
              controller = current;
              break;
            }
          }
          
          //eligible?
          boolean ineligible =
               (model.mode == GameFilterMode.OPEN && space.getEndTime().toMillis() < time) // open games that haven't finished
            || (model.mode == GameFilterMode.OPENED && space.getStartLimit() != null && space.getStartLimit().toMillis() < time) // opened games that haven't started (yet)
            || (model.mode == GameFilterMode.OPENED_FINISHED && space.getEndLimit() != null && space.getEndLimit().toMillis() < time); // opened games that haven't finished (yet)
          // A null model.name accepts every schedule; otherwise the space's schedule must equal
          // it. With a null mode, as after reset, no ineligible clause can be true.
          if ((model.name == null || model.name.equals(space.getSchedule())) && !ineligible) {
            //there or create?
            if (controller == null) {
              // New rows are resolved through the model's view cache and forward selections
              // through ItemSelectionForwarder.
              controller = new EventController((EventControllerBase)model.resolve(EventControllerBase.TYPE));
              controller.setListener(new ItemSelectionForwarder(this));
              model.items.addChild(controller);
            }
  
            //refresh
            controller.setEvent(model.game, model.mode, handle);
          } else {
            //remove
            if (controller != null) {
              // A row that no longer passes the filter is removed; a failing status with no row
              // adds nothing.
              model.items.removeChild(controller);
            }
          }
        }
      }

      //verify games (since time has passed since last check of the server)
      for (int i=0; i<model.items.getChildCount(); ) {
        EventController controller = (EventController)model.items.getChild(i);
        PlanSpace space = controller.getEvent().getSpace();
        boolean ineligible =
             (model.mode == GameFilterMode.OPEN && space.getEndTime().toMillis() < time) // open games that haven't finished
          || (model.mode == GameFilterMode.OPENED && space.getStartLimit() != null && space.getStartLimit().toMillis() < time) // opened games that haven't started (yet)
          || (model.mode == GameFilterMode.OPENED_FINISHED && space.getEndLimit() != null && space.getEndLimit().toMillis() < time); // opened games that haven't finished (yet)
        if (ineligible) {
          //remove
          model.items.removeChild(controller);
        } else {
          i++;
        }
      }
     
      //order and only show games up to max count
      model.items.setChildOrder(QuickGameModelImpl.ORDER);
      int visibleCount = model.visibleCount;
      for (int i=0; i<model.items.getChildCount(); i++) {
        EventController controller = (EventController)model.items.getChild(i);
        // Example: with visibleCount 3 and five openable rows, the first three by time are shown
        // and the other two are hidden as gone; rows that cannot open are always hidden.
        if (controller.canOpen() && visibleCount > 0) {
          controller.setVisibility(Visibility.VISIBLE);
          visibleCount--;
        } else {
          controller.setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
      // A count below the model's value means at least one row is shown, so the items strip
      // replaces the placeholder; otherwise the placeholder is shown. The parent checks skip
      // resetting a child that is already in place. With a model visibleCount of 0, the
      // placeholder always shows.
      if (visibleCount < model.visibleCount) {
        if (model.placeholder.getParent() != null) {
          model.listAdapter.setChild(model.items);
        }
      } else {
        if (model.placeholder.getParent() == null) {
          model.listAdapter.setChild(model.placeholder); 
        }
      }

      //remember anchor
      for (int i=0; i<wareList.getRoomStatusCount(); i++) {
        PlanSpaceHandle handle = wareList.getRoomStatus(i);
        //fetched already? (if anchor is same)
        if ((model.anchor == null) || (handle.getStamp().isGreaterThan(model.anchor))) {
          // Each status is compared against the anchor as it grows, so the anchor ends at the
          // greatest stamp.
          model.anchor = handle.getStamp();
        }
      }
      
    }
  }

}
