/*
 * Builds the download panel as a horizontal strip holding a header text, a load button with a
 * label, and an icon view. setContent assembles all the children. Both the button and the icon
 * view call the listener's onDownload, so setListener must be called before the user can press
 * either. The component that is displayed is the strip returned by getView.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gear.ware.bundle.action.Icon;

/**
 * A panel that shows download information (map) with a "Download" button (and a top text field).
 */
public class DownloadPanel extends AbstractDownloadPanel {

  private final Icon iconInfo;
  
  private final WeightedLinearLayout buttons;
  
  DownloadListener listener;

  public DownloadPanel(ViewCache context, Icon iconInfo) {
	  super(context );
    this.iconInfo = iconInfo;

    // The strip is created empty, and setContent fills it.
    buttons = UiFactory.newHorizontalStripSized(8);
  }
    
  @Override
  public Component getView() {
    return buttons;
  }

  @Override
  public void setListener(DownloadListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setContent(PackCache content) {
    // Pressing this button goes through DownloadCallback to listener.onDownload.
    MenuButton viewButton = new MenuButton(MenuButtonStyle.LOAD);
    viewButton.setAction(new DownloadCallback(this));

    // The view panel is resolved from the default view registry under AbstractViewPanel.TYPE. It
    // shows the button next to a label that follows content.
    ContentPanel contentPanel = new ContentPanel((AbstractViewPanel)DelegatingView.DEFAULT.resolve(AbstractViewPanel.TYPE), viewButton, content);
    contentPanel.setHorizontalAlign(HorizontalAlignment.LEFT, 5);
    contentPanel.setVerticalAlign(VerticalAlignment.TOP, 8);
  
    // Each call appends to the strip without clearing it, so calling setContent twice adds a
    // second set of children.
    buttons.addWeighted(UiFactory.newSpannedColumn(".-.", UiFactory.newSplitLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("DownloadableAdditionalContentETC[i18n]: Download additional maps and scenarios...")) ), 5), UiFactory.newCanvas() , UiFactory.newSpannedRow("...", contentPanel, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Download[i18n]: Download") + "...")) ) ));
   
    int gapping = 2;
    // The same inset image fills several decor slots of the style and is also the drawable whose
    // aspect ratio ScaledView keeps.
    PaddedIcon marginListeners = GuiFactory.createInset(new TiledImage(iconInfo.getIcon(), 42, 0, 100, 100), gapping);
    Group groupOfGroups = GuiFactory.createGroup(new Surface[] {marginListeners, GuiFactory.createInset(GuiFactory.createFrameOf(0x60000000), gapping), GuiFactory.createAlignedCenterMiddle(new TiledImage(iconInfo.getIcon(), 0, 30, 42, 48))});
    
    // ScaledView's height is 2 + drawable height × (width − 4) / drawable width + 2. For example,
    // a drawable 100 wide and 50 high at width 104 gives 2 + 50 + 2 = 54.
    Handle view = new ScaledView(this, new TextIconView(new TextIconViewStyle( 
        						Insets.none(), 
        						Point2.defaultPoint(), 
        						Spacing.defaultValue(), 
        						ViewFactory.getInstance().getMusic(), 
        						ViewFactory.getInstance().getNormalFont(), 
                                ViewFactory.getInstance().getNormalFont(),
        						TextAlignment.TEXT_C_VIEW_L,
        						0,
        						Offset.zero(), groupOfGroups, 0, 
        						Offset.zero(), groupOfGroups, 0, 
        						Offset.zero(), marginListeners, 0, 
        						Offset.zero(), marginListeners, 0, 
        						Offset.zero(), marginListeners, 0, 
        						Offset.zero(), marginListeners, 0, 
        						Offset.zero(), marginListeners
        							)), marginListeners);
    // The icon view triggers the same download request as the button.
    view.setListener(new DownloadButtonAction(this));
    
    // A spacer 5 wide separates the earlier content from the icon view, which is added through
    // newGrid.
    buttons.addChild(UiFactory.newCanvasWidth(5));
    buttons.addChild(UiFactory.newGrid(view, 100, 100));
  } 
  
}
