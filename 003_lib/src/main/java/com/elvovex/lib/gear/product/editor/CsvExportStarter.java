/*
 * Action behind the invoices.csv button. It shows a downloading text and requests every entry from
 * the session's search for the range 0 to Long.MAX_VALUE; CsvExportCallback then builds and shows
 * the CSV.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.text.Messages;

/** Downloads the invoices and exports them as CSV. */
class CsvExportStarter implements ActionListener {

  final ProductListLoader parent;
  
  CsvExportStarter(ProductListLoader parent) {
    this.parent = parent;
  }

  @Override
  public void onAction(String payload) {
    final TextBlock progress = Alerts.createText(Messages.translate("downloading[i18n]: downloading") + "...");
    
    parent.market.getManager().getSearch().listenRangeAll(new CsvExportCallback(this, progress), 0, Long.MAX_VALUE);
  }
  
}
