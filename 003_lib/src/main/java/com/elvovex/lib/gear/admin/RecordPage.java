package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.remote.call.ServiceCall;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * View provider that shows a ConsoleBase page laid out for a single service call.
 */
public class RecordPage extends ViewProvider {

	public RecordPage(ServiceCall call) {
		this((ConsoleBase)DelegatingView.DEFAULT.resolve(ConsoleBase.FACTORY), call);
	}
	
	public RecordPage(ConsoleBase consoleView, ServiceCall call) {
		super(consoleView);
		// The layout is set during construction, so the page is ready before show.
		this.getPage().setLayout(call);
	}
	
	public static void showRecord(RoomGames games, RoomInfo info) {
		// Converts the room info to a call through the given RoomGames before showing it.
		showRecord(games.convert(info));
	}
	
	public static void showRecord(ServiceCall call) {
		RecordPage page = new RecordPage(call);
		UiFactory.getCurrent().draw(page);
	}
	
	public ConsoleBase getPage() {
		// The cast holds because the constructors always pass a ConsoleBase.
		return (ConsoleBase)super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getPage();
	}

}
