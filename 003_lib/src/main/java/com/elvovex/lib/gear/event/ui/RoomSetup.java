/*
 * Wraps an EventPresenterBase and forwards plan, record, award and room data to it, under
 * different method names. The presenter's completion goes through SetupListener to the callback
 * set with setCallback, which may stay null. The default constructor resolves the presenter
 * through DelegatingView.DEFAULT, and a plan given to the constructor is passed on at once.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * View for editing a plan through an event presenter.
 */
public class RoomSetup extends DelegatingView {

	/**
	 * While null, completion from the presenter is ignored.
	 */
	EventCallback setup;
	
    public RoomSetup() {
    	this((EventPresenterBase) DelegatingView.DEFAULT.resolve(EventPresenterBase.FACTORY));
    }
    
	public RoomSetup(EventPresenterBase presenter) {
		this(presenter, null);
	}
	
    public RoomSetup(EventPresenterBase presenter, Plan plan) {
    	super(presenter);
        // view
        presenter.setCallback(new SetupListener(this));
        // data
        setRoom(plan);
    }
    
    public EventPresenterBase getContext3() {
        return (EventPresenterBase) super.getContext();
    }
    
    /**
     * Returns this so the call can be chained after construction.
     */
    public RoomSetup setCallback(EventCallback callback) {
        this.setup = callback;
        return this;
    }
    
    void setWares(Record[] wares) {
    	getContext3().setAgents(wares);
    }
    
    /**
     * Awards go to the presenter's setWares, while records go to setAgents above.
     */
    void setItems(Award[] items) {
    	getContext3().setWares(items);
    }
    
    void setRooms(RoomInfo[] rooms) {
    	getContext3().setMembers(rooms);
    }
    
    public Plan getRoom() throws FullException {
    	return getContext3().getResult();
    }
    
    public void setRoom(Plan room) {
    	getContext3().setResult(room);
    }

    /**
     * Returns the presenter typed as EventPresenterBase, so callers need no cast.
     */
    @Override
    public EventPresenterBase getContext() {
        return getContext3();
    }

}
