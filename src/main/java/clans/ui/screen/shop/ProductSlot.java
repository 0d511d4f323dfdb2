/*
 * Buy button for one TabletPack. The onTouchDragged callback hands the pack's productName to the
 * game's screenListener, and draw leaves all painting to Wallet.drawBuyButton.
 */
package clans.ui.screen.shop;

import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.core.style.TabletPack;
import clans.core.style.Wallet;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;

public class ProductSlot
extends Button {
    private TabletPack product;

    public ProductSlot(final TabletPack product, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.product = product;
        this.addListener(new SafeInputListener(){

            @Override
            public void onTouchDragged(f event, float _x, float _y, int pointer, int button) {
                ClansGame.getInstance().screenListener.call(product.productName);
            }
        });
    }

    /**
     * Empty override: no background is drawn for this slot.
     */
    @Override
    public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        Wallet.drawBuyButton(batch, this.product, this);
    }
}
