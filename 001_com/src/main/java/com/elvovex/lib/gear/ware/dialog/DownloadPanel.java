package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.core.control.ButtonIcon;
import com.elvovex.lib.core.control.ViewButton;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.core.graphics.align.HorizontalAlign;
import com.elvovex.lib.core.graphics.align.VerticalAlign;
import com.elvovex.lib.core.graphics.element.Group;
import com.elvovex.lib.core.graphics.element.ImageRegion;
import com.elvovex.lib.core.graphics.element.Margin;
import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.ui.delegate.DelegateComponent;
import com.elvovex.lib.core.ui.delegate.DelegateContext;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.theme.metric.Alignment;
import com.elvovex.lib.core.ui.theme.metric.Gapping;
import com.elvovex.lib.core.ui.theme.metric.MinimumSize;
import com.elvovex.lib.core.ui.theme.metric.Padding;
import com.elvovex.lib.core.ui.theme.metric.View;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.core.ui.widget.Component;
import com.elvovex.lib.core.ui.widget.control.basic.ImageView;
import com.elvovex.lib.core.ui.widget.control.basic.Label;
import com.elvovex.lib.core.ui.widget.layout.HorizontalBox;
import com.elvovex.lib.gear.ware.pack.cache.PackCache;

/**
 * A panel that shows download information (map) with a "Download" button (and a top text field).
 */
public class DownloadPanel extends AbstractDownloadPanel {

  /**
   * May be null when built by the provider, and setContent then fails when it reads the icon.
   */
  private final IconBox iconInfo;
  
  private final HorizontalBox buttons;
  
  DownloadListener listener;

  public DownloadPanel(DelegateContext context, IconBox iconInfo) {
	  super(context );
    this.iconInfo = iconInfo;

    // Holds everything built by setContent. Each call to setContent adds more children.
    buttons = Components.createHorizontal(8);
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
    buttons.insert(Components.createVerticalSpan(".-.", Components.createFlow2(Components.createButton2(new Label(getLook().getLabelLook(), Localizer.translate("DownloadableAdditionalContentETC[i18n]: Download additional maps and scenarios...")) ), 5), Components.createFiller( ) , Components.createHorizontalSpan("...", contentPanel, Components.createGrid(5), Components.createMiddleLeft(new Label(getLook().getLabelLook(), Localizer.translate("Download[i18n]: Download") + "...")) ) ));
   
    int gapping = 2;
    // Icon area starting at x 42 in a 100 by 100 region, with a left margin of 2.
    Margin marginListeners = ElementFactory.createLeftMargin(new ImageRegion(iconInfo.getIcon(), 42, 0, 100, 100), gapping);
    // Stacks the icon, a translucent point and a centered icon crop between x 0 and 42.
    Group groupOfGroups = ElementFactory.createGroup(new Drawable[] {marginListeners, ElementFactory.createLeftMargin(ElementFactory.createPoint(0x60000000), gapping), ElementFactory.createMiddleCenter(new ImageRegion(iconInfo.getIcon(), 0, 30, 42, 48))});
    
    ImageView view = new ScaledView(this, new TextLabel(new TextLabelStyle( 
        						Padding.defaults(), 
        						MinimumSize.defaults(), 
        						Gapping.defaults(), 
        						StyleFactory.getInstance().getHeadingFont(), 
        						StyleFactory.getInstance().getBodyFont(), 
                                StyleFactory.getInstance().getBodyFont(),
        						Alignment.TEXT_C_VIEW_L,
        						0,
        						View.defaults(), groupOfGroups, 0, 
        						View.defaults(), groupOfGroups, 0, 
        						View.defaults(), marginListeners, 0, 
        						View.defaults(), marginListeners, 0, 
        						View.defaults(), marginListeners, 0, 
        						View.defaults(), marginListeners, 0, 
        						View.defaults(), marginListeners
        							)), marginListeners);
    // Clicking the view also requests a download, and it needs the listener too.
    view.setAction(new DownloadButtonAction(this));
    
    buttons.add(Components.createGrid(5));
    // The view goes into a list sized 100 by 100.
    buttons.add(Components.createList(view, 100, 100));
  } 
  
}
