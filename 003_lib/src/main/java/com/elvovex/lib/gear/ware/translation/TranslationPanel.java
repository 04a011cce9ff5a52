/*
 * Builds the translation editor. It shows the base text, an editable translation field with its
 * translator, the automatic translation and a coins cost, plus submit and translate buttons. The
 * constructor creates every widget and lays out three weighted rows inside a PanelRefresher root.
 * setTranslation later stores the session, ware session and phrase and fills the widgets. Helper
 * classes in the package use the package-private fields directly: PanelRefresher toggles notices
 * on each update, SubmitAction and TranslateAction start requests, and their callbacks and
 * LoadUserCallback write the results back. Until setTranslation runs, loader and phrase are null,
 * so PanelRefresher does nothing and a submit only logs.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.AbstractGroup;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.profile.view.UserLinkPanelBase;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

public class TranslationPanel extends TranslationPanelBase {
  /**
   * Root returned by getView; it is a PanelRefresher, so notice visibility follows the phrase's
   * state on each update.
   */
  private final WeightedLinearLayout panel;
  private final TextValue originalLabel;
  /**
   * Shows the phrase's override value; TranslateCallback also writes it after an automatic
   * translation.
   */
  final TextValue translationLabel;
  /**
   * Holds the user's edit, seeded with the pending value or else the current value; SubmitAction
   * reads it.
   */
  final TextEditor translationField;
  final UserLinkPanel userChooser;
  /**
   * Translator row, hidden on each new phrase until LoadUserCallback confirms that the user
   * matches.
   */
  final AbstractGroup translatorPanel;
  private final EditableTextValue titleLabel;

  /**
   * Shows coins per unit multiplied by the count worked out in setTranslation.
   */
  private final TextValue coinsValueLabel;
  private final WeightedLinearLayout coinsPanel;

  /**
   * After setTranslation with a phrase, and on each PanelRefresher pass with state, exactly one of
   * submitButton and the three notices is visible.
   */
  final Handle submitButton;
  final Component lockedNotice;
  final Component lockingNotice;
  final Component bannedNotice;

  /**
   * Enabled only while the phrase has no override value.
   */
  final Handle translateButton;

  /**
   * Set by setTranslation and read by the helper classes; null until then.
   */
  Session session;
  WareSession loader;
  /**
   * Current entry; setTranslation compares against it by identity to skip refilling for the same
   * object.
   */
  TranslationEntry phrase;

  public TranslationPanel() {
    this(Environment.DEFAULT);
  }

  public TranslationPanel(ViewCache cache) {
    super(cache);

    // create
    panel = new PanelRefresher(this, 4);
    originalLabel = new TextValue(getContext().getTicker());
    translationLabel = new TextValue(getContext().getTicker());
    ((ItemStyleDef)translationLabel.getModel()).setHorizontalAlign(KerningMode.NATURAL);

    translationField = new MultiLineEdit(getContext().getDecoder());
    translationField.setPlaceholder(Messages.translate("TranslateHere[i18n]: Translate here") + "...");
    ((InputStyleDef)(translationField.getHost())).resetLayout();

    // UserSelectListener opens the profile of the account chosen in this link.
    userChooser = new UserLinkPanel((UserLinkPanelBase)resolve(UserLinkPanelBase.FACTORY), true);
    userChooser.setHandler(new UserSelectListener(this));
    // Translator row: a horizontal slider above a row holding the "Translated by" label, a filler
    // canvas and userChooser.
    translatorPanel = UiFactory.newSpannedColumn("..",
        UiFactory.newFrameMedium(new Slider3(this.getContext().getCamera(), Orientation.HORIZONTAL)),
        UiFactory.newSpannedRow(".-.",
            UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("TranslatedBy[i18n]: Translated by") + ":")),
            UiFactory.newCanvas(), userChooser));

    titleLabel = new EditableTextValue(getContext().getVibrator());

    coinsValueLabel = new TextValue(new ItemStyleDef(
        new ItemStyle(Insets.none(), ViewFactory.getInstance().getNormalFont(), -74684, KerningMode.POPULAR, KerningMode.POPULAR)));
    // The coins caption and value are wrapped in coinsPanel, so setTranslation can hide both at
    // once.
    coinsPanel = UiFactory.newSpannedRow("-.",
        UiFactory.newFrameMedium(new TextValue(getContext().getTicker(),
            Messages.translate("Coins[i18n]: Coins") + ": ")),
        coinsValueLabel);

    submitButton = new Handle(getContext().getHandleView(), Messages.translate("Submit[i18n]: Submit"));
    submitButton.setListener(new SubmitAction(this));

    // The three notices share one shape, centred text in padded frames, and each is sized to
    // submitButton's preferred height so it takes the same height as the button.
    lockedNotice = UiFactory.newRelativeHeight(UiFactory.newSplitFour(
        UiFactory.newSpacerSized(805306368,
            UiFactory.newSplitLeft(UiFactory.newCellMiddleCenter(new TextValue(new ItemStyleDef(
                new ItemStyle(Insets.none(), ViewFactory.getInstance().getNormalFont(), -40960, KerningMode.POPULAR, KerningMode.POPULAR)),
                Messages.translate("lockedna[i18n]: locked: n/a"))), 4)),
        3, 3, 6, 6),
        submitButton.getPreferredHeight());
    lockingNotice = UiFactory.newRelativeHeight(UiFactory.newSplitFour(
        UiFactory.newSpacerSized(805306368,
            UiFactory.newSplitLeft(UiFactory.newCellMiddleCenter(new TextValue(getContext().getTicker(),
                StringUtil.format(Messages.translate("locking[i18n]: locking") + StringUtil.defaultText()))), 4)),
        3, 3, 6, 6),
        submitButton.getPreferredHeight());
    bannedNotice = UiFactory.newRelativeHeight(UiFactory.newSplitFour(
        UiFactory.newSpacerSized(805306368,
            UiFactory.newSplitLeft(UiFactory.newCellMiddleCenter(new TextValue(getContext().getTicker(), Messages.translate("banned[i18n]: banned"))), 4)),
        3, 3, 6, 6),
        submitButton.getPreferredHeight());

    translateButton = new Handle(getContext().getHandleView(), Messages.translate("Translate[i18n]: Translate") + "...");
    translateButton.setListener(new TranslateAction(this));

    // layout
    int sideRatio = 140;
    // Row one: the scrollable base text on the left and the capped-width title column on the
    // right.
    WeightedLinearLayout originalColumn = UiFactory.newVerticalStripSized(8);
    WeightedLinearLayout titleColumn = UiFactory.newVerticalStripSized(8);
    panel.addWeighted(UiFactory.newSpacerSized(150994943, UiFactory.newSpannedRow("-.",
        originalColumn, UiFactory.newRelativeWidth(titleColumn, 140))));
    originalColumn.addWeighted(UiFactory.newSplitWith(
        UiFactory.newSpacerSized(1073741824, new ScrollView(getContext().getGestureDetector(),
            UiFactory.newSplitWith(originalLabel, 4)
            )), 6));
    titleColumn.addChild(UiFactory.newCappedWidth(
        UiFactory.newSplitFour(UiFactory.newFrameMedium(titleLabel), 8, 8, 6, 6),
        130));
    titleColumn.addWeighted(UiFactory.newCanvas());

    // Row two: the scrollable translation field above the translator row, and an action column
    // that pushes coins, the notice stack and submit down below a weighted canvas.
    WeightedLinearLayout translationColumn = UiFactory.newVerticalStripSized(8);
    WeightedLinearLayout actionColumn = UiFactory.newVerticalStripSized(8);
    panel.addWeighted(UiFactory.newSpacerSized(150994943, UiFactory.newSpannedRow("-.",
        translationColumn, UiFactory.newRelativeWidth(actionColumn, 140))));
    translationColumn.addWeighted(UiFactory.newSplitFour(UiFactory.newSpacerSized(1073741824,
            new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitWith(
                UiFactory.newSpannedColumn("-.", translationField, translatorPanel), 4))),
        6, 6, 0, 6));

    actionColumn.addWeighted(UiFactory.newCanvas());
    actionColumn.addChild(UiFactory.newSplitFour(coinsPanel, 8, 8, 6, 6));
    // Notices and submit share one column; their visibility decides which one shows.
    actionColumn.addChild(UiFactory.newRelativeWidth(UiFactory.newSpannedColumn("....",
        bannedNotice, lockingNotice, lockedNotice, submitButton), 130));
    actionColumn.addChild(UiFactory.newCanvasHeight(4));

    panel.addChild(UiFactory.newCanvasHeight(5));
    // Row three: the heading and scrollable automatic translation, with the translate button at
    // the bottom right.
    WeightedLinearLayout autoTranslateColumn = UiFactory.newVerticalStripSized(8);
    WeightedLinearLayout autoTranslateButtonColumn = UiFactory.newVerticalStripSized(8);
    panel.addWeighted(UiFactory.newSpacerSized(150994943, UiFactory.newSpannedRow("-.",
        autoTranslateColumn, UiFactory.newRelativeWidth(autoTranslateButtonColumn, 140))));
    autoTranslateColumn.addChild(UiFactory.newSplitFour(UiFactory.newFrameMedium(
        new EditableTextValue(getContext().getVibrator(),
            Messages.translate("AutomaticTranslationViaTranlationAPI[i18n]: Automatic Translation via Translation API") + ":")),
        6, 0, 4, 0));
    autoTranslateColumn.addWeighted(UiFactory.newSplitWith(
        UiFactory.newSpacerSized(1073741824, new ScrollView(getContext().getGestureDetector(),
            UiFactory.newSplitWith(UiFactory.newFrameMedium(translationLabel), 4)
        )), 6));

    autoTranslateButtonColumn.addWeighted(UiFactory.newCanvas());
    autoTranslateButtonColumn.addChild(UiFactory.newRelativeWidth(translateButton, 130));
    autoTranslateButtonColumn.addChild(UiFactory.newCanvasHeight(4));
  }

  @Override
  public Component getView() {
    return panel;
  }

  @Override
  public void setTranslation(Session session, WareSession wareSession, TranslationEntry phrase) {
    this.session = session;
    this.loader = wareSession;
    if (phrase != this.phrase) {
      this.phrase = phrase;
      if (phrase != null) {
        // show translation
        originalLabel.setText(phrase.getBaseValue());
        translationLabel.setText(phrase.getOverrideValue());
        // The pending value wins over the current value, and with neither the field is emptied;
        // e.g. pending "Hallo" and value "Hi" show "Hallo".
        if (phrase.getPendVal() != null) {
          translationField.replaceText(phrase.getPendVal());
        }
        else {
          translationField.replaceText(phrase.getValue() != null ? phrase.getValue() : "");
        }
        translationField.attach();
        // Stays hidden when the phrase has no user value, because no lookup is started then.
        translatorPanel.setVisibility(Visibility.INVISIBLE_GONE);
        // The lookup is asynchronous; LoadUserCallback checks again that the panel's phrase still
        // has this user before showing it.
        if (phrase.getUserValue() != null) {
          // load user
          session.getManager().getHost().getMember(new LoadUserCallback(this), phrase.getUserValue());
        }

        // show coins info
        if (session.getNotifier().getCoinsInfo().isEnabled()) {
          coinsPanel.setVisibility(Visibility.VISIBLE);
          // Cost is coins per unit times 1 if the phrase has a value, else times the base value
          // length; e.g. 2 per unit, no value and a 12-long base gives 24.
          coinsValueLabel.setText(String.valueOf(session.getNotifier().getCoinsInfo().getCoinsPerUnit() * (phrase.hasValue() ? 1 : phrase.getBaseValueLength())));
        }
        else {
          coinsPanel.setVisibility(Visibility.INVISIBLE_GONE);
        }

        // Starts in the locking state; PanelRefresher replaces it on its next update from the real
        // lock state.
        bannedNotice.setVisibility(Visibility.INVISIBLE_GONE);
        lockingNotice.setVisibility(Visibility.VISIBLE);
        lockedNotice.setVisibility(Visibility.INVISIBLE_GONE);
        submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        // Same override-value rule that PanelRefresher applies again on each update.
        translateButton.propagateState(phrase.getOverrideValue() == null ? Enablement.ENABLED : Enablement.DISABLED);
      }
    }
  }
}
