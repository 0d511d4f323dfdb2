// Stand-in for libGDX's AndroidFileHandle (internal kind): reads the APK's assets; a name not among them falls back to the app's files directory, where the game writes the atlas pages it packs and then loads by the same name.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.utils.k;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileHandle extends a_2 {
	private final AssetManager assets;
	private final File localDir;

	public AndroidFileHandle(AssetManager assets, String path, File localDir) {
		super(new File(path));
		this.assets = assets;
		this.localDir = localDir;
	}

	@Override
	protected a_2 make(File other) {
		return new AndroidFileHandle(assets, other.getPath(), localDir);
	}

	private File local() {
		return new File(localDir, path());
	}

	@Override
	public InputStream read() {
		try {
			return assets.open(path());
		} catch (IOException e) {
			if (local().isFile()) {
				return new a_2(local()).read();
			}
			throw new k("Error reading file: " + this + " (Internal)", e);
		}
	}

	@Override
	public boolean exists() {
		try {
			assets.open(path()).close();
			return true;
		} catch (IOException e) {
			try {
				String[] list = assets.list(path());
				if (list != null && list.length > 0) {
					return true;
				}
			} catch (IOException ignored) {
			}
			return local().exists();
		}
	}

	@Override
	public OutputStream write(boolean append) {
		throw new k("Cannot write to an internal file: " + this);
	}

	@Override
	public boolean delete() {
		throw new k("Cannot delete an internal file: " + this);
	}
}
