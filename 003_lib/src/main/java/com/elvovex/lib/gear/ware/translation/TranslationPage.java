/*
 * Builds the translation screen's widget tree and exposes state that its helper listeners and
 * widgets read. The root is a ResponsiveLayout holding a side language section and a content
 * column. That root later moves the language bar, made up of the dropdown and the language list,
 * between the side section and a key row inside the content column. Helpers are handed this page
 * and read its package-private fields, including game and user, which stay null until setSession
 * is called.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.SizedLayout2;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.ViewCache;

public class TranslationPage extends TranslationViewType {

  /**
   * Root returned by getView. Because it is a ResponsiveLayout, its update drives both admin
   * visibility and language bar placement.
   */
  final WeightedLinearLayout root;
  final Component languageSection;
  final Component keySection;
  /**
   * Only one of these two holders contains languageBar at a time; ResponsiveLayout empties one
   * before filling the other.
   */
  final AlignedPanel languageRow, keyRow;
  final WeightedLinearLayout languageBar;
  private final TextValue finishedLabel;
  private final TextValue pendingLabel;
  private final WeightedLinearLayout coinsPanel;
  /**
   * ResponsiveLayout rewrites this widget's visibility on every update, so any visibility set
   * elsewhere is replaced on the next tick.
   */
  final Component adminButton;
  final LanguageChooser languageList;
  final ItemViewComponent keyInput;
  final Component selectKeyButton;
  /**
   * These are assigned by setSession and are null until then; actions, labels and layout helpers
   * all read them.
   */
  Session game;
  LanguageCache user;

  public TranslationPage(final ViewCache cache, final CoinIcons coinIcons) {
    super(cache);

    WeightedLinearLayout content = UiFactory.newVerticalStripSized(8);

    languageBar = UiFactory.newVerticalStripSized(8);

    languageRow = UiFactory.newLayoutCell();
    // Side container that wraps languageRow; ResponsiveLayout shows it only while the bar is
    // placed in languageRow.
    languageSection = UiFactory.newSpacerSized(268435456, UiFactory.newScaledBorder(UiFactory.newSplitTop(languageRow, 3), 300));

    keyRow = UiFactory.newLayoutCell();
    // Key section inside the content column: a Slider3 above a row whose first cell is keyRow,
    // sized by TranslationColumnSizer, followed by an empty canvas.
    keySection = UiFactory.newSpacerSized(536870912, UiFactory.newSpannedColumn("..", new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
                                                                                          UiFactory.newSpannedRow(".-", new SizedLayout2(getContext().getWindowManager(), keyRow, new TranslationColumnSizer(this)),
                                                                                                                       UiFactory.newCanvas())));

    // Root is created after keySection, so the sizer passed above sees a null root until this
    // assignment.
    root = new ResponsiveLayout(this, 4);
    root.addChild(languageSection);
    root.addWeighted(content);

    // languageBar >>

    Dropdown languageDropdown = new LanguageList(this, this.getContext().getCursorHandler(), Messages.translate("Language[i18n]: Language") + "...");
    languageDropdown.setListener(new LanguageSelector(this, languageDropdown));

    // Language list built from the resolved item view factory; its listener is created with this
    // page as owner.
    languageList = new LanguageChooser((ItemViewBase)this.resolve(ItemViewBase.FACTORY));
    languageList.setListener(new LanguageUpdateListener(this));

    // key input >>

    keyInput = new ItemViewComponent((TranslationPanelBase)this.resolve(TranslationPanelBase.PROVIDER));
    // The key editor starts removed from the layout, with the Select Key button visible instead;
    // both are added to content as weighted children.
    keyInput.setVisibility(Visibility.INVISIBLE_GONE);

    selectKeyButton = UiFactory.newSplitFour(UiFactory.newFrameMedium(new TextLabel((TextPanelBase)this.resolve(TextPanelBase.FACTORY), Messages.translate("SelectKey[i18n]: Select Key") + "...")),
                                                                                    80, 80, 0, 0);
    selectKeyButton.setVisibility(Visibility.VISIBLE);

    // content >>

    finishedLabel = new ChunkProgressUpdater(this, getContext().getTicker());
    // Both progress labels start as n/a and are instances of updater classes that are given this
    // page and the ticker.
    finishedLabel.setText(Messages.translate("na[i18n]: n/a"));

    pendingLabel = new ByteProgressUpdater(this, getContext().getTicker());
    pendingLabel.setText(Messages.translate("na[i18n]: n/a"));

    Handle instructions = new Handle(getContext().getHandleView(), Messages.translate("Instructions[i18n]: Instructions"));
    instructions.setListener(new ReloadAction(this));

    Handle admin = new Handle(getContext().getHandleView(), Messages.translate("Admin[i18n]: Admin") + "...");
    // The admin handle is drawn enabled and highlighted. It is also stored as adminButton so
    // ResponsiveLayout can hide it.
    admin.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    admin.setListener(new ApplyAction(this));
    adminButton = admin;

    // Coin amount label that refreshes itself on update from the user's finished count; its style
    // uses the large font with a black text effect.
    PendingCoinsLabel coinsLabel = new PendingCoinsLabel(this, new ItemStyleDef(new ItemStyle(Insets.none(),
                       CachedText.create(ViewFactory.getInstance().getLargeFont(), TextEffects.create().black()), -74684, KerningMode.POPULAR, KerningMode.POPULAR)));
    // The coins row holds a caption cell and a panel containing the coin icon and coinsLabel.
    coinsPanel = UiFactory.newSpannedRow("..", UiFactory.newScaledBorder(UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("PendingCoins[i18n]: Pending Coins") + ": ")))), 140),
        UiFactory.newCappedWidth(UiFactory.newSplitWith(UiFactory.newSpacerSized(150994943, UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(3), UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(coinIcons.getIcon())), UiFactory.newCellMiddleRight(coinsLabel))), 5), 140));

    Handle statistics = new Handle(getContext().getHandleView(), Messages.translate("Statistics[i18n]: Statistics"));
    statistics.setListener(new StatisticsAction(this));

    Handle options = new Handle(getContext().getHandleView(), Messages.translate("OptionsELI[i18n]: Options..."));
    options.setListener(new OptionsAction(this));

    // languageBar
    languageBar.addChild(languageDropdown);
    // The language bar holds, in order, the dropdown, a Slider3 and the list, which takes the
    // remaining space.
    languageBar.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    languageBar.addWeighted(languageList);

    // content
    content.addChild(UiFactory.newSpannedRow(".-..-.", UiFactory.newCanvasWidth(8),
                                                       UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Finished[i18n]: Finished") + ": "))), UiFactory.newLabel(finishedLabel),
                                                       UiFactory.newCanvasWidth(12),
                                                       UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Pending[i18n]: Pending") + ": "))), UiFactory.newLabel(pendingLabel)));
    // From top to bottom, the content column holds: the progress counts row, keySection, the key
    // editor or Select Key button, the admin and coins row, and the statistics, instructions and
    // options row.
    content.addChild(keySection);
    content.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    content.addWeighted(keyInput);
    content.addWeighted(selectKeyButton);
    content.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    content.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newScaledBorder(admin, 140), UiFactory.newCanvas(), UiFactory.newScaledBorder(coinsPanel, 280)));
    content.addChild(UiFactory.newSpannedRow(".-..", UiFactory.newScaledBorder(statistics, 140), UiFactory.newCanvas(), UiFactory.newScaledBorder(instructions, 140), UiFactory.newScaledBorder(options, 140)));
  }

  @Override
  public Component getView() {
    // Returns the root built in the constructor; no new view is created per call.
    return root;
  }

  /**
   * Sets the session and the language cache the page works on (both start out null).
   */
  public void setSession(Session game, LanguageCache user) {
    // Passing a null cache makes PendingCoinsLabel show '-' and hides the admin button on the next
    // update.
    this.game = game;
    this.user = user;
  }

}
