/*
 * Container that wraps an AbstractSlider control and forwards a component model and a selected
 * index to it; getControl and getContext both return the slider.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ContainerView;
import com.elvovex.lib.ui.view.ControlHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;

public class Selector extends ContainerView {

  private Component model;
  private int index;

  public Selector() {
    this((AbstractSlider)DelegatingView.DEFAULT.resolve(AbstractSlider.FACTORY));
  }

  public Selector(AbstractSlider control) {
    this(control, null);
  }

  public Selector(AbstractSlider control, Component model) {
    // Passes an index of -1 when none is given.
    this(control, model, -1);
  }

  public Selector(AbstractSlider control, Component model, int index) {
    super(control);

    // Both setters write straight through to the slider, so super must have stored the control
    // first.
    this.setModel(model);
    this.setIndex(index);
  }

  public AbstractSlider getView() {
    // Uses super.getControl because getControl here is overridden to call getView.
    return (AbstractSlider)super.getControl();
  }

  public void setModel(Component model) {
    this.model = model;
    getView().setComponent(model);
  }

  public void setIndex(int index) {
    this.index = index;
    getView().setValue(index);
  }

  @Override
  public ControlHost getControl() {
    return this.getView();
  }

  @Override
  public ViewHost getContext() {
    return this.getView();
  }

}
