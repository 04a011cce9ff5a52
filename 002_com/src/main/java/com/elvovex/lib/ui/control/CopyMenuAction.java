/*
 * Handles the copy menu: item 0 copies the editor's value to the platform clipboard, and any other
 * index is only logged as an error.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.core.ui.view.element.menu.MenuAction;

class CopyMenuAction extends MenuAction {

  final CopyMenu menu;
  final TextEditor editor;
  
  CopyMenuAction(CopyMenu menu, TextEditor editor) {
    this.menu = menu;
    this.editor = editor;
  }
  
  @Override
  public void onItemSelected(int index) {
    // execute...
    switch (index) {
    case 0:
      CharSequence selection = editor.getValue();
      // A null value copies nothing.
      if (selection != null) {
        // With a password character set, the clipboard gets that character repeated once per value
        // character, so a five-character value gives five copies of it.
        if (editor.getPasswordChar() != 0) {
          // password display mode - copy the password characters!
          selection = StringUtils.repeat(editor.getPasswordChar(), selection.length());
        }
        AppHost.get().getClipboard().setContents(selection.toString());
      }
      break;
    default:
      Log.error("Index " + index + " not implemented.");
    }
  }

}
