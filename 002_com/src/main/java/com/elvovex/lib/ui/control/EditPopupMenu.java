/*
 * Popup menu bound to a component and styled with the popup model from the editor's model; it adds
 * no behaviour of its own.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.view.element.menu.PopupMenu;

/**
 * <p>The popup editor menu.</p>
 */
public final class EditPopupMenu extends PopupMenu {

  EditPopupMenu(TextEditor editor, Component element) {
    super(editor.getEditorModel().getPopupModel(), element);
  }

}
