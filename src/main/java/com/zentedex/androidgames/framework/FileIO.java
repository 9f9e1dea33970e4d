package com.zentedex.androidgames.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens files for reading and writing as byte streams.
 */
public interface FileIO {
	/** Throws an IOException when the file does not exist. */
	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
