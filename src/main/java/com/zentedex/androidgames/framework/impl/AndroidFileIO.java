/*
 * Backs the file interface with the context's private file storage, so saved files are readable
 * only by this app.
 */
package com.zentedex.androidgames.framework.impl;

import android.content.Context;

import com.zentedex.androidgames.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads and writes files in the app's own files folder. */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any existing file of that name rather than appending to it.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
