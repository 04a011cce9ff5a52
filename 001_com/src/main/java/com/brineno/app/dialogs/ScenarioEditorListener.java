/*
 * Callbacks the scenario panel raises on reset, part selection, play-test and AI run.
 */
package com.brineno.app.dialogs;

public interface ScenarioEditorListener {
	
	void onReset();
	
	void onPartSelected(int scenarioIndex);

	void onPlayTest();

	void onAIRun();

}
