/*
 * Turns a choice in the format dropdown into a media-kind change for the document. The document
 * decides whether the kind is allowed. A refused kind only shows a warning dialog and leaves the
 * document as it was, while an allowed one is queued as a command through the menu's listener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.action.SetTypeAction;

class ChangeFormatAction implements SelectionListener {

  final ExportSettingsMenu owner;
  final Dropdown slider;

  ChangeFormatAction(ExportSettingsMenu owner, Dropdown slider) {
    this.owner = owner;
    this.slider = slider;
  }

  @Override
  public void onSelect() {
    // The dropdown index is used directly as a position in getAllKinds(), so the entries must keep
    // that order.
    MediaKind mode = MediaKind.getAllKinds()[slider.getSelectedIndex()];

    if (!owner.listener.document().isTypeAllowed(mode)) {
      Alerts.showDialog(MessageType.WARNING,
          Messages.translate("InvalidFormat[i18n]: Invalid Format"),
          Messages.translate("InvalidFormatMovieETC[i18n]: You can't switch to the given format. Please relevant parts first (e.g. audio, animation)."));
    }
    else {
      owner.listener.addCommand(new SetTypeAction(mode));
    }
  }

}
