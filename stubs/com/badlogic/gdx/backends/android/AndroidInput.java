// Stand-in for libGDX's AndroidInput: hands the view's touch and key events to the input processor at once.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.l;
import java.util.HashSet;
import java.util.Set;

public class AndroidInput implements Input, View.OnKeyListener {
	private l processor;
	private boolean catchBack;
	private final Set<Integer> pressed = new HashSet<>();

	@Override
	public void a(l processor) {
		this.processor = processor;
	}

	@Override
	public void b(boolean catchBack) {
		this.catchBack = catchBack;
	}

	@Override
	public boolean c(int keycode) {
		return pressed.contains(keycode);
	}

	@Override
	public float c() {
		return 0f;
	}

	@Override
	public float d() {
		return 0f;
	}

	@Override
	public float e() {
		return 0f;
	}

	/**
	 * Calls the processor at once inside the view's callback, whereas libGDX queues touches and
	 * hands them over on the render thread just before a frame.
	 */
	void onTouch(MotionEvent event) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			if (processor != null) {
				processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount() && processor != null; i++) {
				processor.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			if (processor != null) {
				processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			pressed.add(keyCode);
			if (processor != null) {
				processor.a(keyCode);
				// Android reports no character for backspace.
				char character = keyCode == KeyEvent.KEYCODE_DEL ? '\b' : (char) event.getUnicodeChar();
				if (character != 0) {
					processor.a(character);
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			pressed.remove(keyCode);
			if (processor != null) {
				processor.b(keyCode);
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
	}
}
