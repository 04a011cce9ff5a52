/*
 * Holds a product with its data for the store service's purchase map. The class also offers a
 * one-time check that warns about products owned through the store service and also purchased in
 * the session's inventory. That static check runs only while its preconditions hold and marks
 * itself done once it starts scanning, so later calls do nothing.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.StoreItem;

public final class DuplicatePurchaseChecker {

  private Product product;
  private Object data;
  
  public Product getProduct() {
    return product;
  }
  
  public Object getData() {
    return data;
  }

  /**
   * Set only after every precondition passes; failed preconditions leave it false so a later call
   * tries again.
   */
  private static boolean checked = false;

  public static void warnDuplicates() {
    if (!checked) {
      StoreService service = BootController.displayFacade.getStoreService();
      if (service != null) {
        Session session = GameClient.getGame();
        // Order matters: short-circuiting null-checks session and manager before getHost and
        // getCallback are reached.
        if (session != null && session.getManager() != null && session.getManager().getHost().isLoggedIn() && session.getCallback().isCompressed()) {
          checked = true;
          Inventory inventory = session.getNotifier().getBillingInfo();
          Product[] products = inventory.getProductIds();
          for (int i = 0; i < products.length; i++) {
            Product item = products[i];
            // One warning dialog is shown for each product that is both owned through the service
            // and purchased in the inventory; two such products give two dialogs.
            if (service.isOwned(item) && inventory.isPurchased(item)) {
              StoreItem storeItem = inventory.getProduct(item);
              Alerts.showDialog(MessageType.WARNING,
                  Messages.translate("DuplicatePurchase[i18n]: Duplicate Purchase"),
                  Messages.translateFormat("DuplicatePurchaseInfoETC[i18n]: Your account shows that you own \"{0}\" both as {BOLD}DLC{/BOLD} and {BOLD}in-app{/BOLD} purchase. If you made two purchases, you should get a refund for one of the payments. It's the same product, you only need to purchase it once.", Messages.translate(storeItem.getLabel())),
                  new DuplicatePurchaseListener(session), // callback
                  new CharSequence[] { Messages.translate("WarnAgain[i18n]: Warn Again"), Messages.translate("Ignore[i18n]: Ignore") }
              );
            }
          }
        }
      }
    }
  }

}
