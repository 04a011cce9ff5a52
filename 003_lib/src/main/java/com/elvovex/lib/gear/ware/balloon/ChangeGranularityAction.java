/*
 * Applies a granularity chosen from the dropdown to the current picture. It asks the user first
 * when the new step does not evenly divide the existing fit scale. A confirmed or harmless choice
 * always ends in applyGranularity, which queues a StepAction. When there is no picture, nothing
 * happens.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.ware.action.StepAction;

class ChangeGranularityAction implements SelectionListener {

  final ExportSettingsMenu owner;
  final Dropdown slider;

  ChangeGranularityAction(ExportSettingsMenu owner, Dropdown slider) {
    this.owner = owner;
    this.slider = slider;
  }

  @Override
  public void onSelect() {
    MovieFrame layer = owner.listener.document().getPicture();
    if (layer != null) {
      int scale = layer.getLayers().getFitScale();
      int scale2 = Timeline.ZOOM_LEVELS[slider.getSelectedIndex()];
      // Checks whether the fit scale is a whole multiple of the new step. For example, with a fit
      // scale of 6 a step of 3 gives 0 and is applied at once, while a step of 4 leaves 2 and
      // raises the dialog. In the dialog, Continue is button 0 and Cancel is button 1.
      if ( scale % scale2 != 0) {
        // warn
        Alerts.showDialog(MessageType.WARNING,
            Messages.translate("LossOfDetail[i18n]: Loss of Detail"),
            Messages.translate("LossOfDetailGranularityETC[i18n]: Selecting the given granularity will result in a loss of detail by forced adjustment of frame positions and durations."),
            new GranularityConfirmListener(this, scale2),
            new CharSequence[] {Messages.translate("Continue[i18n]: Continue"), Messages.translate("Cancel[i18n]: Cancel")});
      }
      else {
        applyGranularity(scale2);
      }
    }
  }

  /**
   * Called directly and also from GranularityConfirmListener after the user confirms.
   */
  final void applyGranularity(int scale) {
    owner.listener.addCommand(new StepAction(scale));
  }

}
