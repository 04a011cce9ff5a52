/*
 * Builds a vertical toolbar of labelled buttons that open the schedule window, the new game window
 * and the template dialog for a game session. The session arrives through resolve and is stored in
 * the package-visible game field. The three listener actions read that field when a button is
 * clicked, not when they are built, so resolve may run after construction but has to run before a
 * click. getView hands the toolbar to the host.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * A panel that shows events, scheduling, etc.
 */
public class EventsPanel extends EventsPanelBase {
  
  /**
   * Null until resolve is called; the button actions read it each time they start.
   */
  Session game;
  
  /**
   * Receives each row in the order the constructor adds it, and that order is the order the rows
   * appear in.
   */
  private WeightedLinearLayout toolbar = UiFactory.newVerticalStripSized(8);
  
  /**
   * Creates the panel for the default environment.
   */
  public EventsPanel() {
    this(Environment.DEFAULT);
  }
  
  public EventsPanel(ViewCache cache) {
    super(cache);
    
    // The listener is given this panel rather than the session, so a session resolved later is
    // still the one used when the button is clicked.
    Handle scheduleHandle = new Handle(getContext().getHandleView(), Messages.translate("Events[i18n]: Events") + "...");
    scheduleHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    scheduleHandle.setListener(new ScheduleAction(this));
    toolbar.addChild(UiFactory.newSpannedRow("-.", new Component[]{
      UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Schedule[i18n]: Schedule") + ": ")))), 10),
      UiFactory.newScaledBorder(scheduleHandle, 140) }));

    Handle joinHandle = new Handle(getContext().getHandleView(), Messages.translate("QuickJoin[i18n]: Quick Join") + "...");
    joinHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    joinHandle.setListener(new QuickJoinAction(this));
    toolbar.addChild(UiFactory.newSpannedRow("-.", new Component[]{
      UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Manage[i18n]: Manage") + ": ")))), 10),
      UiFactory.newScaledBorder(joinHandle, 140) }));

    // The weighted empty canvas takes the spare space in the strip and separates the first two
    // rows from the slider and the templates row.
    toolbar.addWeighted(UiFactory.newCanvas());
    toolbar.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

    Handle manageHandle = new Handle(getContext().getHandleView(), Messages.translate("Templates[i18n]: Templates") + "...");
    manageHandle.setListener(new TemplatesAction(this));
    toolbar.addChild(UiFactory.newSpannedRow("-.", new Component[]{
      UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Manage[i18n]: Manage") + ": ")))), 10),
      UiFactory.newScaledBorder(manageHandle, 140) }));
  }

  @Override
  public Component getView() {
    return toolbar;
  }

  @Override
  public void resolve(Session game) {
    this.game = game;
  }
  
}
