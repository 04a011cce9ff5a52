/*
 * Default editor view: a horizontal strip with a 60 by 60 preview, a column of name and
 * description labels, and a Use handle. setModel fills the preview and labels from a Listing, or
 * clears them for null. Pressing Use runs UseAction, which calls the ChangeListener stored in
 * callback.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.ware.image.Listing;

public class EditorView extends EditorViewBase {

  private WeightedLinearLayout content = UiFactory.newHorizontalStripSized(4);

  private DrawablePanel preview;
  private TextValue nameLabel;
  private TextValue sizeLabel;
  
  /**
   * EditorController installs a ReloadAction here; it must be set before Use is pressed, because
   * UseAction calls it without a check.
   */
  ChangeListener callback;


  public EditorView() {
    this(Environment.DEFAULT);
  }

  public EditorView(ViewCache context) {
    super(context);
    
    // The preview paints its own background fill before its content.
    preview = new PreviewComponent(this, getContext().getDatabase());

    // layout preview
    content.addChild(UiFactory.newSplitFour(UiFactory.newCellTopLeft(UiFactory.newGrid(preview, 60, 60)), 0, 0, 1, 1));
    content.addChild(UiFactory.newCanvasWidth(3));
    nameLabel = new TextValue(getContext().getTicker());
    sizeLabel = new TextValue(getContext().getTicker());
    // The weighted column takes the remaining width between the fixed preview and the 140 by 70
    // Use handle.
    content.addWeighted(UiFactory.newSpannedColumn("...", 
        UiFactory.newLabel(nameLabel), 
        UiFactory.newCanvasHeight(5), 
        UiFactory.newFrameMedium(sizeLabel)));
    Handle useButton = new Handle(getContext().getHandleView(), Messages.translate("Use[i18n]: Use") + "...");
    useButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    useButton.setListener(new UseAction(this));
    content.addChild(UiFactory.newCanvasWidth(5));
    content.addChild(UiFactory.newCellTopRight(UiFactory.newGrid(useButton, 140, 70)));
  }

  @Override
  public Component getView() {
    return content;
  }


  @Override
  public void setCallback(ChangeListener callback) {
    this.callback = callback;
  }



  @Override
  public void setModel(Listing model, boolean isInfo) {

    if (model != null) {
      preview.setContent(model.getPict());

      // Label and description text are passed through Messages.translate before display.
      nameLabel.setText(Messages.translate(model.getLabel()));
      sizeLabel.setText(Messages.translate(model.getDescription()));
    } else {
      // The casts pick the overloads that take a Surface and a CharSequence, so null clears each
      // widget.
      preview.setContent((Surface)null);

      nameLabel.setText((CharSequence)null);
      sizeLabel.setText((CharSequence)null);
    }
    
  }

}
