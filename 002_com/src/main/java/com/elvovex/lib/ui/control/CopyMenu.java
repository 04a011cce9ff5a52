package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.PointerEvent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.view.element.menu.Menu;

/**
 * <p>The copy menu for a text component.</p>
 */
public final class CopyMenu extends Menu {

  /**
   * Has a single item, so CopyMenuAction handles only index 0.
   */
  private CopyMenu(TextEditor editor) {
    super(editor.getEditorModel().getMenuModel());
    
    addItem(Messages.getMessage("Copy[i18n]: Copy"));
    
    setAction(new CopyMenuAction(this, editor));
  }

  /*
   * Creates the menu and shows it relative to the given editor.
   */
  public static void showMenu(TextEditor editor, int x, int y) {
    // define the menu on the fly
    CopyMenu menu = new CopyMenu(editor);

    // show the menu relative to the editor
    editor.showPopup(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
  }
  
  /**
   * Starts as true so pointer events are ignored until a type 0 event arrives.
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
