package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Outcome of a finished external command: its exit code and what it wrote to standard output and
 * standard error.
 */
public final class ProcessResult {

	private final int exitCode;
	private final String output;
	private final String error;

	public ProcessResult(int exitCode, String output, String error) {
		this.exitCode = exitCode;
		this.output = output;
		this.error = error;
	}

	public String getOutput() {
		return output;
	}

	public String getError() {
		return error;
	}
}
