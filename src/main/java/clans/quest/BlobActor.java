/*
 * Shows the quest description over a board background shaped by a generated blob. Once the
 * screen's transition reaches 1, each update grows the blob. When the blob has a final result, the
 * description text appears and a pulse of BoundedValue(2) starts. The pulse's ratio is copied into
 * the tint's L component on each draw.
 */
package clans.quest;

import app.timer.BoundedValue;
import clans.BlobFactory;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.BlobFactory.Blob;
import clans.widget.Actor;

public class BlobActor extends Actor {
    private Blob blob;
    private BoundedValue pulse;
    private com.badlogic.gdx.graphics.Color tint = com.badlogic.gdx.graphics.Color.t_2.d();

    private Army army;
    private QuestScreen screen;

    public BlobActor(float x, float y, float width, float height, Army army, QuestScreen screen) {
        super(x, y, width, height);

        this.army = army;
        this.screen = screen;

        float area = width * height;
        // The blob's first argument is the square root of the area, e.g. 400 for a 400 by 400
        // actor.
        this.blob = BlobFactory.createBlob((int)Math.sqrt(area), 20, 2, .1f, width, height, false);
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        if (screen.transition == 1) {
            blob.expand(true, delta, .1f);

            // The pulse is created only once, on the first update after the blob has a final
            // result, and keeps running from there.
            if (blob.finalResult != null && pulse == null)
                pulse = new BoundedValue(2);

            if (pulse != null)
                pulse.add(delta);
        }
    }

    @Override
    public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        com.badlogic.gdx.graphics.g2d.l lBatch = (com.badlogic.gdx.graphics.g2d.l) batch;
        SpriteDrawer.drawStatSprite(lBatch, InterfaceAssets.getInstance().boardBackground.getRegion(), G(), H(), I(), J(), blob, com.badlogic.gdx.graphics.Color.v);
    }

    @Override
    public void drawContent(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        super.drawContent(batch);

        if (blob.finalResult != null) {
            // Until the pulse exists, the text uses the tint as first built.
            if (pulse != null)
                tint.L = pulse.getRatio();

            TextDrawer.drawText(batch, 24, tint, true, army.type.describe(army),
                    G() + 32, H() + 32, I() - 64, J() - 64);
        }
    }
}
