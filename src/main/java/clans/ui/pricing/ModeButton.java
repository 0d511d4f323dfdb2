/*
 * Button labelled with a ViewMode's text; a touch-drag switches its PricingWindow to that mode.
 * The background is tinted through ShaderManager with Color.c when this mode equals
 * PricingWindow's static mode, or with Color.b otherwise. The tint is then set back to Color.c so
 * it does not carry into later drawing.
 */
package clans.ui.pricing;

import app.ui.SafeInputListener;

import clans.assets.ShaderManager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class ModeButton extends Button {

    private ViewMode mode;
    private PricingWindow window;

    public ModeButton(final ViewMode mode, final PricingWindow window, float x, float y, float width, float height) {
		super(x, y, width, height, mode.getLabel());
		this.mode = mode;
        this.window = window;
        addListener(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int arg) {
                window.setMode(mode);
            }
        });
	}
    
    @Override
	public void drawBackground(a_2 batch) {
        if (PricingWindow.mode == mode) {
            ShaderManager.getInstance().setRandom(Color.c, batch);
        } else {
            ShaderManager.getInstance().setRandom(Color.b, batch);            
        }
        super.drawBackground(batch);
        ShaderManager.getInstance().setRandom(Color.c, batch);
    }
}
