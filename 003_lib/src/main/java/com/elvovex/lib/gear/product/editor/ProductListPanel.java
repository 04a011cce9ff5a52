/*
 * Screen that lists the products of a session. load resets the panel to its text box and starts
 * requests for products and bargains, plus sales counts for a root logon. Each request fills a
 * holder through a tracker from a single RootLoader. When that loader is done, ProductListLoader
 * rebuilds the panel from the holders, and it also reads and clears the panel field directly.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountMode;

/** A product list panel. */
public class ProductListPanel extends ProductScreen {

  /**
   * Shared with ProductListLoader, which clears it and adds all the rows.
   */
  WeightedLinearLayout panel = UiFactory.newVerticalStripSized(64);
  
  /**
   * Re-added after each clear in load, so it is the only child until ProductListLoader clears the
   * panel again.
   */
  private TextBox model = new TextBox(getContext().getSerializer());
  
  public ProductListPanel() {
    this(Environment.DEFAULT);
  }
  
  public ProductListPanel(ViewCache cache) {
    super(cache);
    
    panel.addWeighted(model);
  }
    
  @Override
  public Component getView() {
    return panel;
  }
  
  /** Loads the product list for the given session. */
  @Override
  public void load(Session session) {
    // clear view first
    panel.removeAllChildren();
    panel.addWeighted(model);
    
    // start download
    RootLoader loader = RootLoader.create();
    
    SettableHolder products = new SettableHolder();
    SettableHolder bargains = new SettableHolder();
    // Products come from listenRange and bargains from listenRangeAll, both over 0 to
    // Long.MAX_VALUE with the flag set to true.
    session.getManager().getSearch().listenRange(loader.createTracker(products), 0, Long.MAX_VALUE, true);
    session.getManager().getSearch().listenRangeAll(loader.createTracker(bargains), 0, Long.MAX_VALUE, true);
    
    // root should see some stats
    SettableHolder salesCounts = null;
    // Only root gets a salesCounts holder; for other logons it stays null, which ProductListLoader
    // treats as having no count label.
    if (session.getManager().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT) {
      salesCounts = new SettableHolder();
      // The done callback below is attached only after every tracker has been created, and it is
      // given all the holders, including salesCounts for root.
      session.getManager().getSearch().stop(loader.createTracker(salesCounts));
    }
    
    // process
    loader.attachDoneCallback(new ProductListLoader(this, session, products, salesCounts, bargains));    
  }
  
}
