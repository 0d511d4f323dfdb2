// Stand-in for libGDX's FileHandle (obfuscated `c.a_2`): a file on the JVM's file system; backends subclass it.
package com.badlogic.gdx.c;

import com.badlogic.gdx.utils.k;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
	protected final File file;

	public a_2(String path) {
		this(new File(path));
	}

	public a_2(File file) {
		this.file = file;
	}

	/** A handle of the same kind as this one for another file. */
	protected a_2 make(File other) {
		return new a_2(other);
	}

	public File file() {
		return file;
	}

	public String path() {
		return file.getPath().replace('\\', '/');
	}

	public String name() {
		return file.getName();
	}

	public String extension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public String nameWithoutExtension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	public a_2 parent() {
		File parent = file.getParentFile();
		// A file with no parent gets the empty path here, where libGDX's FileHandle gives an
		// absolute handle the root "/" instead.
		return make(parent != null ? parent : new File(""));
	}

	public a_2 child(String name) {
		return make(file.getPath().isEmpty() ? new File(name) : new File(file, name));
	}

	public a_2 sibling(String name) {
		return parent().child(name);
	}

	public InputStream read() {
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			throw new k("Error reading file: " + this, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new k("Error reading file: " + this, e);
		}
	}

	public String readString() {
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	public OutputStream write(boolean append) {
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try {
			return new FileOutputStream(file, append);
		} catch (IOException e) {
			throw new k("Error writing file: " + this, e);
		}
	}

	public boolean exists() {
		return file.exists();
	}

	public boolean delete() {
		return file.delete();
	}

	/** exists */
	public boolean d() {
		return exists();
	}

	/** readString */
	public String n() {
		return readString();
	}

	/** delete */
	public boolean q() {
		return delete();
	}

	@Override
	public String toString() {
		return path();
	}
}
