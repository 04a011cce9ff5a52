package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class TerminalHolder extends DelegatingView
{

/**
 * Starts with no session; the view is the one registered for the admin view type.
 */
public TerminalHolder()
{
this((AdminView)DelegatingView.DEFAULT.resolve(AdminView.TYPE), null);
}

public TerminalHolder(AdminView delegate, Session directory)
{
super(delegate);
// The session is passed to the delegate as soon as it is built, so the admin view has it before it
// is shown.
delegate.resolve(directory);
}

public void setSession(Session directory) {
getPanel().resolve(directory);
}

public AdminView getPanel() {
return (AdminView)super.getContext();
}

@Override
public ViewHost getContext() {
return getPanel();
}

}
