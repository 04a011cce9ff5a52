/*
 * Completes the asynchronous load that AvatarLoader starts. On success it casts the result to an
 * ItemBinding and opens a dialog holding an AvatarEditor. On failure it shows the error. Both
 * paths first refresh the loading title block. The dialog's close listener and the editor's result
 * listener both report back through the same AvatarEditorListener page.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.image.ItemBinding;

class AvatarEditorLoadCallback extends ThreadSafeCallback {

  final TextBlock title;
  final AvatarEditorListener page;

  AvatarEditorLoadCallback(TextBlock title, AvatarEditorListener page) {
    this.title = title;
    this.page = page;
  }
  
  public void showEditor(ItemBinding binding) {
    title.refresh();

    Button d = new Button();
    d.setListener(new CloseAction(this));
    d.setTitle(Messages.translate("AvatarEditor[i18n]: Avatar Editor"));
    
    WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
    AvatarEditor editor = new AvatarEditor(binding.getSet());
    editor.setListener(new AvatarResultCallback(this, d));
    content.addWeighted(editor);
    d.setLabel(UiFactory.newBoxed(content, 0, 460));
    
    // show
    UiFactory.getCurrent().draw(d);
  }
  
  @Override
  public void onFail(Exception e) {
    title.refresh();
    Alerts.showError(e);
  }

  @Override
  public void onSucceed(Object arg) {
    // The loader must deliver an ItemBinding here; any other type fails the cast.
    showEditor((ItemBinding)arg);
  }
  
}
