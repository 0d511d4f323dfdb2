/*
 * Draws one tile of the avatar grid. Pressing it makes its avatar the game's current one and
 * stores that under the key "avatar". The tile's animation is built lazily on first draw. If no
 * animation can be built, frameGreen is drawn instead. The tile whose id equals ClansGame's avatar
 * is drawn at 1.5 times I() and J(), offset back by a quarter of each so the enlargement is even
 * on both sides.
 */
package clans.avatars;

import app.animation.Animation;
import app.animation.AnimationState;
import app.atlas.AtlasBuilder;

import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.store.KeyValueStore;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class AvatarButton extends Button {
	private AnimationState image;
	private AtlasBuilder avatar;
	public final int avatarId;
	private AvatarSelectPanel owner;
	
	public AvatarButton(AvatarSelectPanel owner, AtlasBuilder avatar, int avatarId, float x, float y, float w, float h) {
		super(x, y, w, h);
		this.avatar = avatar;
		this.avatarId = avatarId;
		this.owner = owner;
		
		a(new g() {
	        @Override
	        public void a(f event, float x, float y, int pointer, com.badlogic.gdx.f.a.b_2 button) {
	            // events without a pointer are ignored
	            if(pointer != -1) {
	                // The callback registered in the constructor is the only caller of
	                // selectAvatar.
	                selectAvatar(avatarId);
	            }
	        }
	    });
	}
	
	/**
	 * Does nothing when the owner already has this id selected. Otherwise it updates the game-wide
	 * avatar, the stored setting and the owner's selectedAvatar together, so all three agree.
	 */
	private void selectAvatar(int avatarId) {
		if(owner.selectedAvatar != avatarId) {
			ClansGame.getInstance().avatar = avatarId;
			KeyValueStore.upsertKey("avatar", String.valueOf(avatarId));
			owner.selectedAvatar = avatarId;
		}
	}
	
	/**
	 * Builds the animation once and reuses the state. If build() returns null, image stays null
	 * and the build is retried on every later call.
	 */
	private AnimationState getImage() {
		if(image == null) {
			Animation animation = avatar.build();
			if(animation != null) {
				image = animation.createState();
			}
		}
		return image;
	}
	
	@Override
	public void drawBackground(a_2 batch) {
		
	}
	
	@Override
	public void drawContent(a_2 batch) {
		// The highlight follows ClansGame's avatar field, which selectAvatar writes, rather than
		// reading the owner's selectedAvatar.
		if(this.avatarId == ClansGame.getInstance().avatar) {
			ShaderManager.getInstance().setRandom(Color.c, batch);
			if(getImage() != null) {
				image.draw(batch, G() - (I() * 0.25f), H() - (J() * 0.25f), I() * 1.5f, J() * 1.5f);
			} else {
				InterfaceAssets.getInstance().frameGreen.draw(batch, G() - (I() * 0.25f), H() - (J() * 0.25f), I() * 1.5f, J() * 1.5f);
			}
		} else {
			ShaderManager.getInstance().setRandom(Color.b, batch);
			if(getImage() != null) {
				image.draw(batch, G(), H(), I(), J());
			} else {
				InterfaceAssets.getInstance().frameGreen.draw(batch, G(), H(), I(), J());
			}
		}
	}
}
