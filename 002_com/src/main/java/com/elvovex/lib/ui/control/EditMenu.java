package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.PointerEvent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.view.element.menu.Menu;

/**
 * <p>The edit menu for a text editor component.</p>
 */
public final class EditMenu extends Menu {

  /**
   * The item order must match the index switch in EditMenuAction: 0 cut, 1 copy, 2 paste, 3
   * delete, 4 select all.
   */
  private EditMenu(TextEditor editor) {
    super(editor.getEditorModel().getMenuModel());
    
    addItem(Messages.getMessage("Cut[i18n]: Cut"));
    addItem(Messages.getMessage("Copy[i18n]: Copy"));
    addItem(Messages.getMessage("Paste[i18n]: Paste"));
    addItem(Messages.getMessage("Delete[i18n]: Delete"));
    addItem(Messages.getMessage("Select All[i18n]: Select All"));
    
    setAction(new EditMenuAction(this, editor));
  }

  /*
   * Creates the menu and shows it relative to the given editor.
   */
  public static void showMenu(TextEditor editor, int x, int y) {
    // define the menu on the fly
    EditMenu menu = new EditMenu(editor);

    // show the menu relative to the editor
    editor.showPopup(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
  }
  
  /**
   * Starts as true so pointer events that arrive before a type 0 event are ignored, and stays
   * false once cleared.
   */
  private boolean suppressed = true;

  @Override
  public void handlePointer(int id, boolean pressed, float pressure, int x, int y, PointerEvent event) {
    // pointer input is suppressed until an event of type 0 arrives
    if (event.getType() == 0) {
      suppressed = false;
    }
    if (!suppressed) {
      super.handlePointer(id, pressed, pressure, x, y, event);
    }
  }
  
}
