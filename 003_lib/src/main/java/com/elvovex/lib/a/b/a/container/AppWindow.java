package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.layout.TransitionListener;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.bitmap.DisplayListener;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.GestureTracker;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.PointerListener;
import com.elvovex.lib.boot.input.TouchListener;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.control.tool.layout.display.Margins;
import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.render.task.Checkable;

/**
 * The application's root window. Shows the content and a root layer on top and passes on the
 * events of the attached display and input devices.
 */
public class AppWindow extends Pane implements DisplayListener {

  private Display scrollPane = null;
  /**
   * Scales the window's own viewport margins.
   */
  private final Margins insets = new ScaledInsets(this);
  private HybridKeyboard content2;
  private com.elvovex.lib.boot.input.KeyListener contentListener;
  private KeyboardApi scrollBar;
  private PointerListener scrollBarListener;
  private TouchSource scrollWheel;
  private TouchListener wheelListener;

  /**
   * Gesture trackers are replaced whenever a new pointer or touch source is set; the listeners
   * read them through the owner.
   */
  GestureTracker scrollBarDrawer;
  GestureTracker scrollWheelDrawer;

  private ResourceListener dropHandler;
  private Checkable exitHandler;

  /**
   * A list to contain any sub-components.
   */
  private final ComponentList componentList = new ComponentList();
  
  /**
   * A layer drawn on top of the content.
   */
  private final RootLayer rootLayer;

  /**
   * Creates a new instance
   */
  public AppWindow() {
    this(ToolkitHolder.getInstance().getPainter());
  }

  
  /**
   * Creates a new instance.
   */
  public AppWindow(AnimatedSource text) {
    this(text, true);
  }
  
  
  /**
   * Creates a new instance. If requested, the default display and input devices are attached.
   */
  public AppWindow(AnimatedSource text, boolean attachDevices) {
    // The base model must be in place before the styles below are read from it.
    super(text);
    
    // sets up the compound container for any children
    componentList.setLayers(text.getShowAnimation(), getText().getHideAnimation());
    // The cross-fade list is the pane's fixed content; setContent later changes which child the
    // list shows.
    super.setContent(componentList);
    
    // finally register the root layer
    rootLayer = new RootLayer(this);
    
    if(attachDevices) {
      // Attaching the display shows the window and registers it as the display's listener.
      setScrollPane(BootController.contentLoader.getDisplay());
      setContent2(BootController.resourceCatalog.getHybridKeyboard());
      setScrollBar(BootController.resourceCatalog.getKeyboard());
      setScrollWheel(BootController.resourceCatalog.getTouch());
    }
    
    dropHandler = new DropListener(this);
    // Registered for the window's lifetime; releaseFocus removes both handlers.
    BootController.listenerFacade.addListener(dropHandler);
    
    exitHandler = new CloseListener(this);
    BootController.systemInfo.addCheck(exitHandler);
  }

  
  public AnimatedSource getText() {
    return (AnimatedSource)super.getHost();
  }
  

  @Override
  public void setLayer(Toolkit toolkit) {
    setHost(toolkit, toolkit.getPainter());

    // update list layout
    componentList.setLayer(toolkit);
    // Styles are re-read because the new toolkit may supply other content and fade styles.
    componentList.setLayers(getText().getShowAnimation(), getText().getHideAnimation());
    
    // update also for the root layer
    rootLayer.setLayer(toolkit);
  }

  
  public AppWindow addFilter(TransitionListener filter) {
    componentList.setListener(filter);

    // support "chaining" the calls for an easy syntax
    return this;
  }


  @Override
  public void receiveEvent(Renderer g) {
    // update and then paint
    update((Clock)g);
    render(g);
  }
  
  
  @Override
  public void onSizeChanged(int width, int height) {
    // set as current size
    this.setSize(width, height);
  }

  
  /**
   * Detaches all devices and un-registers the listeners.
   */
  public void releaseFocus() {
    setScrollPane(null);
    setContent2(null);
    setScrollBar(null);
    setScrollWheel(null);
    
    // un-register event listeners
    BootController.listenerFacade.removeListener(dropHandler);
    dropHandler = null;
    BootController.systemInfo.removeCheck(exitHandler);
    exitHandler = null;
  }
  
  
  public Margins getViewport() {
    // Needs a display to be set; otherwise scrollPane is null.
    return scrollPane.getViewport();
  }

  /**
   * Returns the display or null if there is none.
   */
  public Display getScrollPane() {
    return this.scrollPane;
  }
  
  /**
   * Sets the display. Set to null if there is none.
   */
  public void setScrollPane(Display scrollPane) {
    // clear old one
    if ((scrollPane != this.scrollPane) && (this.scrollPane != null)) {
      this.scrollPane.setListener(null);
      hide(); 
    }
      
    // set new one
    this.scrollPane = scrollPane;
    if (scrollPane != null) {
      scrollPane.setListener(this);
      show(); 
    }
  }

  /**
   * Returns the optional keyboard or null.
   */
  public HybridKeyboard getContent2() {
    return content2;
  }

  /**
   * Sets the optional keyboard. Can be set to null.
   */
  public void setContent2(HybridKeyboard content) {
    // clear old one
    if ((content != this.content2) && (this.content2 != null)) {
      // The old listener is removed before the field is overwritten, or it would keep forwarding
      // keys.
      this.content2.removeListener(contentListener);
    }
      
    // set new one
    this.content2 = content;
    if (content != null) {
      // A fresh listener per keyboard binds it to that keyboard's modifiers.
      contentListener = new KeyListener(this, content);
      content.addListener(contentListener);
    }
  }

  /**
   * Returns the optional scroll bar or null.
   */
  public KeyboardApi getScrollBar() {
    return scrollBar;
  }

  /**
   * Returns the listener this window has on its scroll bar (its pointer input), or null.
   */
  public PointerListener getScrollBarListener() {
    return scrollBarListener;
  }

  /**
   * Sets the optional scroll bar. Can be set to null.
   */
  public void setScrollBar(KeyboardApi scrollBar) {
    if ((scrollBar != this.scrollBar) && (this.scrollBar != null)) {
      this.scrollBar.removeListener(scrollBarListener);
    }
      
    // set new one
    this.scrollBar = scrollBar;
    if (scrollBar != null) {
      // A new tracker per pointer source, so no gesture state carries over.
      scrollBarDrawer = new GestureTracker();
        
      // add the new listener
      scrollBarListener = new MouseListener(this, scrollBar);
      scrollBar.addListener(scrollBarListener);
    }
  }

  /**
   * Returns the optional scroll wheel or null.
   */
  public TouchSource getScrollWheel() {
    return scrollWheel;
  }

  /**
   * Sets the optional scroll wheel. Can be set to null.
   */
  public void setScrollWheel(TouchSource scrollWheel) {
    // clear old one
    if ((scrollWheel != this.scrollWheel) && (this.scrollWheel != null)) {
      this.scrollWheel.removeListener(wheelListener);
    }
      
    // set new one
    this.scrollWheel = scrollWheel;
    if (scrollWheel != null) {
      // A new tracker per touch source, so no gesture state carries over.
      scrollWheelDrawer = new GestureTracker();
        
      // add the new listener
      wheelListener = new WheelListener(this);
      scrollWheel.addListener(wheelListener);
    }
  }

  
  public void setText(CharSequence text) {
    // delegate to the root layer
    rootLayer.setText(text);
  }
  

  @Override
  public AppWindow getDisplay() {
    return this;
  }
  
  
  /**
   * Returns the content or null if no content has been set.
   */
  @Override
  public Component getContent() {
    return this.componentList.getCurrentChild();
  }
  
  /**
   * Sets the content of this layout. Set to null means no content.
   */
  @Override
  public void setContent(Component content) {
    // Switches to the child at once, without the fade.
    componentList.showChildImmediately(content);
  }
  
  /**
   * Adds a component to the content list.
   */
  public void addComponent(Component component) {
    componentList.setChild(component);
  }

  /**
   * Fades out the content list's current child.
   */
  public void clearComponents() {
    componentList.fadeOutCurrentChild();
  }
  
  
  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    // Keeps the root layer covering the whole window.
    rootLayer.setBounds(0, 0, width, height);
  }
  
  
  @Override
  public void update(Clock clock) {
    // pass clock down the pipeline
    super.update(clock);
    // The root layer updates after the content so it works on the current frame.
    rootLayer.update(clock);
  }

  @Override
  public void render(Renderer g) {
    int focusValue = getFocusValue();

    // shift everything by the focus value
    if (focusValue != 0) {
      // The whole window, root layer included, shifts down by the focus value; input listeners
      // subtract it again.
      g.translate(0, focusValue);
    }
    
    super.render(g);

    // add root layer on top
    rootLayer.render(g);
    // The root layer is drawn after the content so it stays on top.
    rootLayer.renderAfter(g);
    
    if (focusValue != 0) {
      g.finish();
    }
    
    // paint the viewport indicators
    if (scrollPane.isVisible()) {
      Margins viewport = this.scrollPane.getViewport();

      int width = getWidth();
      int width2 = width / 2;
      int height = getHeight();
      int height2 = height / 2;

      // Example: a display 1600 wide with base width 800 gives a scale of 2, so 6-pixel lines and
      // 200-pixel tabs.
      float baseScale = (float)scrollPane.getWidth() / (float)scrollPane.getBaseWidth();
      float width0 = 50 * baseScale;
      float width0b = 2 * width0;
      float width5 = 3 * baseScale;

      int color = 0xFFFF0000;
        
      // Each present margin gets a line along its edge; left and top also get a tab centred on the
      // edge.
      if (viewport.hasLeft()) {
        float left = viewport.getLeft();
        g.fillRect(left, 0, width5, height, color);
        g.fillRect(0, height2 - width0, left, width0b, color);
      }
      if (viewport.hasRight()) {
        g.fillRect(width - viewport.getRight(), 0, width5, height, color); 
      }
      if (viewport.hasTop()) {
        float top = viewport.getTop();
        g.fillRect(0, top, width, width5, color);
        g.fillRect(width2 - width0, 0, width0b, top, color);
      }
      if (viewport.hasBottom()) {
        g.fillRect(0, height - viewport.getBottom(), width, width5, color);
      }
    }
  }

  
  @Override
  public EventSource getHost() {
    return getText();
  }

}
