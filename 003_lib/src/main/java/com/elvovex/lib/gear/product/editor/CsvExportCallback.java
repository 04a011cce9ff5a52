/*
 * Turns the full list of product entries fetched by CsvExportStarter into comma-separated text,
 * with one header row and one row per entry, and shows it through UnsupportedPlatform.showMessage.
 * Each row joins fields of the entry's Purchase with the entry's own balance and account flag. The
 * product column is found by looking up the entry type in the product list held by the
 * ProductListLoader two levels up.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.inventory.ProductEntry;

/** Export as CSV. */
class CsvExportCallback extends Callback {

  final CsvExportStarter parent;
  final TextBlock progress;
  
  CsvExportCallback(CsvExportStarter parent, TextBlock progress) {
    this.parent = parent;
    this.progress = progress;
  }
  
  public void writeCsv(KeyedList entries) {
    progress.refresh();
    // Reserves about 256 characters per row, so 40 entries start at 10240; this is only the
    // starting capacity and the builder grows past it.
    StringBuilder csv = new StringBuilder((int)entries.size() * 256);
    
    // Nine header columns in the same order as the nine values written per row below; change both
    // together.
    csv.append("Market");
    csv.append(",");
    csv.append("Market ID");
    csv.append(",");
    csv.append("Bargain");
    csv.append(",");
    csv.append("Product");
    csv.append(",");
    csv.append("Product #");
    csv.append(",");
    csv.append("Time");
    csv.append(",");
    csv.append("Cost");
    csv.append(",");
    csv.append("Paid");
    csv.append(",");
    csv.append("Gift");
    csv.append("\n");

    for (int i = 0; i < entries.size(); i++) {
      ProductEntry balance = (ProductEntry)entries.get(i);
      Purchase purchase = balance.getAccount();

      csv.append(purchase.getExchange());
      csv.append(",");
      csv.append(purchase.getExchangeCode());
      csv.append(",");
      csv.append(purchase.getProductId());
      csv.append(",");
      
      // get item for proper description
      csv.append(((KeyedList) parent.parent.products.value).find(balance.getType()));
      // The product column above holds whatever find returns for balance.getType() in string form;
      // a null result is written as the text null.
      csv.append(",");
      
      csv.append(balance.getBalance());
      csv.append(",");
      csv.append((purchase.getPurchaseState() != null) ? purchase.getPurchaseState().format() : "n/a");
      csv.append(",");
      csv.append(purchase.getReceipt());
      csv.append(",");
      // Paid is yes when the purchase is pending, and Gift is yes when the entry has an account.
      csv.append(purchase.isPending() ? "yes" : "no");
      csv.append(",");
      csv.append(balance.hasAccount() ? "yes" : "no");
      
      csv.append("\n");
    }
    
    UnsupportedPlatform.showMessage(csv.toString());
  }

  @Override
  public void fail(Exception exception) {
    progress.refresh();
    Alerts.showError(exception);
  }

  @Override
  public void succeed(Object result) {
    writeCsv((KeyedList)result);
  }

}
