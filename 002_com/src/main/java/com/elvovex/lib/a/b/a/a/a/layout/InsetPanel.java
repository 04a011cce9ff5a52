/*
 * A PaddedLayer whose design is an InsetContainer, taken from the default Toolkit2 when built and
 * replaced by the visitor's inset container on each layout call. getChild and asHitTestable both
 * return that design cast to InsetContainer, so the cast holds only while setDesign is given inset
 * containers.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.PaddedContainer;
import com.elvovex.lib.ui.kit.design.core.panel.layout.InsetContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;

public class InsetPanel extends PaddedLayer {

	public InsetPanel() {
		super(Toolkit2.getDefault().getInsetContainer());
	}

	@SuppressWarnings("exports")
	public InsetContainer getInsetChild() {
		return (InsetContainer)super.getChild();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		setDesign(visitor.getInsetContainer());
	}

	@SuppressWarnings("exports")
	@Override
	public PaddedContainer getChild() {
		return getInsetChild();
	}

	@SuppressWarnings("exports")
	@Override
	public HitTestable asHitTestable() {
		return getInsetChild();
	}
}
