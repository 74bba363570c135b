/*
 * Abstract logger that keeps a target File and always reports enabled; subclasses supply write.
 */
package com.calvitia.sdk.logger;

import java.io.File;

public abstract class FileLogger implements AppLogger.Logger {
	
	private final File file;
	
	public FileLogger(File file) {
		this.file = file;
	}
	
	public File getFile() {
		return file;
	}
	
	@Override
	public boolean isEnabled() {
		return true;
	}
	
}
