/*
 * Multi-locale text editor. entries maps each locale, with null standing for the default, to its
 * text, while a single editor shows the text of the selected locale. The toolbar opens a locale
 * menu (TextEntryDefaultOption); the choice made there (TextEntryOptionListener) saves the editor
 * into entries and loads the next locale. setOptions must run first, because it creates the editor
 * and fills the panel. getText flattens entries into one string and setText parses such a string
 * back.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconBlob;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.i18n.LocalizedText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;

/**
 * Text entry implementation.
 *
 */
public class TextEntryView extends TextEntryBase {

  /**
   * Package-private so the editors, the menu opener and the listener can hide it, show the menu on
   * it and set its label.
   */
  final Handle toolbar;
  private final StackGroup panel;

  // i18n support
  Locale[] options;
  /**
   * Locale whose text the editor currently shows; null means the default text.
   */
  Locale selected;
  /**
   * Keyed by Locale, with null as the default; syncEntries removes a key when the editor returns
   * null instead of storing null.
   */
  final OrderedMap entries;

  // single-line or wrapping editor, chosen in setOptions
  TextEditor editor;

  public TextEntryView(ViewCache toolkit, IconBlob icons) {
    super(toolkit);

    // ---

    // editor style
    AbstractSurface surface = new TextEntryBackground(this);
    PaddedIcon focus = GuiFactory.createMargin(surface, 2, 9, 8, 5);
    StrokeWrapper selection0 = GuiFactory.createColored(focus, 0xFF505050);
    StrokeWrapper selection1 = GuiFactory.createColored(focus, 0xFF1551B4);
    // selection0 fills the first two state slots, selection1 the next two, and cursor the next
    // two, which are drawn one pixel lower.
    PaddedIcon cursor = GuiFactory.createMargin(GuiFactory.createColored(focus, 0xFF1551B4), 0, 0, 1, -1);

    // ---

    // toolbar
    toolbar = new Handle(new TextIconView(new TextIconViewStyle(
        Insets.of(6, 13, 4, 0),
        Point2.of(0, 40),
        Spacing.defaultValue(),
        Audio.SILENT,
        ViewFactory.getInstance().getNormalFont(),
        ViewFactory.getInstance().getNormalFont(),
        TextAlignment.TEXT_L_VIEW_R,
        0xFFFFFFFF,
        Offset.of(0, 0),
        selection0,
        0xFFFFFFFF,
        Offset.of(0, 0),
        selection0,
        0xFF000000,
        Offset.of(0, 0),
        selection1,
        0xFF000000,
        Offset.of(0, 0),
        selection1,
        0xFF000000,
        Offset.of(0, 1),
        cursor,
        0xFF000000,
        Offset.of(0, 1),
        cursor,
        0xFF000000,
        Offset.of(0, 0),
        GuiFactory.createEmpty())));
    PaddedIcon button = GuiFactory.createMargin((Surface)icons.getSource(), 0, 0, 1, -1);
    // The normal state shows a tinted, recolored copy of the icon; rollover and press share a
    // highlighted copy.
    toolbar.setImage(HandleState.NORM, GuiFactory.createTinted(GuiFactory.createColored(button, 0xFFD0D0D0)));
    toolbar.setImage(HandleState.ROLL, GuiFactory.createHighlighted(button));
    toolbar.setImage(HandleState.PUSH, GuiFactory.createHighlighted(button));
    // Activating the toolbar opens the locale menu.
    toolbar.setListener(new TextEntryDefaultOption(this));

    // ---

    panel = UiFactory.newTable(2); // editor and toolbar are added in setOptions

    entries = new OrderedMap(8);
  }

  @Override
  public Component getView() {
    return panel;
  }

  @Override
  public void setOptions(Locale[] options, int maxLength, boolean wrapping, boolean multiLine) {
    this.options = options;
    if (wrapping) {
      // The wrapping case uses the decoder model and honours multiLine; otherwise a single-line
      // editor on the encoder model is used and multiLine is ignored.
      this.editor = new WrappingOptionsView(this, getContext().getDecoder(), maxLength, multiLine);
    } else {
      this.editor = new OptionsView(this, getContext().getEncoder(), maxLength);
    }
    editor.setText("");
    // Starts on the default locale with an empty editor.
    selected = null;

    // The editor is added before the toolbar, which sits in a top-right cell.
    panel.addChild(editor);
    panel.addChild(UiFactory.newCellTopRight(toolbar));
  }

  /**
   * Copies the editor text into entries under the current locale; call this before changing
   * selected, or the text is stored under the wrong key.
   */
  final void syncEntries() {
    String text = editor.getText2();
    if (text != null) {
      entries.put(selected, text);
    } else {
      entries.remove(selected);
    }
  }

  @Override
  public String getText() {
    syncEntries();
    // Four outcomes: nothing entered gives null; texts without a default log a warning and give
    // null; a lone default is returned abbreviated; otherwise all texts are encoded together.
    if (entries.size() == 0) {
      return null;
    } else if (entries.containsKey(null) == false) {
      Log.warn("No default text entered.");
      return null;
    } else if (entries.containsKey(null) && entries.size() == 1) {
      return Abbreviator.abbreviate((String)entries.get(null));
    } else {
      // prepare default text
      String defaultText = (String)entries.get(null);
      // Falls back to the first stored value if the default key maps to null.
      if (defaultText == null) defaultText = (String)entries.valueAt(0);

      // create new localized text
      LocalizedText extended = new LocalizedText(defaultText);
      for (int i=0; i < entries.size(); i++) {
        Locale locale = (Locale)entries.keyAt(i);
        // Skips the default key here because it is already the LocalizedText's base text.
        if (locale != null) {
          extended.put((String)entries.get(locale), locale);
        }
      }

      return extended.encode();
    }
  }

  @Override
  public void setText(String text) {
    entries.clear();
    if (text != null) {
      // Strings with this prefix are parsed as multi-locale text; any other string is treated as a
      // message key, translated and stored as the default.
      if (text.startsWith("[i18nx]: ")) {
        LocalizedText loaded = LocalizedText.parse(text);
        // The default is stored only when present; each parsed locale is then copied in order.
        if (loaded.getDefaultText() != null) entries.put(null, loaded.getDefaultText());
        for (int i=0; i < loaded.size(); i++) {
          Locale locale = loaded.getLocale(i);
          entries.put(locale, loaded.getText(locale));
        }
      } else {
        entries.put(null, Messages.translateKey(text));
      }
    }
    selected = null;
    // Always returns to the default locale after loading and shows its text, or an empty string.
    editor.setText((CharSequence)entries.get(selected, ""));
  }

}
