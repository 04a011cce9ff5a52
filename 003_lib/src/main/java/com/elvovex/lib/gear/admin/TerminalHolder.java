package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class TerminalHolder extends DelegatingView
{

public TerminalHolder(AdminView delegate, Session directory)
{
super(delegate);
// The session is passed to the delegate as soon as it is built, so the admin view has it before it
// is shown.
delegate.resolve(directory);
}

public AdminView getPanel() {
return (AdminView)super.getContext();
}

@Override
public ViewHost getContext() {
return getPanel();
}

}
