// Stand-in for libGDX's AssetManager (obfuscated twin `a.e`, rewritten to this name): queues assets, loads them one step at a time through the loader registered for their type, counts references and reports progress.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.utils.k;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class AssetManager {
	private static final class Loaded {
		final Class<?> type;
		final Object asset;
		int references = 1;

		Loaded(Class<?> type, Object asset) {
			this.type = type;
			this.asset = asset;
		}
	}

	private static final class Queued {
		final String fileName;
		final Class<?> type;

		Queued(String fileName, Class<?> type) {
			this.fileName = fileName;
			this.type = type;
		}
	}

	private final Map<Class<?>, n> loaders = new HashMap<>();
	private final Map<String, Loaded> assets = new HashMap<>();
	private final ArrayDeque<Queued> queue = new ArrayDeque<>();
	/** Assets queued and assets done since the queue was last empty. */
	private int toLoad, loaded;

	public AssetManager(e resolver) {
		// Only these two loaders are registered, and both run on the caller's thread with no
		// dependencies; libGDX's AssetManager registers loaders for many more types and loads on a
		// background executor.
		setLoader(com.badlogic.gdx.graphics.m.class, new n(resolver) {
			@Override
			public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file,
					com.badlogic.gdx.a.c parameter) {
				return null;
			}

			@Override
			public Object a(AssetManager manager, String fileName, com.badlogic.gdx.c.a_2 file,
					com.badlogic.gdx.a.c parameter) {
				byte[] png = file.readBytes();
				return new com.badlogic.gdx.graphics.m(new com.badlogic.gdx.graphics.Pixmap(png, 0, png.length));
			}
		});
		setLoader(com.badlogic.gdx.b.b_2.class, new n(resolver) {
			@Override
			public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file,
					com.badlogic.gdx.a.c parameter) {
				return null;
			}

			@Override
			public Object a(AssetManager manager, String fileName, com.badlogic.gdx.c.a_2 file,
					com.badlogic.gdx.a.c parameter) {
				file.readBytes();
				return new AndroidSound();
			}
		});
	}

	public <T> void setLoader(Class<T> type, n loader) {
		loaders.put(type, loader);
	}

	public synchronized <T> void load(String fileName, Class<T> type) {
		if (queue.isEmpty()) {
			toLoad = 0;
			loaded = 0;
		}
		Loaded done = assets.get(fileName);
		if (done != null && done.type != type) {
			throw new k("Asset with name '" + fileName + "' already loaded, but has different type ("
					+ done.type.getSimpleName() + ") than requested (" + type.getSimpleName() + ")");
		}
		queue.add(new Queued(fileName, type));
		toLoad++;
	}

	/** Loads the next queued asset; true once nothing is left in the queue. */
	public synchronized boolean update() {
		Queued next = queue.poll();
		if (next == null) {
			return true;
		}
		Loaded done = assets.get(next.fileName);
		if (done != null) {
			done.references++;
		} else {
			n loader = loaders.get(next.type);
			if (loader == null) {
				throw new k("No loader for type: " + next.type.getSimpleName());
			}
			try {
				// The loaders in use have no dependencies (getDependencies answers null), so that step is left out.
				com.badlogic.gdx.c.a_2 file = loader.resolve(next.fileName);
				assets.put(next.fileName, new Loaded(next.type, loader.a(this, next.fileName, file, null)));
			} catch (RuntimeException ex) {
				throw new k("Couldn't load asset: " + next.fileName, ex);
			}
		}
		loaded++;
		return queue.isEmpty();
	}

	/** Loads queued assets until none are left or the time is up; true once nothing is left. */
	public boolean update(int millis) {
		long end = System.currentTimeMillis() + Math.max(0, millis);
		while (true) {
			boolean done = update();
			if (done || System.currentTimeMillis() > end) {
				return done;
			}
		}
	}

	public void finishLoading() {
		while (!update()) {
		}
	}

	public void finishLoadingAsset(String fileName) {
		while (!isLoaded(fileName)) {
			if (queue.isEmpty()) {
				throw new k("Asset not queued: " + fileName);
			}
			update();
		}
	}

	public synchronized boolean isLoaded(String fileName) {
		return assets.containsKey(fileName);
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(String fileName) {
		Loaded done = assets.get(fileName);
		if (done == null) {
			throw new k("Asset not loaded: " + fileName);
		}
		return (T) done.asset;
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(String fileName, Class<T> type) {
		Loaded done = assets.get(fileName);
		if (done == null || done.type != type) {
			throw new k("Asset not loaded: " + fileName);
		}
		return (T) done.asset;
	}

	public synchronized void unload(String fileName) {
		for (Queued queued : queue) {
			if (queued.fileName.equals(fileName)) {
				queue.remove(queued);
				toLoad--;
				return;
			}
		}
		Loaded done = assets.get(fileName);
		if (done == null) {
			throw new k("Asset not loaded: " + fileName);
		}
		if (--done.references <= 0) {
			assets.remove(fileName);
			dispose(done.asset);
		}
	}

	/** 1 when nothing is queued, else the part of what was queued since then that has loaded. */
	public synchronized float getProgress() {
		return toLoad == 0 ? 1f : Math.min(1f, loaded / (float) toLoad);
	}

	public synchronized int getLoadedAssets() {
		return assets.size();
	}

	public synchronized void dispose() {
		queue.clear();
		toLoad = 0;
		loaded = 0;
		for (Loaded done : assets.values()) {
			dispose(done.asset);
		}
		assets.clear();
	}

	/**
	 * Only the two built-in asset types are disposed here, while libGDX's manager disposes any
	 * Disposable asset and also unloads the asset's dependencies.
	 */
	private static void dispose(Object asset) {
		if (asset instanceof com.badlogic.gdx.b.b_2) {
			((com.badlogic.gdx.b.b_2) asset).e();
		} else if (asset instanceof com.badlogic.gdx.graphics.m) {
			((com.badlogic.gdx.graphics.m) asset).e();
		}
	}

	/** load */
	public <T> void b(String fileName, Class<T> type) {
		load(fileName, type);
	}

	/** finishLoading */
	public void b() {
		finishLoading();
	}

	/** get */
	public <T> T a(String fileName) {
		return get(fileName);
	}

	/** get */
	public <T> T a(String fileName, Class<T> type) {
		return get(fileName, type);
	}

	/** finishLoadingAsset */
	public void d(String fileName) {
		finishLoadingAsset(fileName);
	}

	/** isLoaded */
	public boolean c(String fileName) {
		return isLoaded(fileName);
	}

	/** unload */
	public void b(String fileName) {
		unload(fileName);
	}

	/** getProgress */
	public float d() {
		return getProgress();
	}

	/** update */
	public boolean a(int millis) {
		return update(millis);
	}

	/** dispose */
	public void e() {
		dispose();
	}
}
