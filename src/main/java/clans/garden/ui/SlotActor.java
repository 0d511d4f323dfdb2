/*
 * Base for buttons tied to a Cost. It stores the cost and hands all drawing to
 * Wallet.drawSpendButton, passing that cost, the button itself and useShadow().
 */
package clans.garden.ui;

import clans.core.style.Cost;
import clans.core.style.Wallet;
import clans.widget.Button;

public abstract class SlotActor extends Button {

	protected final Cost slotType;

	public SlotActor(float screenX, float screenY, float sizeW, float sizeH, Cost slotType) {
		super(screenX, screenY, sizeW, sizeH);
		this.slotType = slotType;
	}

	public SlotActor(float screenX, float screenY, Cost slotType) {
		// The three-argument form fixes both size arguments at 192.
		super(screenX, screenY, 192f, 192f);
		this.slotType = slotType;
	}

	@Override
	public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {

	}

	/**
	 * Subclasses may override this to change the shadow flag passed to drawSpendButton.
	 */
	protected boolean useShadow() {
		return true;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch) {

		Wallet.drawSpendButton(batch, slotType, this, useShadow());

	}

}
