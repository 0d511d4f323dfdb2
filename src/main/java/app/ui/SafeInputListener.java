/*
 * Subclasses put their logic in the on* hooks, which do nothing by default, while onHit returns
 * false. Each override of b, d, e and f forwards its arguments to one hook inside a try block and
 * sends any Exception to ErrorReporter.report, which never returns normally. Errors are not caught
 * and pass straight through.
 */
package app.ui;

import com.badlogic.gdx.f.a.f;

/**
 * A listener that catches exceptions thrown by its handlers, reports them and rethrows them.
 */

public class SafeInputListener extends com.badlogic.gdx.f.a.b.a_2 {
    public SafeInputListener() {
        super();
    }

    public SafeInputListener(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void onDragged(f event, float x, float y, float deltaX,
                             float deltaY) {

    }

    public void onTouchDragged(f event, float x, float y, int pointer,
                                  int button) {
    }

    public boolean onHit(com.badlogic.gdx.f.a.b_2 actor, float x, float y) {
        return false;
    }

    public void onTouchDown(f event, float x, float y, int pointer, int button) {
    }

    public void onTouchUp(f event, float x, float y, int pointer, int button) {
    }


    /**
     * Unlike the other overrides this one is not final, so a subclass may replace it and lose the
     * guard.
     */
    @Override
	public void b(f event, float x, float y, float deltaX,
			                      float deltaY) {
        try {
            onDragged(event, x, y, deltaX, deltaY);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

	@Override
	public final boolean b(com.badlogic.gdx.f.a.b_2 actor, float x, float y) {
        try {
            return onHit(actor, x, y);
        } catch (Exception e) {
            ErrorReporter.report(e);
            // The compiler requires this return because report is declared void. report itself
            // never returns normally.
            return false;
        }
    }

	@Override
	public final void d(f event, float x, float y, int pointer,
			                     int button) {
        try {
            onTouchUp(event, x, y, pointer, button);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }


	@Override
	public final void e(f event, float x, float y, int pointer,
                             int button) {
        try {
            onTouchDown(event, x, y, pointer, button);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

	@Override
	public final void f(f event, float x, float y, int pointer,
                                  int button) {
        try {
            onTouchDragged(event, x, y, pointer, button);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }





}
