/*
 * Builds a choice dialog for cutting frames from the document's picture: paint fills a start-time
 * dropdown spanning the picture length and a duration dropdown spanning 0 to 10000 ms, both
 * stepped by the layers' scale, then draws an OptionMenu whose CutFramesDialogListener reports the
 * choice to the stored RangeListener. setDocument must come before paint, and setListener before
 * the user confirms.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.draw.Work;

public class CutFramesEditor extends CutFramesTool {
  
  private Work document;

  RangeListener listener;
  
  public CutFramesEditor() {
    this(Environment.DEFAULT);
  }
  
  public CutFramesEditor(ViewCache env) {
    super(env);
  }
  
  @Override
  public void paint(Widget w, int width, int height) {
    // create frame positions
    int intervalSize = document.getPicture().getLayers().getScale();
    int duration = document.getPicture().getLength();
    // Capacity matches the entry count: length 1000 with step 40 gives 1 + 25 = 26 entries, 0 ms
    // through 1000 ms.
    Dropdown positionFieldState = new Dropdown(getContext().getCursorHandler(), 1 + (duration / intervalSize));  // selector field for position/frames
    for (int i = 0; i <= duration; i += intervalSize) {
      positionFieldState.add(i + "ms");
    }
    // Both fields start at index 0, so confirming without changes reports start 0 and duration 0.
    positionFieldState.selectFirst();
    
    // duration field state
    Dropdown durationFieldState = new Dropdown(getContext().getCursorHandler(), 100);  // selector field for the duration, up to ten seconds
    // With a step of 40 this yields 251 entries, 0 ms to 10000 ms.
    for (int i = 0; i <= 10*1000; i += intervalSize) {
      durationFieldState.add(i + "ms");
    }
    durationFieldState.selectFirst();
    
    // dialog
    int w2 = 180;
    FramedPanel ll = new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitWith(new TextValue(getContext().getTicker(), Messages.translate( "RemoveFromTimelineETC[i18n]: Remove frames from the timeline for the selected start time and duration.")), 8));
    WeightedLinearLayout l = UiFactory.newSpannedColumn("-..", ll,
                                                          UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("StartTime[i18n]: Start Time")))), 
                                                                                  UiFactory.newScaledBorder(positionFieldState, w2)),
                                                          UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Duration[i18n]: Duration")))), 
                                                                                  UiFactory.newScaledBorder(durationFieldState, w2)));
    OptionMenu dlg = new OptionMenu(getContext().getFontMetrics());
    dlg.setTitle(Messages.translate( "CutFrames[i18n]: Cut Frames"));
    dlg.setLabel(UiFactory.newGrid(l, 400, 200));
    dlg.setLabels(new CharSequence[] { Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel") });
    // The listener gets the same step, so an index maps back to the exact millisecond value shown
    // in its label.
    dlg.setListener(new CutFramesDialogListener(this, positionFieldState, intervalSize, durationFieldState, dlg));
    OptionMenu dlgOverlay = dlg;
    w.draw(dlgOverlay);
  }
  
  @Override
  public void setListener(RangeListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setDocument(Work document) {
    this.document = document;
  }

}
