/*
 * Draws a single animation frame over a particle blob, picking the animation from whichever view
 * it was built with. Each of the four constructors passes the same bounds to a, stores the dialog,
 * and makes a blob with identical arguments. a(delta) advances the animation and, while
 * dialog.transition equals 1, expands the blob. i draws the current frame with the blob through
 * SpriteDrawer.drawStat and then passes Color.c to the batch.
 */
package clans.battle;

import app.timer.CycleTimer;
import app.animation.Animation;
import app.animation.AnimationState;
import clans.BlobFactory;
import clans.SpriteDrawer;
import clans.assets.UiAssets;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.g2d.l;

public class AnimationActor extends com.badlogic.gdx.f.a.b_2
{
	private AnimationState animation;
	private CycleTimer pulse = new CycleTimer(2);
	private Produce villageView;
	private SlidePanel dialog;
	private BlobFactory.Blob particles;
	private Upgrade armyView;
	private Resource unitView;

	public AnimationActor(Produce villageView, SlidePanel dialog, float x, float y, float width, float height)
	{
		a(x, y, width, height);
		this.villageView = villageView;
		this.dialog = dialog;
		particles = BlobFactory.createBlob(500, 100, 20, 2.0f, width, height);
	}

	public AnimationActor(Upgrade armyView, SlidePanel dialog, float x, float y, float width, float height)
	{
		a(x, y, width, height);
		this.armyView = armyView;
		this.dialog = dialog;
		particles = BlobFactory.createBlob(500, 100, 20, 2.0f, width, height);
	}

	public AnimationActor(Resource unitView, SlidePanel dialog, float x, float y, float width, float height)
	{
		a(x, y, width, height);
		this.unitView = unitView;
		this.dialog = dialog;
		particles = BlobFactory.createBlob(500, 100, 20, 2.0f, width, height);
	}

	public AnimationActor(SlidePanel dialog, float x, float y, float width, float height)
	{
		a(x, y, width, height);
		this.dialog = dialog;
		particles = BlobFactory.createBlob(500, 100, 20, 2.0f, width, height);
	}

	/**
	 * Built on the first call: an army view wins over a unit view, which wins over a village
	 * view's first seed animation, and with none of these a gem sprite is built. If the chosen
	 * source gives null, animation stays null and the lookup runs again on the next call.
	 */
	private AnimationState getAnimation()
	{
		if (animation == null)
		{
			Animation ag = null;
			if (armyView != null)
				ag = armyView.getAnimation();
			else if (unitView != null)
				ag = unitView.getAnimation();
			else if (villageView != null)
				ag = villageView.getSeedAnimation1();
			else
				ag = UiAssets.getInstance().gemSprite.build();

			if (ag != null)
			{
				animation = ag.createState();
			}
		}
		return animation;
	}

	@Override
	public void a(float delta)
	{
		super.a(delta);

		// Stays null until getAnimation runs during drawing, so no time is added to the animation
		// before its first draw.
		if (animation != null)
			animation.update(delta);

		if (dialog.transition == 1)
			particles.expand(true, delta, 0.1f);
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha)
	{
		if (getAnimation() != null)
			SpriteDrawer.drawStat((l) batch, getAnimation().getFrame(), G(), H(), I(), J(), particles);

		batch.a(com.badlogic.gdx.graphics.Color.c);
	}
}
