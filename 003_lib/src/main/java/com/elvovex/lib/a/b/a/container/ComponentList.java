package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.ui.layout.CrossFadeView;

/**
 * A list to contain any sub-components.
 */
public final class ComponentList extends CrossFadeView {
  
  public ComponentList() {
    // Starts with an empty model: no size, nothing drawn.
    super(new EmptyComponentList());
  }
  
}
