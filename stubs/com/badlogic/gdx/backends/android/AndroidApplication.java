// Stand-in for libGDX's AndroidApplication: an Activity that fills in the Gdx statics, hands its view's events to the input processor and runs create, resize and one render per frame on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements Application {
	/** Time between two frames. */
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private AndroidGraphics graphics;
	private AndroidInput input;
	private boolean created, running;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		input = new AndroidInput();
		View view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				input.onTouch(event);
				graphics.o();
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(input);
		view.setKeepScreenOn(config.n);
		if (config.o) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (config.t) {
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		graphics = new AndroidGraphics(view);
		// An empty GL20 here, so no call reaches OpenGL ES, unlike libGDX, which backs the GL
		// statics with the surface's context.
		GL20 gl = new GL20() {
		};
		Gdx.a = this;
		Gdx.b = Gdx.graphics = graphics;
		Gdx.d = Gdx.input = input;
		Gdx.e = new j(this);
		Gdx.g = Gdx.h = gl;
		running = true;
		handler.post(frame);
		return view;
	}

	/**
	 * Frames run on the main looper, each posted 16 ms after the last one ends, where libGDX
	 * renders on the GLSurfaceView's own render thread.
	 */
	private void frame() {
		if (!running) {
			return;
		}
		boolean resized = graphics.updateSize();
		if (!created) {
			created = true;
			listener.l();
			listener.a(graphics.b(), graphics.c());
		} else if (resized) {
			listener.a(graphics.b(), graphics.c());
		}
		if (graphics.startFrame()) {
			listener.f();
			graphics.endFrame();
		}
		if (running) {
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (running) {
			running = false;
			handler.removeCallbacks(frame);
			if (created) {
				listener.q();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null && !running) {
			running = true;
			graphics.resetClock();
			if (created) {
				listener.r();
			}
			handler.post(frame);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
		handler.removeCallbacks(frame);
		if (created) {
			created = false;
			listener.p();
		}
	}

	/** log */
	@Override
	public void a(String tag, String message) {
		Log.i(tag, message);
	}

	/** error */
	@Override
	public void b(String tag, String message) {
		Log.e(tag, message);
	}

	/** exit */
	@Override
	public void e() {
		handler.post(this::finish);
	}
}
