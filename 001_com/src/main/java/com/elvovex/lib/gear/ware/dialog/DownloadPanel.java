package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.core.control.ButtonIcon;
import com.elvovex.lib.core.control.ViewButton;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.core.graphics.align.HorizontalAlign;
import com.elvovex.lib.core.graphics.align.VerticalAlign;
import com.elvovex.lib.ui.buttons.ItemList;
import com.elvovex.lib.core.graphics.element.ImageRegion;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.delegate.DelegateComponent;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.theme.metric.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.ui.theme.metric.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.widget.control.basic.ImageView;
import com.elvovex.lib.core.ui.widget.control.basic.Label;
import com.elvovex.lib.core.ui.widget.layout.HorizontalBox;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gear.settings.IconConfig;

/**
 * A panel that shows download information (map) with a "Download" button (and a top text field).
 */
public class DownloadPanel extends AbstractDownloadPanel {

  /**
   * May be null when built by the provider, and setContent then fails when it reads the icon.
   */
  private final IconConfig iconInfo;
  
  private final HorizontalBox buttons;
  
  DownloadListener listener;

  public DownloadPanel(ViewCache context, IconConfig iconInfo) {
	  super(context );
    this.iconInfo = iconInfo;

    // Holds everything built by setContent. Each call to setContent adds more children.
    buttons = UiFactory.newHorizontalStripSized(8);
  }
    
  @Override
  public Component getComponent() {
    return buttons;
  }

  @Override
  public void setListener(DownloadListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setContent(PackCache content) {
    ViewButton viewButton = new ViewButton(ButtonIcon.LOAD);
    // The download button forwards its clicks to the panel's listener, which must be set before
    // the first click.
    viewButton.setListener(new DownloadCallback(this));

    ContentPanel contentPanel = new ContentPanel((AbstractViewPanel)DelegateComponent.REGISTRY.create(AbstractViewPanel.TYPE), viewButton, content);
    contentPanel.setHorizontalAlign(HorizontalAlign.LEFT, 5);
    contentPanel.setVerticalAlign(VerticalAlign.TOP, 8);
  
    // Inserts the title row with the "download additional maps" text and the content panel.
    buttons.insert(UiFactory.newSpannedColumn(".-.", UiFactory.newSplitLeft(UiFactory.newFrameMedium(new Label(getLook().getLabelLook(), Messages.translate("DownloadableAdditionalContentETC[i18n]: Download additional maps and scenarios...")) ), 5), UiFactory.createFiller( ) , UiFactory.newSpannedRow("...", contentPanel, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new Label(getLook().getLabelLook(), Messages.translate("Download[i18n]: Download") + "...")) ) ));
   
    int gapping = 2;
    // Icon area starting at x 42 in a 100 by 100 region, with a left margin of 2.
    PaddedIcon marginListeners = GuiFactory.createInset(new ImageRegion(iconInfo.getConfig(), 42, 0, 100, 100), gapping);
    // Stacks the icon, a translucent point and a centered icon crop between x 0 and 42.
    ItemList groupOfGroups = GuiFactory.createGroup(new Surface[] {marginListeners, GuiFactory.createInset(GuiFactory.createFrameOf(0x60000000), gapping), GuiFactory.createAlignedCenterMiddle(new ImageRegion(iconInfo.getConfig(), 0, 30, 42, 48))});
    
    ImageView view = new ScaledView(this, new IconTextView(new TextIconViewStyle( 
        						Insets.defaults(), 
        						MinimumSize.defaults(), 
        						Spacing.defaults(), 
        						ViewFactory.getInstance().getHeadingFont(), 
        						ViewFactory.getInstance().getBodyFont(), 
                                ViewFactory.getInstance().getBodyFont(),
        						Alignment.TEXT_C_VIEW_L,
        						0,
        						Offset.defaults(), groupOfGroups, 0, 
        						Offset.defaults(), groupOfGroups, 0, 
        						Offset.defaults(), marginListeners, 0, 
        						Offset.defaults(), marginListeners, 0, 
        						Offset.defaults(), marginListeners, 0, 
        						Offset.defaults(), marginListeners, 0, 
        						Offset.defaults(), marginListeners
        							)), marginListeners);
    // Clicking the view also requests a download, and it needs the listener too.
    view.setAction(new DownloadButtonAction(this));
    
    buttons.add(UiFactory.newCanvasWidth(5));
    // The view goes into a list sized 100 by 100.
    buttons.add(UiFactory.newGrid(view, 100, 100));
  } 
  
}
