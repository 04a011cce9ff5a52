/*
 * Settings panel for automatic translation: a target-language dropdown plus, for each of four
 * engines, a row with an enable toggle, a key or email field and a note. The constructor builds
 * every row into one vertical strip, which getView returns. apply loads a TranslatorPool and
 * Locale into the controls, while getConfig and getLanguage read them back. The toggle listeners
 * reach the package-private toggle and field members directly to switch each field's enablement.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.translate.GoogleTranslator;
import com.elvovex.lib.gear.ware.translate.MicrosoftTranslator;
import com.elvovex.lib.gear.ware.translate.MyMemoryTranslator;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;
import com.elvovex.lib.gear.ware.translate.TypedTranslator;
import com.elvovex.lib.gear.ware.translate.YandexTranslator;

public class TranslatePanel extends TranslatePanelBase {

    /**
     * Root container; rows are added in the order the constructor lists them, and getView returns
     * it.
     */
    private WeightedLinearLayout panel = UiFactory.newVerticalStripSized(32);

    /**
     * Item 0 is the default-language entry and item i+1 is Locale.SUPPORTED_LOCALES[i];
     * getLanguage and apply both depend on this offset of one.
     */
    private Dropdown targetLanguage;

    /**
     * Package-private so the toggle listeners can read each toggle and enable or disable its
     * matching field.
     */
    Toggle myMemoryEnabled;
    SingleLineEdit myMemoryEmail;
    Toggle yandexEnabled;
    MultiLineEdit yandexKey;
    Toggle googleEnabled;
    MultiLineEdit googleKey;
    Toggle microsoftEnabled;
    MultiLineEdit microsoftKey;

    /**
     * Uses Environment.DEFAULT as the view cache.
     */
    public TranslatePanel() {
        this(Environment.DEFAULT);
    }

    public TranslatePanel(ViewCache cache) {
        super(cache);
        // Shared first-column width: each toggle cell is scaled to it, and the key and note rows
        // start with a blank canvas of the same width, so they are indented past the toggle
        // column. Note rows also skip the 8-wide gap that follows the toggle.
        final int FIRST_WIDTH = 55;

        // *** general ***

        // general info
        panel.addChild(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TranslateAutoDetailsETC[i18n]: Foreign language texts, e.g. during chat, are translated to your language automatically. This will increase network I/O. Select the external translation system you want use below."))));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // my language
        targetLanguage = new Dropdown(getContext().getCursorHandler(), 1 + Locale.SUPPORTED_LOCALES.length);
        targetLanguage.add("** " + Messages.translate("DefaultLanguage[i18n]: Default Language"));
        for (int i=0; i<Locale.SUPPORTED_LOCALES.length; i++) targetLanguage.add(Locale.SUPPORTED_LOCALES[i].getNativeName());

        panel.addChild(UiFactory.newSpannedRow("-..", UiFactory.newCanvas(), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TargetLanguage[i18n]: Target Language") + ": ")))), UiFactory.newScaledBorder(targetLanguage, 200)));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // My Memory
        myMemoryEnabled = new Toggle(getContext().getNotifier());
        // A field's enablement changes only through this listener on release or through apply.
        myMemoryEnabled.setListener(new MyMemoryToggleListener(this));
        myMemoryEmail = new SingleLineEdit(getContext().getEncoder());
        // The email is optional; getConfig never rejects an empty value here.
        myMemoryEmail.setPlaceholder(Messages.translate("OptionalEnterEmail[i18n]: Optional: Enter email") + "...");
        panel.addChild(UiFactory.newSpannedRow("..-..",
                // check button, desc, api key
                UiFactory.newScaledBorder(UiFactory.newCellMiddleRight(myMemoryEnabled), FIRST_WIDTH),
                UiFactory.newCanvasWidth(8),
                UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(MyMemoryTranslator.engine.getDisplayName()))))),
                UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Details[i18n]: Details") + ": "))),
                UiFactory.newCellMiddleLeft(new ActionButton(getContext().getPreferences(), Messages.translate("API[i18n]: API"), "https://mymemory.translated.net/doc/usagelimits.php"))));

        // email
        panel.addChild(UiFactory.newSpannedRow(".-",
                UiFactory.newCanvasWidth(FIRST_WIDTH),
                myMemoryEmail));
        // note
        panel.addChild(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(FIRST_WIDTH), UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("MyMemoryEmailIncreaseLimitETC[i18n]: Set an email address to increase the daily limit.")))));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // Yandex
        yandexEnabled = new Toggle(getContext().getNotifier());
        yandexEnabled.setListener(new YandexToggleListener(this));
        // The key fields are subclasses that report isMultiLine as false, while the email field is
        // a plain SingleLineEdit.
        yandexKey = new YandexKeyField(this, getContext().getDecoder());
        yandexKey.setPlaceholder(Messages.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");
        panel.addChild(UiFactory.newSpannedRow("..-..",
                // check button, desc, api key
                UiFactory.newScaledBorder(UiFactory.newCellMiddleRight(yandexEnabled), FIRST_WIDTH),
                UiFactory.newCanvasWidth(8),
                UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(YandexTranslator.engine.getDisplayName()))))),
                UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Resource[i18n]: Resource") + ": "))),
                UiFactory.newCellMiddleLeft(new ActionButton(getContext().getPreferences(), Messages.translate("Key[i18n]: Key"), "https://translate.yandex.com/developers/keys"))));

        // key
        panel.addChild(UiFactory.newSpannedRow(".-",
                UiFactory.newCanvasWidth(FIRST_WIDTH),
                yandexKey));
        // note
        panel.addChild(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(FIRST_WIDTH), UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("YandexTranslateKeyRequiredETC[i18n]: Requires a Yandex.Translate API key before usage.")))));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // Google
        googleEnabled = new Toggle(getContext().getNotifier());
        googleEnabled.setListener(new GoogleToggleListener(this));
        // Same pattern as the previous row: toggle listener first, then the key field and its
        // placeholder.
        googleKey = new GoogleKeyField(this, getContext().getDecoder());
        googleKey.setPlaceholder(Messages.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");

        panel.addChild(UiFactory.newSpannedRow("..-..",
                // check button, desc, api key
                UiFactory.newScaledBorder(UiFactory.newCellMiddleRight(googleEnabled), FIRST_WIDTH),
                UiFactory.newCanvasWidth(8),
                UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(GoogleTranslator.type.getDisplayName()))))),
                UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Resource[i18n]: Resource") + ": "))),
                UiFactory.newCellMiddleLeft(new ActionButton(getContext().getPreferences(), Messages.translate("Key[i18n]: Key"), "https://console.cloud.google.com"))));

        // key
        panel.addChild(UiFactory.newSpannedRow(".-",
                UiFactory.newCanvasWidth(FIRST_WIDTH),
                googleKey));
        // note
        panel.addChild(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(FIRST_WIDTH), UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("GoogleTranslateKeyRequiredETC[i18n]: Requires a Google Translate API key before usage.")))));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

        // Microsoft
        microsoftEnabled = new Toggle(getContext().getNotifier());
        microsoftEnabled.setListener(new MicrosoftToggleListener(this));
        // Same pattern as the previous row, with the subscription key held in microsoftKey.
        microsoftKey = new MicrosoftKeyField(this, getContext().getDecoder());
        microsoftKey.setPlaceholder(Messages.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");
        panel.addChild(UiFactory.newSpannedRow("..-..",
                // check button, desc, api key
                UiFactory.newScaledBorder(UiFactory.newCellMiddleRight(microsoftEnabled), FIRST_WIDTH),
                UiFactory.newCanvasWidth(8),
                UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(MicrosoftTranslator.engine.getDisplayName()))))),
                UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Resource[i18n]: Resource") + ": "))),
                UiFactory.newCellMiddleLeft(new ActionButton(getContext().getPreferences(), Messages.translate("Key[i18n]: Key"), "https://docs.microsoft.com/en-us/azure/cognitive-services/translator/translator-text-how-to-signup"))));

        // key
        panel.addChild(UiFactory.newSpannedRow(".-",
                UiFactory.newCanvasWidth(FIRST_WIDTH),
                microsoftKey));
        // note
        panel.addChild(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(FIRST_WIDTH), UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("MicrosoftTranslatorKeyRequiredETC[i18n]: Requires a Microsoft Translator API key before usage.")))));
        panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    }

    /**
     * Returns the strip assembled in the constructor; no new view is built per call.
     */
    @Override
    public Component getView() {
        return panel;
    }

    /**
     * Validates every check before building anything: an enabled key-based engine whose key field
     * gives null from getText2 aborts with FullException, and no pool is returned. Checks run in
     * the order Yandex, Google, Microsoft, so if the Yandex and Google fields are both enabled
     * with no key, only the Yandex message is thrown.
     */
    @Override
    public TranslatorPool getConfig() throws FullException {
        // check yandex key
        if (yandexEnabled.isChecked() && yandexKey.getText2() == null) {
            throw new FullException("YandexTranslateAPIKeyMissingETC[i18n]: Yandex.Translate API key missing.");
        }

        // check google key
        if (googleEnabled.isChecked() && googleKey.getText2() == null) {
            throw new FullException("GoogleTranslateAPIKeyMissingETC[i18n]: Google Translate API key missing.");
        }

        // check microsoft key
        if (microsoftEnabled.isChecked() && microsoftKey.getText2() == null) {
            throw new FullException("MicrosoftTranslatorAPIKeyMissingETC[i18n]: Microsoft Translator API key missing.");
        }

        // info - ok
        TranslatorPool pool = new TranslatorPool(8);

        // My Memory
        if (myMemoryEnabled.isChecked()) pool.add(new MyMemoryTranslator(myMemoryEmail.getText2()));

        // Yandex
        if (yandexEnabled.isChecked()) pool.add(new YandexTranslator(yandexKey.getText2()));

        // Google
        if (googleEnabled.isChecked()) pool.add(new GoogleTranslator(googleKey.getText2()));

        // Microsoft
        if (microsoftEnabled.isChecked()) pool.add(new MicrosoftTranslator(microsoftKey.getText2()));

        return pool;
    }

    /**
     * Example: selected item 3 maps to SUPPORTED_LOCALES[2]. Item 0, the default entry, or any
     * index below 1 gives null.
     */
    @Override
    public Locale getLanguage() {
        Locale language = null;
        if (targetLanguage.getSelectedIndex() >= 1) language = Locale.SUPPORTED_LOCALES[targetLanguage.getSelectedIndex() - 1];
        return language;
    }

    /**
     * Resets every control to unchecked, empty and disabled first, so engines missing from config
     * end up off and keys left from an earlier call are cleared. Each translator in config then
     * switches on its row, and a null key or email shows as an empty field. Translator types other
     * than the four handled here are skipped, and if the pool holds two of one type, the later
     * one's text wins.
     */
    @Override
    public void apply(TranslatorPool config, Locale language) {
        // first set default
        targetLanguage.setSelectedIndex(0);
        myMemoryEnabled.setChecked(false);
        myMemoryEmail.replaceText("");
        // Disabled by default to match the unchecked toggle; the toggle listener re-enables it on
        // release.
        myMemoryEmail.propagateState(Enablement.DISABLED);
        yandexEnabled.setChecked(false);
        yandexKey.replaceText("");
        yandexKey.propagateState(Enablement.DISABLED);
        googleEnabled.setChecked(false);
        googleKey.replaceText("");
        googleKey.propagateState(Enablement.DISABLED);
        microsoftEnabled.setChecked(false);
        microsoftKey.replaceText("");
        microsoftKey.propagateState(Enablement.DISABLED);

        // then change with current
        if (config != null) {
            for (int i=0; i<config.size(); i++) {
                TypedTranslator t = config.getTranslator(i);

                // My Memory
                if (t instanceof MyMemoryTranslator) {
                    // activate
                    MyMemoryTranslator translator = (MyMemoryTranslator) t;
                    myMemoryEnabled.setChecked(true);
                    // The email is optional, so a null value becomes an empty field rather than an
                    // error.
                    myMemoryEmail.replaceText((translator.getEmail() != null) ? translator.getEmail() : "");
                    myMemoryEmail.propagateState(Enablement.ENABLED);
                }

                // Yandex
                else if (t instanceof YandexTranslator) {
                    // activate
                    YandexTranslator translator = (YandexTranslator) t;
                    yandexEnabled.setChecked(true);
                    yandexKey.replaceText((translator.getApiKey() != null) ? translator.getApiKey() : "");
                    yandexKey.propagateState(Enablement.ENABLED);
                }

                // Google
                else if (t instanceof GoogleTranslator) {
                    // activate
                    GoogleTranslator translator = (GoogleTranslator) t;
                    googleEnabled.setChecked(true);
                    googleKey.replaceText((translator.getApiKey()!= null) ? translator.getApiKey() : "");
                    googleKey.propagateState(Enablement.ENABLED);
                }

                // Microsoft
                else if (t instanceof MicrosoftTranslator) {
                    // activate
                    MicrosoftTranslator translator = (MicrosoftTranslator) t;
                    microsoftEnabled.setChecked(true);
                    microsoftKey.replaceText((translator.getSubscriptionKey() != null) ? translator.getSubscriptionKey() : "");
                    microsoftKey.propagateState(Enablement.ENABLED);
                }
            }
        }

        // A null or unsupported locale leaves the dropdown on the default entry set at the start.
        if (language != null) {
            // check supported and set current
            for (int i=0; i<Locale.SUPPORTED_LOCALES.length; i++) {
                if (language.equals(Locale.SUPPORTED_LOCALES[i])) {
                    // Shifted by one for the default entry; a locale at position 4 selects item 5,
                    // and the break keeps the first equal match.
                    targetLanguage.setSelectedIndex(1 + i);
                    break;
                }
            }
        }
    }

}
