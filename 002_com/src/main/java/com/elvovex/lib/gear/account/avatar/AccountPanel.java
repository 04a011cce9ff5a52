/*
 * Builds the user-administration content: a two-tab radio menu whose Account tab shows the
 * profile, avatar and settings controls and whose Products tab lists owned products with restore
 * and invoice buttons. Everything sits in one root box that becomes the content of a menu button,
 * which addMenus puts on the menu bar. Button listeners are small helper classes that keep a
 * reference back to this panel and reach the session through getSession. addOwnedProducts fills
 * the product list once in the constructor and again after a successful restore.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.profile.view.InventoryAction;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.admin.ProfileEditorViewBase;
import com.elvovex.lib.gear.account.admin.ProfilePageBase;
import com.elvovex.lib.gear.service.profile.ui.ProfilePanel;
import com.elvovex.lib.gear.account.admin.UserView;
import com.elvovex.lib.gear.service.store.GameCoinInfo;
import com.elvovex.lib.gear.service.store.Product;
import com.elvovex.lib.gear.service.store.ProductKey;
import com.elvovex.lib.gear.service.store.ui.AbstractProductPage;
import com.elvovex.lib.gear.service.store.ui.ProductPanel;
import com.elvovex.lib.kit.gfx.geom.dir.HorizontalAlign;
import com.elvovex.lib.kit.gfx.geom.dir.Orientation;
import com.elvovex.lib.kit.gfx.geom.dir.VerticalAlign;
import com.elvovex.lib.kit.gui.Layouts;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.kit.gui.view.MenuBar;
import com.elvovex.lib.kit.gui.view.state.ButtonMode;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.kit.gui.view.widget.layout.box.Box;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;

public class AccountPanel extends AccountPageBase {

  /**
   * Menu button that carries the whole root box; it is created last in the constructor and reaches
   * a menu bar only through addMenus.
   */
  private Button administration;
  RadioGroup menu;
  
  /**
   * Uses Environment.DEFAULT as the view cache.
   */
  public AccountPanel(Session session, ProfileChangeListener listener) {
    this(Environment.DEFAULT, session, listener);
  }
  
  public AccountPanel(ViewCache context, Session session, ProfileChangeListener listener) {
    super(context, session, listener);
    
    Box root = Layouts.box(2);
    
    // Tab selector; each addItem call adds one page with its title, in the order Account then
    // Products.
    menu = new RadioGroup(getStyle().selectionStyle(), 8);
    root.insert(menu);
    
    // account
    
    Box account = Layouts.box(4);
    // First tab, index 0, which setSelectedIndex(0) selects at the end of the constructor.
    menu.addItem(Layouts.pad(account, 0, 0, 5, 0), Messages.translate("Account[i18n]: Account"));
    
    Box avatar = Layouts.box(8);
    Box detail = Layouts.box(8);
    account.insert(Layouts.row("-.-", new Component[] {avatar, Layouts.gap(3), detail}));
    
    // profile
    ProfilePanel profilePage = new ProfilePanel((ProfilePageBase) createPage(ProfilePageBase.FACTORY), getSession().getAccounts().getCurrent().getAccount(), getSession().getAccounts().getCurrent().getProfile(), null);
    // The profile panel is built from the current account and profile with null details, then
    // framed in the avatar column.
    avatar.insert(new FramedPanel(getStyle().boxStyle(), Layouts.frame(profilePage)));

    // Label that shows a border while the logged-in profile has no avatar; the Profile button is
    // attached to it rather than added to the layout directly.
    TextLabel change = new AvatarChooserButton(this, Messages.translate("ChooseAnAvatarDOT[i18n]: Choose an avatar..."));
    change.setHorizontalAlignment(HorizontalAlign.CENTER);
    change.setVerticalAlignment(VerticalAlign.TOP);
    change.setBordered(false);
    
    Handle editProfileButton = new Handle(getStyle().buttonStyle(), Messages.translate("Profile[i18n]: Profile") + "...");
    editProfileButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
    // Opens the profile editor; its callback refreshes profilePage when the profile changes.
    editProfileButton.setListener(new EditProfileAction(this, profilePage));
    change.attach(editProfileButton);
    
    Handle settingsButton = new Handle(getStyle().buttonStyle(), Messages.translate("Settings[i18n]: Settings") + "...");
    // The Settings button runs InventoryAction with this panel.
    settingsButton.setListener(new InventoryAction(this));
    
    // Two label-and-button rows: the avatar label beside "Edit the Profile" and the settings
    // button beside "Edit Settings", each button 120 wide.
    avatar.add(new FramedPanel(getStyle().boxStyle(), Layouts.column("..", Layouts.row("-.", Layouts.indent(Layouts.trim(Layouts.fill((new TextFieldBase(getStyle().labelStyle(), Messages.translate("EditTheProfile[i18n]: Edit the Profile") + ":")))), 8), Layouts.width(change, 120)), Layouts.row("-.", Layouts.indent(Layouts.trim(Layouts.fill((new TextFieldBase(getStyle().labelStyle(), Messages.translate("EditSettings[i18n]: Edit Settings") + ":")))), 8), Layouts.width(settingsButton, 120)))));

    // User details editor filled from the session and the current account's settings; its
    // NameChangeHandler gates name changes on login and store cost and refreshes profilePage.
    UserView userView = new UserView((ProfileEditorViewBase) createPage(ProfileEditorViewBase.FACTORY));
    userView.update(getSession(), getSession().getAccounts().getCurrent().getSettings());
    userView.setListener(new NameChangeHandler(this, profilePage));
    detail.insert(userView);
    
    // products
    Box products = Layouts.box(4);
    // Second tab, index 1.
    menu.addItem(Layouts.pad(products, 0, 0, 5, 0), Messages.translate("Products[i18n]: Products"));
    
    Box inventory = Layouts.box(8);
    Box owned = Layouts.box(8);
    // The owned list sits inside a scroll bar so any number of product panels fit beside the info
    // column.
    products.insert(Layouts.row("-.-", new Component[] {inventory, Layouts.gap(3), new ScrollBar(getStyle().scrollStyle(), owned)}));
    
    Handle restoreButton = new Handle(getStyle().buttonStyle(), Messages.translate("Restore[i18n]: Restore") + "...");
    // The restore action gets the owned box so a successful restore rebuilds exactly this list.
    restoreButton.setListener(new RestoreAction(this, owned));
    Handle invoiceButton = new Handle(getStyle().buttonStyle(), Messages.translate("Invoices[i18n]: Invoices") + "...");
    invoiceButton.setListener(new InvoicesAction(this, session));
    
    inventory.insert(new FramedPanel(getStyle().boxStyle(), 
        Layouts.column("...-..",
        new TextFieldBase(getStyle().labelStyle(), Messages.translate("OwnedProducts[i18n]: Owned Products")),
        new Slider3(getStyle().separatorStyle(), Orientation.HORIZONTAL),
        Layouts.fill(new TextFieldBase(getStyle().labelStyle(), Messages.translate("OwnedProductsInfoETC[i18n]: On the right-hand side is a list of all the products you own. The inventory is refreshed automatically every time you log in. Press the [Restore] button below if you need to restore purchases directly from your payment gateway if you believe a purchase wasn't correctly added due to e.g. a network problem or a crash."))),
        Layouts.filler(),
        Layouts.row("-.", Layouts.indent(Layouts.fill(Layouts.trim((new TextFieldBase(getStyle().labelStyle(), Messages.translate("FixPurchases[i18n]: Fix Purchases") + ":")))), 8), Layouts.width(restoreButton, 140)),
        Layouts.row("-.", Layouts.indent(Layouts.fill(Layouts.trim((new TextFieldBase(getStyle().labelStyle(), Messages.translate("ShowPurchases[i18n]: Show Purchases") + ":")))), 8), Layouts.width(invoiceButton, 140)))
        ));
    
    // Initial fill; the list reflects the store state at construction until a restore succeeds.
    addOwnedProducts(owned);
    
    // Selecting only after both items are added makes the Account tab show first.
    menu.setSelectedIndex(0);
    
    // user administration menu
    administration = new Button(getStyle().menuStyle());
    administration.setTitle(Messages.translate(Messages.translate("UserAdministration[i18n]: User Administration")));
    // Root is fixed to 740 by 390, so both tabs share that size.
    administration.setContent(Layouts.fixed(root, 740, 390));
  }
  
  /**
   * Rebuilds the container from scratch: it clears it, then walks every product key in the store
   * and adds one framed ProductPanel per product that exists and is owned. Keys with no product,
   * or unowned products, add nothing; with no keys the container ends empty. Clearing first means
   * repeated calls, such as after a restore, do not stack a second copy of the panels.
   */
  void addOwnedProducts(Box container) {
    container.clear();
    ProductKey[] prod = getSession().getStore().getProducts().getKeys();
    for (int i = 0; i < prod.length; i++) {
      // Info and product are looked up separately by the same key; the panel is built from the
      // info, while the product only decides ownership.
      GameCoinInfo info = getSession().getStore().getProducts().getInfo(prod[i]);
      Product product = getSession().getStore().getProducts().getProduct(prod[i]);

      if ((product != null) && (product.isOwned())) {
        // A fresh page from the product factory for each owned product.
        ProductPanel panel = new ProductPanel((AbstractProductPage) createPage(AbstractProductPage.FACTORY), info, getSession());
        container.add(new FramedPanel(getStyle().boxStyle(), panel));
      }
    }
  }

  @Override
  public void addMenus(MenuBar menuBar) {
    // This button is the only way the root box reaches the screen.
    menuBar.add(administration);
  }
    
}
