/*
 * Pairs an EditorViewBase with a Listing model and a SelectionListener. The view's ChangeListener
 * is a ReloadAction that reads this controller's fields. Pressing Use therefore reports the
 * current model's item, or null without a model, to the callback. setModel keeps the model field
 * and the view in step.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.image.Listing;

public class EditorController extends DelegatingView {

  Listing model;
  SelectionListener callback;

  public EditorController() {
    this((EditorViewBase)DEFAULT.resolve(EditorViewBase.FACTORY));
  }
  
  public EditorController(EditorViewBase view) {
    this(view, null, false);
  }

  public EditorController(EditorViewBase view, Listing model, boolean fiInfo) {
    super(view);
    setModel(model, fiInfo);

    view.setCallback(new ReloadAction(this));
  }

  public EditorViewBase getView() {
    return (EditorViewBase)super.getContext();
  }

  public EditorController setCallback(SelectionListener callback) {
    this.callback = callback;
    return this;
  }

  public void setModel(Listing model, boolean isInfo) {
    this.model = model;
    getView().setModel(model, isInfo);
  }


  @Override
  public ViewHost getContext() {
    return getView();
  }

}
