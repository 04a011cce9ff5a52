/*
 * Builds a vertical form of labelled rows for editing one product listing and converts between
 * that form and a Listing. loadBargain stores the given listing and fills every control from it,
 * or blanks them all when it is null. getBargain checks the controls, copies the stored listing
 * through Listing.serializer, writes the control values onto the copy and returns it. Special IDs
 * live in three parallel lists whose entry i is the same row. Several field listeners built here
 * receive this view, and those for bill, mini bill, ID and live report edits through the shared
 * ready listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.app.clipboard.TileGridPanel;
import com.elvovex.lib.app.clipboard.ColorChooserBase;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.room.editor.ReadyListener;

public class ProductEditorView extends BargainComponent {

  /**
   * Root vertical strip that every row is added to and that getView returns.
   */
  private WeightedLinearLayout panel;
  
  /**
   * Listing last passed to loadBargain; getBargain writes edits onto a serializer copy of it
   * rather than onto this object.
   */
  private Listing product;
  
  // -- basic values --
  
  private TextValue typeLabel;
  /**
   * Starts disabled; loadBargain shows the offer identifier here and getBargain writes its text
   * back as the identifier.
   */
  private SingleLineEdit idField;
  /**
   * Holds one row per special ID, in the order addSpecialId appended them.
   */
  WeightedLinearLayout specialIdsPanel;
  /**
   * Row layouts, market types and value fields form three parallel lists, where index i in each
   * belongs to the same special ID. getBargain pairs types.get(i) with fields.get(i), so any
   * change must add or remove the same index in all three.
   */
  ObjectList specialIdRows;
  ObjectList specialIdTypes;
  ObjectList specialIdFields;
  private Toggle liveCheck;
  /**
   * Holds a plain count for consumable products and a number of 31-day units for memberships; the
   * product type picks which meaning applies in both loadBargain and getBargain.
   */
  private EditBox quantityField;
  /**
   * Kept as a field so loadBargain can hide the size row for CONSUMABLE_NOT items and show it
   * again otherwise.
   */
  private WeightedLinearLayout sizeRow;
  /**
   * Entry i is Listing.priceTiers[i], and getBargain turns the selected index back into that tier.
   */
  private Dropdown costChoice;
  /**
   * Holds 101 entries whose index equals the percent off: 0 is no deal, 1 to 99 are discounts and
   * 100 is free.
   */
  private Dropdown dealChoice;
  SingleLineEdit nameField;
  private MultiLineEdit infoField;
  private DocumentUpload pictField;
  private TileGridPanel tintField;
  private SingleLineEdit linkField;
  SingleLineEdit billField;
  private SingleLineEdit miniBillField;
  private TextValue timeLabel;
  
  /**
   * Set through setReadyListener; the bill, mini bill, ID and live listeners call its onReady
   * directly whenever those controls fire.
   */
  ReadyListener listener;
  
  /**
   * Builds the form with the shared default environment as view cache.
   */
  public ProductEditorView() {
    this(Environment.DEFAULT);
  }
  
  /**
   * Adds the rows top to bottom in code order: type, live, size, cost, deal, name, info, pict,
   * tint, link, bill, mini bill, ID, special IDs and time. Every label is passed through
   * Messages.translate except Bill, Mini Bill and Special ID.
   */
  public ProductEditorView(ViewCache viewCache) {
    super(viewCache);
    
    // create and build the layout
    panel = UiFactory.newVerticalStripSized(16);
    
    // -- basic values --
    
    // -- information --
    
    // * type *
    typeLabel = new TextValue(getContext().getTicker());
    // Type is shown read-only through typeLabel and is set only by loadBargain.
    panel.addChild(UiFactory.newSpannedRow("-.", 
        new Component[] {
            UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Type[i18n]: Type") + ": "))), 
            UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(typeLabel), 16), 390, 30)) 
    }));
    
    // * live *
    liveCheck = new Toggle(getContext().getNotifier());
    // Each release of the Live toggle reaches the ready listener through LiveToggleListener.
    liveCheck.setListener(new LiveToggleListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Live[i18n]: Live") + ": "))), 
        UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(liveCheck), 390)
    }));
    
    // * size *
    quantityField = new EditBox(getContext().getFormatter());
    // Limits the size to the range 1 to 1,000,000. At the top of that range a membership of
    // 1,000,000 units is 2,678,400,000,000,000 ms, which still fits in a long.
    quantityField.setMinValue(1);
    quantityField.setMaxValue(1000000);
    quantityField.addItemBefore(-1, "<");
    quantityField.addItemBefore(-10, "<<");
    quantityField.addItemBefore(-100, "<<<");
    quantityField.addItemAfter(1, ">");
    quantityField.addItemAfter(10, ">>");
    quantityField.addItemAfter(100, ">>>");
    quantityField.setFormat(new CloseListener(this));
    
    sizeRow = UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Size[i18n]: Size") + ": "))),
        UiFactory.newScaledBorder(quantityField, 390)
    });
    panel.addChild(sizeRow);
    
    // * cost *
    costChoice = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
    // Dropdown index i maps straight to priceTiers[i]; getBargain treats index -1 as "none chosen",
    // so every tier can be saved.
    for (int i=0; i<Listing.priceTiers.length; i++) {
      // Adds the tiers in array order so the dropdown index and the tier index stay equal.
      costChoice.add(Listing.priceTiers[i].format());
    }
    costChoice.setListener(new ExitListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Cost[i18n]: Cost") + ": "))), 
        UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newScaledBorder(costChoice, 195)), 390) 
    }));

    // * discount/offer *
    dealChoice = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...");
    // Index 0 means no deal and is stored as percent 0.
    dealChoice.add("no deal");
    // Index i reads i% OFF; for example, index 25 shows 25% OFF and getBargain stores percent -25.
    for (int i=1; i<=99; i++) {
      dealChoice.add(i + "% OFF");
    }
    // FREE sits at index 100 and is stored as percent -100.
    dealChoice.add("FREE");
    dealChoice.setListener(new ResetListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Deal[i18n]: Deal") + ": "))), 
        UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newScaledBorder(dealChoice, 195)), 390) 
    }));
    
    // * name *
    nameField = new SingleLineEdit(getContext().getEncoder());
    nameField.setListener(new StatusMessageAction(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))), 
        UiFactory.newScaledBorder(nameField, 390)
    }));
    
    // * description *
    infoField = new MultiLineEdit(getContext().getDecoder());
    infoField.setListener(new CancelListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Info[i18n]: Info") + ": "))), 
        UiFactory.newGrid(infoField, 390, 70)
    }));
    
    // * picture *
    pictField = new DocumentUpload((AbstractImageEditor) resolve(AbstractImageEditor.FACTORY), TileBuilder.create(80, 80).setLevel(256).setFlag(true), true);
    // Uploads go to the network setup path registered under "pict".
    pictField.setFileData(GameClient.getGame().getCallback().getNetworkSetup().getPath("pict"));
    pictField.setListener(new ResultListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Pict[i18n]: Pict") + ": "))), 
        UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(pictField), 390)
    }));
    
    // * tint *
    tintField = new TileGridPanel((ColorChooserBase) resolve(ColorChooserBase.FACTORY));
    tintField.setValueListener(new SelectionListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Tint[i18n]: Tint") + ": "))), 
        UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(tintField), 390)
    }));

    
    // * link *
    linkField = new SingleLineEdit(getContext().getEncoder());
    // The link is optional: getBargain makes no check on it and saves its text as the listing
    // code.
    linkField.setPlaceholder("e.g. \"http://www.site.com\" (optional)");
    linkField.setListener(new DismissListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Link[i18n]: Link") + ": "))), 
        UiFactory.newScaledBorder(linkField, 390)
    }));
    
    
    // -- advanced values --

    // * billing name *
    billField = new SingleLineEdit(getContext().getEncoder());
    // Starts disabled; loadBargain fills it and getBargain saves its text as the listing label.
    billField.propagateState(Enablement.DISABLED);
    billField.setListener(new BillChangeListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), "Bill: ")),
        UiFactory.newScaledBorder(billField, 390) 
    }));
    
    // * mini billing name *
    miniBillField = new SingleLineEdit(getContext().getEncoder());
    // getBargain rejects more than 15 characters, so 15 passes while 16 fails with "Billing text
    // is too long".
    miniBillField.setPlaceholder("e.g. \"AOC 100 COINS\" (less than 15 characters)");
    miniBillField.setListener(new MiniBillChangeListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), "Mini Bill: "))), 
        UiFactory.newScaledBorder(miniBillField, 390) 
    }));

    // * id *
    idField = new SingleLineEdit(getContext().getEncoder());
    // Disabled like the bill field, but changes still reach the ready listener through
    // IdChangeListener.
    idField.propagateState(Enablement.DISABLED);
    idField.setListener(new IdChangeListener(this));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("ID[i18n]: ID") + ": "))), 
        UiFactory.newScaledBorder(idField, 390)
    }));
  
    // * special ids *
    specialIdsPanel = UiFactory.newVerticalStripSized(16);
    // The lists start empty, and loadBargain refills them from the product's offers.
    specialIdRows = new ObjectList(16);
    specialIdTypes = new ObjectList(16);
    specialIdFields = new ObjectList(16);
    // The add button hands this view and itself to SpecialIdPrompt; the package-private
    // one-argument addSpecialId adds a blank row for a market.
    MenuButton addButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
    addButton.setAction(new SpecialIdPrompt(this, addButton));
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] {
        UiFactory.newCanvas(),
        UiFactory.newScaledBorder(
            UiFactory.newSpannedColumn("....", 
                specialIdsPanel,
                new Slider3(Orientation.HORIZONTAL),
                UiFactory.newSpannedRow("-..", 
                    UiFactory.newCanvas(), 
                    UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), "Special ID: "))), 
                    addButton
                ),
                new Slider3(Orientation.HORIZONTAL)
            ),
            390
        )
    }));
        
    // * time *
    // time label
    timeLabel = new TextValue(getContext().getTicker());
    // loadBargain fills this with the secondary detail time, followed by the primary one marked
    // "ini", or with n/a when there is no product.
    panel.addChild(UiFactory.newSpannedRow("-.", new Component[] { 
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": "))), 
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeLabel), 16), 390, 30)) 
    }));
  }

  @Override
  public Component getView() {
    return panel;
  }
  
  @Override
  public void setReadyListener(ReadyListener listener) {
    this.listener = listener;
  }
  
  private Cash icon;
  
  @Override
  public void setBargainSet(Cash icon) {
    this.icon = icon;
  }

  @Override
  public Listing getBargain() throws FullException{
    try {
      // -- check fields --
      for (int i=0; i<specialIdFields.size(); i++) {
        // A null getText2 result counts as empty, and a single blank special ID row fails the
        // whole save.
        if (((SingleLineEdit) specialIdFields.get(i)).getText2() == null) {
          throw new FullException("Special ID is empty.");
        }
      }
      if (nameField.getText2() == null) {
        throw new FullException("Name cannot be empty.");
      }
      if (infoField.getText2() == null) {
        throw new FullException("Info cannot be empty.");
      }
      // Pict is checked through the upload control's file rather than through any text.
      if (pictField.getFile() == null) {
        throw new FullException("Pict is missing.");
      }
      if (miniBillField.getText2() == null) {
        throw new FullException("Billing cannot be empty.");
      }
      if (miniBillField.getText2().length() > 15) {
        throw new FullException("Billing text is too long.");
      }
      // Index -1 is no selection, so any tier from 0 up can be saved.
      if (costChoice.getSelectedIndex() < 0) {
        throw new FullException("No cost selected.");
      }
      
      // -- apply properties --
      
      // make a copy
      Listing copy = (Listing) Listing.serializer.copy(product);
      
      // apply
      copy.getOffer().setIdentifier(idField.getText2());
      // Offers are cleared and then rebuilt only from the current rows, so a market whose row was
      // removed is dropped from the copy.
      copy.getOffer().clearOffers();
      for (int i=0; i<specialIdTypes.size(); i++) {
        // Pairs the market and the field found at the same index of the parallel lists.
        copy.getOffer().putOffer((Market)specialIdTypes.get(i), ((SingleLineEdit)specialIdFields.get(i)).getText2());
      }
      // Copies the chosen tier's millis onto the price; for example, index 2 takes
      // Listing.priceTiers[2].getMillis().
      copy.getPrice().setMillis(Listing.priceTiers[costChoice.getSelectedIndex()].getMillis());
      // deal is stored negated: 0 for no deal down to -100 for free
      copy.getDeal().setPercent(-dealChoice.getSelectedIndex());
      // Name, info, pict, tint, link, bill and mini bill map to title, description, pict, rank,
      // code, label and summary, the same pairs loadBargain reads from.
      copy.setTitle(nameField.getText2());
      copy.setDescription(infoField.getText2());
      copy.setPict(pictField.getFile());
      copy.setRank(tintField.getValue());
      copy.setCode(linkField.getText2());
      copy.setLabel(billField.getText2());
      copy.setSummary(miniBillField.getText2());
      // Picks the expiry rule from the copy's category type, while loadBargain picks the display
      // rule from the StoreItem type passed to it.
      switch (copy.getCategory().getType()) {
        case CONSUMABLE: {
          // The plain count is stored as the expiry.
          copy.setExpiry((long) quantityField.getValue());
          break;
        }
        case CONSUMABLE_NOT: {
          // loadBargain sets the value to 1 and hides the row for CONSUMABLE_NOT items.
          copy.setExpiry((long) quantityField.getValue());
          break;
        }
        case MEMBERSHIP: {
          // 31 days in milliseconds per unit
          copy.setExpiry(quantityField.getValue() * 2678400000L);
          break;
        }
        default: {
          // Unknown categories throw an unchecked exception rather than FullException, and only
          // after all field checks have passed.
          throw new RuntimeBootException("Product type not implemented: " + copy.getCategory().getType());
        }
      }
      // The Live toggle is saved as the featured flag.
      copy.setFeatured(liveCheck.isChecked());
      
      // return copy
      return copy;
      
    } catch (Exception e) {
      throw e;
    }
  }

  @Override
  public void loadBargain(Listing product, StoreItem item) {
    // Stored before filling so that a later getBargain copies this listing.
    this.product = product;
    if (product != null) {
      // -- information --
      
      // type
      typeLabel.setText(product.getOffer().getType().toString());

      // id
      idField.replaceText(product.getOffer().getIdentifier() != null ? product.getOffer().getIdentifier() : "");
      
      // specialId list
      specialIdsPanel.removeAllChildren();
      // The lists are cleared together with the panel children so that index i still matches
      // across all three.
      specialIdRows.clear();
      specialIdTypes.clear();
      specialIdFields.clear();
      // Walks every market in Market.getAll order and adds a row for each one the offer has, so
      // rows follow that order rather than any stored order.
      for (int i=0; i<Market.getAll().length; i++) {
        Market market = Market.getAll()[i];
        if (product.getOffer().hasOffer(market)) {
          addSpecialId(market, product.getOffer().getOfferValue(market));
        }
      }

      // cost
      costChoice.setSelectedIndex(-1);
      // Selects the first tier equal to the price. If none matches, the index stays -1 and
      // getBargain rejects the save until a cost is picked.
      for (int i=0; i<Listing.priceTiers.length; i++) {
        if (Listing.priceTiers[i].equals(product.getPrice())) {
          costChoice.setSelectedIndex(i);
          break;
        }
      }
      
      // deal/discount
      dealChoice.setSelectedIndex(-product.getDeal().getPercent());

      // name
      nameField.replaceText(product.getTitle() != null ? product.getTitle() : "");
      
      // description
      infoField.replaceText(product.getDescription() != null ? product.getDescription() : "");
      
      // picture - pix
      pictField.setFile(product.getPict());
           
      // tint
      tintField.setValue(product.getRank());
      
      // link
      linkField.replaceText(product.getCode() != null ? product.getCode() : "");
      
      // label/bill
      billField.replaceText(product.getLabel() != null ? product.getLabel() : "");
      
      // mini label/bill
      miniBillField.replaceText(product.getSummary() != null ? product.getSummary() : "");
      
      // quantify
      switch (item.getType()) {
        case CONSUMABLE: {
          // The expiry is cast to int and shown as the count.
          quantityField.setValue((int) product.getExpiry());
          sizeRow.setVisibility(Visibility.VISIBLE);
          break;
        }
        case CONSUMABLE_NOT: {
          // The size is fixed at 1 and its row is hidden.
          quantityField.setValue(1);
          sizeRow.setVisibility(Visibility.INVISIBLE_GONE);
          break;
        }
        case MEMBERSHIP: {
          // Integer division drops partial units: 8,035,200,000 ms shows 3, and 4,000,000,000 ms
          // shows 1.
          quantityField.setValue((int) (product.getExpiry() / 2678400000L));
          sizeRow.setVisibility(Visibility.VISIBLE);
          break;
        }
        default: {
          // Unknown item types throw before the live flag and the time are set.
          throw new RuntimeBootException("Product type not implemented: " + item.getType());
        }
      }

      // live status
      liveCheck.setChecked(product.isFeatured());
      
      // -- time --
      timeLabel.setText(product.getSecondaryDetail().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + " (ini: " + product.getPrimaryDetail().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + ")");
    } else {
      // -- information --
      // type
      typeLabel.setText("n/a");
      // id
      idField.replaceText("");
      // specialId list
      specialIdsPanel.removeAllChildren();
      // Cleared together with the panel so the parallel lists stay aligned.
      specialIdRows.clear();
      specialIdTypes.clear();
      specialIdFields.clear();
      // cost
      costChoice.setSelectedIndex(-1);
      // deal/discount
      dealChoice.setSelectedIndex(-1);
      // name
      nameField.replaceText("");
      // description
      infoField.replaceText("");
      // picture - pix
      pictField.setFile((Picture2) null);      
      // tint
      tintField.setValue(0xFF000000);
      // link
      linkField.replaceText("");
      // label/bill
      billField.replaceText("");
      // mini label/bill
      miniBillField.replaceText("");
      // size/quantify
      quantityField.setValue(1);
      // Made visible again in case a CONSUMABLE_NOT item hid it earlier.
      sizeRow.setVisibility(Visibility.VISIBLE);
      // live status
      liveCheck.setChecked(false);
      
      // -- time --
      timeLabel.setText("n/a");
    }
  }
  
  /**
   * Adds a row with an empty value field for the given market.
   */
  void addSpecialId(Market market) {
    addSpecialId(market, null);
  }
  
  /**
   * Builds one special ID row (a label naming the market, a remove button and a value field) and
   * appends it; a null value shows as empty text.
   */
  private void addSpecialId(Market market, String value) {
    SingleLineEdit valueField = new SingleLineEdit(getContext().getEncoder());
    valueField.replaceText(value != null ? value : "");
    valueField.setListener(new ReturnListener(this));
    
    MenuButton removeButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.KILL);
    // The remove task is bound to the market, not to a list index.
    removeButton.setAction(new RemoveItemTask(this, market));
    
    WeightedLinearLayout row = UiFactory.newSpannedColumn("...", 
        new Slider3(Orientation.HORIZONTAL),
        UiFactory.newSpannedRow(".-..",
            UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newSplitLeft(new TextValue(getContext().getTicker(), "Special ID: " + market), 16))),
            UiFactory.newCanvas(),
            UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Remove[i18n]: Remove") + ": "))),
            removeButton
        ),
        UiFactory.newScaledBorder(valueField, 390)
    );
    // Appends to the panel and to all three lists in one step so that index i matches in each.
    specialIdsPanel.addChild(row);
    specialIdRows.add(row);
    specialIdTypes.add(market);
    specialIdFields.add(valueField);
  }

}
