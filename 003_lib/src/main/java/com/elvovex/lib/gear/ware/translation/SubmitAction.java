/*
 * Handles the submit button. It trims the edited text, with null becoming empty, and checks it
 * with TranslationVerifier against the phrase's locale, text, base value and current value. If the
 * check passes, it sends the text through loader.loadWareAs and shows a progress dialog that
 * SubmitCallback refreshes.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.article.TranslationVerifier;

class SubmitAction extends HandleAdapter {
  final TranslationPanel panel;

  SubmitAction(TranslationPanel panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void start() {
    // read and check text
    String text = panel.translationField.getText2();
    text = text == null ? "" : text.trim();
    boolean valid = true;

    // check text is okay
    if (panel.phrase != null) {
      try {
        TranslationVerifier.verify(panel.phrase.getLocale(), panel.phrase.getText(), panel.phrase.getBaseValue(), text, panel.phrase.getValue());
      }
      catch (Exception e) {
        valid = false;
        Alerts.showError(e);
      }
    }
    else {
      // With no phrase there is nothing to verify against, so the click only logs.
      valid = false;
      Log.error("Phrase was 'null' while submitting translation.");
    }

    if (valid) {
      // submit
      TextBlock dialog = Alerts.createText(Messages.translate("submitting[i18n]: submitting") + "...");
      panel.loader.loadWareAs(new SubmitCallback(this, dialog), panel.phrase, text);
    }
  }
}
