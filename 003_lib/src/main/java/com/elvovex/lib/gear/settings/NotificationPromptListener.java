package com.elvovex.lib.gear.settings;

/**
 * Bridges the setting's login action to the prompt's fallback callback.
 */
class NotificationPromptListener implements LoginAction {
	final NotificationPrompt prompt;

	NotificationPromptListener(NotificationPrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void execute() {
		if (prompt.callback != null) {
			prompt.callback.run();
		}
	}
}
