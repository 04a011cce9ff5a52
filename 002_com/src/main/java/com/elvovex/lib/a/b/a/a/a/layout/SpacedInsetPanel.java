/*
 * A PaddedLayer whose design is a SpacedInsetContainer, either from the default Toolkit2 or passed
 * in, with an optional minimum width and height forwarded to PaddedLayer. layout swaps the design
 * for the visitor's spaced inset container. getChild and asHitTestable return it cast, so the size
 * queries in PaddedLayer measure this design.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.PaddedContainer;
import com.elvovex.lib.ui.kit.design.core.panel.layout.SpacedInsetContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;

public class SpacedInsetPanel extends PaddedLayer {
	
	public SpacedInsetPanel() {
		super(Toolkit2.getDefault().getSpacedInsetContainer());
	}

	@SuppressWarnings("exports")
	public SpacedInsetPanel(SpacedInsetContainer container) {
		super(container);
	}

	@SuppressWarnings("exports")
	public SpacedInsetPanel(SpacedInsetContainer container, int minWidth) {
		// A minHeight of 0 leaves the height set by the design alone.
		super(container, minWidth, 0);
	}

	@SuppressWarnings("exports")
	public SpacedInsetPanel(SpacedInsetContainer container, int minWidth, int minHeight) {
		super(container, minWidth, minHeight);
	}

	@SuppressWarnings("exports")
	public SpacedInsetContainer getSpacedInsetChild() {
		// The cast holds while the design is a SpacedInsetContainer, as the constructors and
		// layout set it.
		return (SpacedInsetContainer)super.getChild();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		setDesign(visitor.getSpacedInsetContainer());
	}

	@Override
	public PaddedContainer getChild() {
		return getSpacedInsetChild();
	}

	@SuppressWarnings("exports")
	@Override
	public HitTestable asHitTestable() {
		return getSpacedInsetChild();
	}
}
