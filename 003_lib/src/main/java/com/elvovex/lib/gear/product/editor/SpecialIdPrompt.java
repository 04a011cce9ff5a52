package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Asks which market gets a special ID: the choices are the markets that have no row yet, plus
 * Cancel. The chosen market gets an empty row and the view's ready listener is told.
 */
class SpecialIdPrompt implements Action3, AlertCallback {

  final ProductEditorView view;
  final MenuButton button;
  Market[] choices;

  SpecialIdPrompt(ProductEditorView view, MenuButton button) {
    this.view = view;
    this.button = button;
  }
  
  @Override
  public void perform() {
    ObjectList open = new ObjectList(Market.getAll().length);
    for (int i = 0; i < Market.getAll().length; i++) {
      if (!view.specialIdTypes.contains(Market.getAll()[i])) {
        open.add(Market.getAll()[i]);
      }
    }
    choices = new Market[open.size()];
    CharSequence[] labels = new CharSequence[choices.length + 1];
    for (int i = 0; i < choices.length; i++) {
      choices[i] = (Market) open.get(i);
      labels[i] = choices[i].toString();
    }
    labels[choices.length] = Messages.translate("Cancel[i18n]: Cancel");
    Alerts.showDialog(MessageType.INQUIRY, "Special ID", "Add a special ID for which market?", this, labels);
  }

  @Override
  public void onResult(int option) {
    if (choices != null && option >= 0 && option < choices.length) {
      view.addSpecialId(choices[option]);
      view.listener.onReady();
    }
  }

  @Override
  public void onDismiss() {
    // nothing chosen
  }

}
