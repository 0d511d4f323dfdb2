package clans.quest;

import clans.assets.Config;
import clans.assets.TextDrawer;
import clans.battle.AnimationActor;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.panel.SlidePanel;
import app.timer.BoundedValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.List;

/**
 * Reward panel, one 192 px column per reward, followed by a success or failure title.
 */
public class ResultPanel extends SlidePanel {
	private List<Upgrade> itemRewards;
	private List<Resource> resourceRewards;
	private List<Produce> artifactRewards;
	private boolean success;
	
	private Color titleColor = Color.c.d();
	private BoundedValue revealTimer;
	private BoundedValue resultTimer;

	public ResultPanel(List<Upgrade> itemRewards, List<Resource> resourceRewards, List<Produce> artifactRewards, int extraSlots, boolean success) {
		this.itemRewards = itemRewards;
		this.resourceRewards = resourceRewards;
		this.artifactRewards = artifactRewards;
		this.success = success;
		
		revealTimer = new BoundedValue(0.5f);
		resultTimer = new BoundedValue(1.5f);

		int entries = 0;
		entries += itemRewards.size();
		entries += resourceRewards.size();
		entries += artifactRewards.size();
		// Empty extra slots count as columns too. Width is 192 per entry plus 32 px margins, so 3
		// entries give 640, centred on the screen.
		entries += extraSlots;

		float w = entries * (192) + 2 * 32;
		float h = 256;
		float x = (Config.screenWidth - w) / 2;
		float y = 272;

		AnimationActor artifact;

		// items
		int index = 0;
		// Columns run items, then resources, then artifacts, then empty slots. index carries
		// across the loops so the columns do not overlap.
		for (Upgrade reward : itemRewards) {
			artifact = new AnimationActor(reward, this, 32 + index * 192, 32, 192, 192);
			content.addActor(artifact);
			index++;
		}

		for (Resource reward : resourceRewards) {
			artifact = new AnimationActor(reward, this, 32 + index * 192, 32, 192, 192);
			content.addActor(artifact);
			index++;
		}
		for (Produce reward : artifactRewards) {
			artifact = new AnimationActor(reward, this, 32 + index * 192, 32, 192, 192);
			content.addActor(artifact);
			index++;
		}
		for (int i = 0; i < extraSlots; i++) {
			artifact = new AnimationActor(this, 32 + index * 192, 32, 192, 192);
			content.addActor(artifact);
			index++;
		}

		placeBounds(x, y, w, h);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The reveal timer waits for the slide-in. The result timer starts only after the 0.5 s
		// reveal, then fades the title in over 1.5 s.
		if (transition == 1.0f) {
			revealTimer.add(delta);
			
			if (revealTimer.getRatio() >= 1.0f) {
				resultTimer.add(delta);
			}
		}
	}

	@Override
	public void draw(a_2 batch, float stageHeight) {
		super.draw(batch, stageHeight);
		
		if (revealTimer.getRatio() >= 1.0f) {
			String text;
			if (success) {
				text = UiString.RESULT_SUCCESS.getText();
				// Only RGB is copied; alpha is taken from resultTimer below.
				titleColor.I = Color.n.I;
				titleColor.J = Color.n.J;
				titleColor.K = Color.n.K;
			} else {
				text = UiString.RESULT_FAILURE.getText();
				titleColor.I = Color.z.I;
				titleColor.J = Color.z.J;
				titleColor.K = Color.z.K;
			}
			
			titleColor.L = resultTimer.getRatio();
			
			TextDrawer.drawText(batch, 48, titleColor, true, text, content.getX(), content.getY(), content.getWidth(), content.getHeight());
		}
	}
}
