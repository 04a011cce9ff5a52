/*
 * Single-line editor that stands in for another TextEditor. At construction it takes the other
 * editor's proxy model, value and length limit, and afterwards sends reads and edits to that
 * editor. Typed characters and key events first go to the view's settings listener.
 * handleKeyPressed feeds key events back into the inherited editor handling. Members that call the
 * editor check it for null, because during the superclass constructor the field is still unset,
 * and any overridden call made there sees these fallbacks.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.bidi.BidiSequence;

/**
 * <p>A proxy text editor that is based on a real editor.</p>
 */
public final class ProxyEditor extends SingleLineEditor {

  /**
   * Stays null until the superclass constructor returns and this constructor's body assigns it.
   */
  private TextEditor editor;
  /**
   * Must be set before any character or key event arrives, since onCharTyped and onKeyPressed read
   * its settings without a null check.
   */
  ContentView view;
  
  ProxyEditor(TextEditor editor) {
    super(editor.getEditorModel().getProxyModel(), editor.getValue(), editor.getMaxLength());
    this.editor = editor;
  }
  
  @Override
  public InputFilter getFilter() {
    if (editor != null) {
      return editor.getFilter();
    } else {
      return super.getFilter();
    }
  }

  @Override
  public EditListener getListener() {
    if (editor != null) {
      return editor.getListener();
    } else {
      return super.getListener();
    }
  }

  @Override
  protected boolean isSingleLine() {
    // Follows the wrapped editor, so a proxy for a multi-line editor returns false even though it
    // extends SingleLineEditor.
    if (editor == null) {
      return true;
    } else {
      return editor.isSingleLine();
    }
  }

  /**
   * Sends the event to the view's settings listener instead of the inherited editing logic, and
   * onKeyPressed below does the same for keys.
   */
  @Override
  public void onCharTyped(Keyboard keyboard, char ch) {
    view.getSettings().onCharTyped(keyboard, ch);
  }

  @Override
  public void onKeyPressed(Keyboard keyboard, Key key, boolean pressed) {
    view.getSettings().onKeyPressed(keyboard, key, pressed);
  }

  /**
   * Runs the inherited character handling, skipping the redirect in onCharTyped.
   */
  private void handleCharTyped(Keyboard keyboard, char ch) {
    super.onCharTyped(keyboard, ch);
  }

  /**
   * Runs the inherited key handling, skipping the redirect in onKeyPressed, and can be called from
   * this package.
   */
  final void handleKeyPressed(Keyboard keyboard, Key key, boolean pressed) {
    super.onKeyPressed(keyboard, key, pressed);
  }
  
  @Override
  public CharSequence getText() {
    if (editor != null) {
      return editor.getText();
    } else {
      return null;
    }
  }

  @Override
  public char getPasswordChar() {
    if (editor != null) {
      return editor.getPasswordChar();
    } else {
      return 0; // = no password...
    }
  }

  @Override
  public KerningMode getTextDirection() {
    if (editor != null) {
      return editor.getTextDirection();
    } else {
      return KerningMode.NATURAL;
    }
  }

  @Override
  public String getString() {
    if (editor != null) {
      return editor.getString();
    } else {
      return null;
    }
  }

  @Override
  public CharSequence getValue() {
    if (editor != null) {
      return editor.getValue();
    } else {
      return null;
    }
  }

  @Override
  public BidiSequence getBidiText() {
    if (editor != null) {
      return editor.getBidiText();
    } else {
      return null;
    }
  }

  @Override
  protected CharSequence getContent() {
    if (editor != null) {
      return editor.getContent();
    } else {
      // Without an editor this gives empty content, while getText, getString, getValue and
      // getBidiText give null.
      return "";
    }
  }

  @Override
  public int getMaxLength() {
    if (editor != null) {
      return editor.getMaxLength();
    } else {
      // Without an editor the limit is 0, and both selection bounds below are also 0.
      return 0;
    }
  }

  @Override
  public int getSelectionEnd() {
    if (editor != null) {
      return editor.getSelectionEnd();
    } else {
      return 0;
    }
  }

  @Override
  public int getSelectionStart() {
    if (editor != null) {
      return editor.getSelectionStart();
    } else {
      return 0;
    }
  }

  @Override
  public void replaceText(CharSequence text) {
    if (editor != null) {
      // Edits change the wrapped editor's text, and the getters above read that text back.
      editor.replaceText(text);
    }
  }

  @Override
  public void insertChar(char ch) {
    if (editor != null) {
      editor.insertChar(ch);
    }
  }

  @Override
  public void deleteChar() {
    if (editor != null) {
      editor.deleteChar();
    }
  }

  @Override
  public void setSelection(int startIndex, int endIndex) {
    if (editor != null) {
      editor.setSelection(startIndex, endIndex);
    }
  }

  @Override
  public void showContextMenu() {
    // intentionally empty: the proxy shows no context menu of its own
  }

  /**
   * Like the other members this does nothing without an editor.
   */
  @Override
  public void hideContextMenu() {
    if (editor != null) {
      editor.hideContextMenu();
    }
  }
  
}
