/*
 * Builds the product list panel once the RootLoader trackers for products, bargains and, for root,
 * sales counts are done. It clears the panel and, for root, adds a header with an invoices CSV
 * export and an Add Product button. It then adds a framed block for each product, followed by one
 * row for each bargain whose category equals that product's id. Edit buttons appear only with
 * access, which root always has and other logons get through Permissions.isAllowed. The actions
 * created here keep a reference to this loader and reach view, market and products through it, so
 * CsvExportCallback reads the products holder after this method returns.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.LongMap;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.permission.Permissions;

class ProductListLoader extends ThreadSafeVoidCallback {

  final ProductListPanel view;
  final Session market;
  /**
   * The value is a KeyedList of StoreItem, shown in list order.
   */
  final SettableHolder products;
  /**
   * A LongMap of sales counts keyed by product id, or null when the logon is not root; a null
   * holder means no count label is shown.
   */
  final SettableHolder salesCounts;
  /**
   * A KeyedList of Listing, each matched to its product by category.
   */
  final SettableHolder bargains;
  
  ProductListLoader(ProductListPanel view , Session market, SettableHolder products, SettableHolder salesCounts, SettableHolder bargains) {
    this.view = view;
    this.market = market;
    this.products = products;
    this.salesCounts = salesCounts;
    this.bargains = bargains;
  }
  
  @Override
  public void onSucceed() {
    // clear all items again
    view.panel.removeAllChildren();
    
    // The panel was cleared just above, so each call rebuilds every row from scratch. Root status
    // is read once here and reused for the header, the edit access and the Add Bargain rows.
    final boolean rootEnabled = market.getManager().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT;
    // Root always has access; other logons need Permissions.isAllowed(host, true) to be true.
    final boolean hasAccess = rootEnabled || Permissions.isAllowed(market.getManager().getHost(), true);
    
    // for root we provide buttons to export invoices and to add more products
    if (rootEnabled) {
      // Root header: the export button runs CsvExportStarter, and the make button runs
      // ProductAddAction.
      ActionButton exportButton = new ActionButton(view.getContext().getPreferences(), "invoices.csv");
      exportButton.setHandler(new CsvExportStarter(this));
      
      MenuButton addButton = new MenuButton((MenuButtonBase) view.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
      addButton.setAction(new ProductAddAction(this));
      // Cells in order are a 12-wide spacer, the export button, an empty canvas, the Add Product
      // label and the add button; the spec string has one character per cell.
      Component cellCantent = UiFactory.newSpannedRow("..-..",
          UiFactory.newCanvasWidth(12),
          UiFactory.newCellMiddleLeft(exportButton),
          UiFactory.newCanvas(),
          UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(view.getContext().getTicker(), Messages.translate("AddProduct[i18n]: Add Product") + ":"))),
          addButton
      );

      view.panel.addChild(UiFactory.newFillSpacer(UiFactory.newSplitTop(cellCantent, 14)));
    }
    
    // list all cash products
    for (int i = 0; i < ((KeyedList) products.value).size(); i++) {
      // Each product gets its own vertical strip wrapped in a FramedPanel, added to the shared
      // panel after the header.
      final StoreItem product = (StoreItem) ((KeyedList) products.value).get(i);
      
      final WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
      view.panel.addChild(new FramedPanel(view.getContext().getColorScheme(), panel));
      
      // edit button
      MenuButton editItem = new MenuButton((MenuButtonBase) view.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
      // The edit button is built for every product but placed only when hasAccess is true;
      // otherwise an empty canvas takes its cell.
      editItem.setAction(new ProductEditAction(this, product));
      
      // sales count (root only)
      final TextValue countLabel;
      if (salesCounts != null) {
        // The count label shows the count followed by a multiplication sign, so 3 becomes 3×, and
        // it shows an empty-set sign when the count is 0 or less.
        long count = ((LongMap) salesCounts.value).get(product.getProduct3());
        countLabel = new TextValue(view.getContext().getTicker(), 
          StringUtil.format("{TINT:ff00a9ff}" + (count > 0 ? "" + ((LongMap) salesCounts.value).get(product.getProduct3()) + '\u00d7' : '\u2205') + "{/TINT}")
        );
      } else {
        // Without counts an empty canvas fills that spot. The info row below has four cells: a 40
        // by 40 icon, a 5-wide gap, the label and description column, and the edit button or a
        // canvas.
        countLabel = null;
      }
      
      // add first product info
      panel.addChild(UiFactory.newSpannedRow("..-.",
        UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(GuiFactory.createOffset(product.getPict(), 40, 40))),
        UiFactory.newCanvasWidth(5),
        UiFactory.newCellMiddleFillX(UiFactory.newSpannedColumn("..",
          UiFactory.newSpannedRow("-.", new Component[]{
            UiFactory.newLabel(new TextValue(view.getContext().getTicker(), StringUtil.format(Messages.translate(product.getLabel()) + " {TINT:60ffffff}(" + product.getType() + "){/TINT}"))),
            countLabel != null ? countLabel : UiFactory.newCanvas()
          }),
          UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(view.getContext().getTicker(), Messages.translate(product.getDescription()))))
        )),
        hasAccess ? editItem : UiFactory.newCanvas()
      ));
      
      // add each corresponding bargain
      int count = 0;
      // All bargains are scanned for every product, so the work is products times bargains. The
      // count tracks how many bargains matched this product, for the Add Bargain decision below.
      for (int j = 0; j < ((KeyedList) bargains.value).size(); j++) {
        final Listing bargain = (Listing) ((KeyedList) bargains.value).get(j);
        // A bargain whose category equals no product id is never shown.
        if (bargain.getCategory().equals(product.getProduct3())) {
          // edit button
          MenuButton editBargain = new MenuButton((MenuButtonBase) view.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
          // Bargain edit runs ItemRefreshTask with this loader, the bargain and its product.
          editBargain.setAction(new ItemRefreshTask(this, bargain, product));
          
          // bargain visual representation
          String title = Messages.translate(bargain.getTitle());
          // Non-featured bargains get their title struck through and price lines wrapped in KILL tags,
          // marking them as not featured.
          CharSequence titleProcessed = bargain.isFeatured() ? title : StringUtil.styledStrike(title);
          // The price line is chosen in order: a full discount shows FREE with the old price, an
          // active deal shows the current price with the percent negated (so -25 prints as 25%
          // OFF), and otherwise the plain price is shown.
          CharSequence priceString = null;
          if (bargain.getDeal().isFullDiscount()) {
            priceString = StringUtil.format((bargain.isFeatured() ? "" : "{KILL}") + "FREE {TINT:60ffffff}(was: " + bargain.getPrice().format() + "){/TINT}" + (bargain.isFeatured() ? "" : "{/KILL}"));
          } else if (bargain.getDeal().isActive()) {
            priceString = StringUtil.format((bargain.isFeatured() ? "" : "{KILL}") + bargain.getCurrentPrice() + " {TINT:60ffffff}(" + -bargain.getDeal().getPercent() + "% OFF){/TINT}" + (bargain.isFeatured() ? "" : "{/KILL}"));
          } else {
            priceString = StringUtil.format((bargain.isFeatured() ? "" : "{KILL}") + bargain.getPrice() + (bargain.isFeatured() ? "" : "{/KILL}"));
          }
          CharSequence realPriceString = null;
          // The coins line scales bargain.getPrice() in millis, not the discounted current price,
          // and it appears only when the product has a promotion.
          if (product.getPromotion() != null) {
            realPriceString = StringUtil.format((bargain.isFeatured() ? "" : "{KILL}") + "Coins: " + product.getPromotion().scaleUp(bargain.getPrice().getMillis()) + (bargain.isFeatured() ? "" : "{/KILL}"));
          }
          // A horizontal Slider3 split at 45 is placed above each bargain row.
          panel.addChild(UiFactory.newSplitLeft(new Slider3(Orientation.HORIZONTAL), 45));
          // The 40 and 5 spacers line up under the product icon and gap above. They are followed
          // by a title column with an optional Steam SKU line, a price column scaled to 180, and
          // the edit button when hasAccess is true.
          panel.addChild(UiFactory.newSpannedRow("..-..",
              UiFactory.newCanvasWidth(40),
              UiFactory.newCanvasWidth(5),
              UiFactory.newCellMiddleLeft(UiFactory.newSpannedColumn("..",
                  UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(view.getContext().getTicker(), titleProcessed)))),
                  UiFactory.newFrameMedium(bargain.getOffer().hasOffer(Market.STEAM) ? UiFactory.newLabel(new EditableTextValue(view.getContext().getVibrator(), "Steam SKU: " + bargain.getOffer().getOfferValue(Market.STEAM))) : UiFactory.newCanvas())
              )),
              UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedColumn("..",
                  new TextValue(view.getContext().getTicker(), priceString),
                  new TextValue(view.getContext().getTicker(), realPriceString != null ? realPriceString : "")  // in case we have no promotion, this is just empty space
              )), 180),
              hasAccess ? editBargain : UiFactory.newCanvas()
          ));        
          
          count++;
        }
      }
      
      // do we need to add a button for a new bargain?
      if (rootEnabled && (count == 0 || (product.getType() != ProductType.CONSUMABLE_NOT))) {
        // allow add button to add new bargains
        MenuButton syncItem = new MenuButton((MenuButtonBase) view.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
        // The Add Bargain row shows for root when the product has no bargains, or at any count
        // when its type is not CONSUMABLE_NOT. A CONSUMABLE_NOT product with one bargain therefore
        // gets no button.
        syncItem.setAction(new ItemSyncTask(this, product));
        panel.addChild(UiFactory.newSplitLeft(new Slider3(Orientation.HORIZONTAL), 45));
        // Cells are an empty canvas, the Add Bargain label and the make button.
        panel.addChild(UiFactory.newSpannedRow("-..",
            UiFactory.newCanvas(),
            UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(view.getContext().getTicker(), Messages.translate("AddBargain[i18n]: Add Bargain") + ":"))),
            syncItem
        ));
      }
    }
  }
  
  @Override
  public void onFail(Exception exception) {
    // On failure only the error is shown; the panel keeps what load left, which is just the text
    // box.
    Alerts.showError(exception);
  }
  
}
