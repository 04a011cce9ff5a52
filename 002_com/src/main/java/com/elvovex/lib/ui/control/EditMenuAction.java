/*
 * Maps menu item indexes 0 to 4 to the editor's cut, copy, paste, delete and select-all
 * operations.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.app.ui.dropdown.EditMenu;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.ui.view.element.menu.MenuAction;

class EditMenuAction extends MenuAction {
  
  final EditMenu menu;
  final TextEditor editor;
  
  EditMenuAction(EditMenu menu, TextEditor editor) {
    this.menu = menu;
    this.editor = editor;
  }

  @Override
  public void onItemSelected(int index) {
    // execute
    switch (index) {
    case 0:
      editor.cut();
      break;
    case 1:
      editor.copy();
      break;
    case 2:
      editor.paste();
      break;
    case 3:
      editor.delete();
      break;
    case 4:
      editor.selectAll();
      break;
    // Indexes outside 0 to 4 leave the editor unchanged and are only logged.
    default:
      Log.error("Index " + index + " not implemented.");
    }
  }
  
}
