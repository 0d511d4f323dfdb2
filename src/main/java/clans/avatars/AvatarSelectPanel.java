/*
 * Builds the avatar-choice screen: a title label, one AvatarButton per avatar asset laid out in an
 * 11-column grid, and nameLabel, all sized to fit Config.virtualWidth. The chosen avatar is read
 * from the key-value store at construction, or picked at random and saved if absent; the buttons
 * then write changes back through selectedAvatar. On dismiss, the text of nameLabel is saved and
 * applied. If the menu tutorial is running, the map slots are activated and a PlayerDialog is
 * opened whose own dismissal marks the tutorial done. Drawing is custom so that the selected
 * button is painted last, on top of the others.
 */
package clans.avatars;

import app.animation.Shared;
import app.atlas.AtlasBuilder;

import clans.ClansGame;
import clans.RandomUtil;
import clans.SpriteDrawer;
import clans.assets.CharacterAssets;
import clans.assets.Config;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.map.MapView;
import clans.store.KeyValueStore;
import clans.ui.player.PlayerDialog;
import clans.panel.SlidePanel;

import com.badlogic.gdx.f.a.a.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.List;

public class AvatarSelectPanel extends SlidePanel {
	/**
	 * Translucent blue with alpha 0.25, tiled over its area by the style.i drawable of nameLabel's
	 * style.
	 */
	public static final Color HIGHLIGHT_COLOR = new Color(0f, 0f, 1f, 0.25f);
	private List<AvatarButton> avatarButtons;
	private ChooseMainCharacterPanel mainCharacterPanel;
	/**
	 * Index of the chosen avatar in the CharacterAssets avatars list. AvatarButton updates it
	 * directly, and i() compares button ids against it to decide which button to draw last.
	 */
	public Integer selectedAvatar;
	private d nameLabel;
	
	public AvatarSelectPanel() {
		avatarButtons = new ArrayList<AvatarButton>();
		// On first run there is no stored value, so an index from RandomUtil.nextInt(55) is
		// picked. It is saved at once, so dismiss and later reads see the same avatar.
		String avatarSetting = KeyValueStore.lookupKey("avatar");
		if(avatarSetting == null) {
			avatarSetting = String.valueOf(RandomUtil.nextInt(55));
			KeyValueStore.upsertKey("avatar", avatarSetting);
		}
		selectedAvatar = Integer.valueOf(avatarSetting);
		
		// Calls build() on the selected avatar's builder before the grid exists; the returned
		// value is not kept here.
		CharacterAssets.getInstance().avatars.get(selectedAvatar).build();
		float idealWidth = 1100f;
		float defaultLayoutWidth = Config.virtualWidth - 64; // 32 on each size
		// The ratio compares the 1100-unit ideal content width with the available width, and at or
		// below 1 the fixed layout fits. Example: a virtualWidth of 1164 gives 1100 / 1100 = 1,
		// which selects the default layout.
		float screenRatio = idealWidth / defaultLayoutWidth;
		boolean useDefaultLayout = screenRatio <= 1f;
        float outlineWidth = 0f;
		float outlineHeight = 0f;
		float mainButtonWidth = 0f;
		float mainButtonHeight = 0f;
		float itemWidth = 0f;
		// Narrower screens divide every size by screenRatio. Example: a virtualWidth of 964 gives
		// 1100 / 900 ≈ 1.222, so the outline is 900 + 64 = 964 wide and 64 + 504 = 568 high, the
		// title is about 419 by 81.8, and grid items match the title height.
		if(!useDefaultLayout) {
			outlineHeight = 64f + 616f / screenRatio;
			outlineWidth = 1100f / screenRatio + 64f;
			mainButtonWidth = 512f / screenRatio;
			mainButtonHeight = 100f / screenRatio;
			itemWidth = mainButtonHeight;
		} else {
			outlineWidth = 1164f;
			outlineHeight = 680f; // 616f + 64f
			mainButtonWidth = 512f;
			mainButtonHeight = 100f;
			itemWidth = 100f;
		}
		float outlineX = 0;
        // Keeps outlineY plus outlineHeight at 800 in both layouts, so a shorter outline starts
        // higher.
        float outlineY = 800f - outlineHeight;
		placeBounds(outlineX, outlineY, outlineWidth, outlineHeight);

        // Centres a block two title-widths wide: the default layout gives (1164 - 1024) / 2 = 70.
        // The title takes the left half of that block, and nameLabel is placed at outlineWidth /
        // 2.
        float leftMainButtonX = (outlineWidth - (mainButtonWidth * 2f)) / (2f);
		// 32 below the outline height, less the title height: 680 - 32 - 100 = 548 in the default
		// layout.
		float leftMainButtonY = outlineHeight - 32f - mainButtonHeight;
		mainCharacterPanel = new ChooseMainCharacterPanel(leftMainButtonX, leftMainButtonY, mainButtonWidth, mainButtonHeight);
		content.c(mainCharacterPanel);
		
		
		// display all the items in a grid
		int i = 0;
		for(AtlasBuilder avatar : CharacterAssets.getInstance().avatars) {
			int row = i / 11;
			int col = i % 11;
			// Buttons fill 11 columns row by row, and each id is its position in the avatars list,
			// so ids line up with selectedAvatar. Example: i = 12 is row 1, col 1, at 32 + 100 =
			// 132 and 548 - 16 - 200 = 332 in the default layout.
			AvatarButton avatarButton = new AvatarButton(this, avatar, i, 32f + col * itemWidth, leftMainButtonY - (16f) - (itemWidth * (row + 1f)), itemWidth, itemWidth);
			content.c(avatarButton);
			avatarButtons.add(avatarButton);
			i++;
		}
		
		// Style for nameLabel. Fields b, c and a get Color.d, Color.c and TextDrawer.defaultFont,
		// and the three anonymous drawables below fill style.i, style.e and style.h.
		d.g style = new d.g();
		style.b = Color.d;
		style.c = Color.c;
		style.a = TextDrawer.defaultFont;
		// Every sizing method returns 0; drawing tiles HIGHLIGHT_COLOR over the area it is given.
		style.i = new e() {
			@Override
			public float a() {
				return 0;
			}

			@Override
			public void a(a_2 b, float w, float h, float x, float y) {
				SpriteDrawer.drawTiled((l) b, w, h, x, y, HIGHLIGHT_COLOR);
			}

			@Override
			public float b() {
				return 0;
			}

			@Override
			public float c() {
				return 0;
			}

			@Override
			public float d() {
				return 0;
			}

			@Override
			public float e() {
				return 0;
			}

			@Override
			public float f() {
				return 0;
			}
			
		};
		// Sizing methods a() and b() return 32, c() and d() return 8, and e() and f() return 0.
		// Drawing sets the shader colour to 1, 1, 1, 1, then draws a border frame from the
		// boardBackground texture with 5 as the frame parameter.
		style.e = new e() {
			@Override
            public float a() {
                return 32f;
            }
            
            @Override
            public float b() {
                return 32f;
            }

            @Override
            public float c() {
                return 8f;
            }
            @Override
            public float d() {
                return 8f;
            }

            @Override
            public float e() {
                return 0;
            }

            @Override
            public float f() {
                return 0;
            }
            
            @Override
            public void a(a_2 b, float x, float y,
                    float w, float h) {
                ShaderManager.getInstance().setRandom(1f, 1f, 1f, 1f, b);
                SpriteDrawer.drawBorderFrame(b, InterfaceAssets.getInstance().boardBackground.getTexture(), 5, x, y, w, h);
            }
			
		};
		// Draws an underscore at size 64 in Color.l, 8 past the second argument, with 32 as the
		// fourth text argument; every sizing method returns 0.
		style.h = new e() {

			@Override
            public float a() {
                return 0;
            }

            @Override
            public void a(a_2 b, float w, float h, float x, float y) {
                TextDrawer.drawText(b, 64f, Color.l, true, "_", w + 8, h, 32f, y);
            }
            
            @Override
            public float b() {
                return 0;
            }

            @Override
            public float c() {
                return 0;
            }

            @Override
            public float d() {
                return 0;
            }

            @Override
            public float e() {
                return 0;
            }

            @Override
            public float f() {
                return 0;
            }
            
        };
        String nameSetting = KeyValueStore.lookupKey("playerDisplayName");
        // A missing stored name falls back to empty text, so nameLabel is never built from null.
        if(nameSetting == null) {
        	nameSetting = "";
        }
		nameLabel = new d(nameSetting, style);
		// nameLabel sits right of centre, level with the title label and the same size as it.
		nameLabel.a(outlineWidth / 2, leftMainButtonY);
		nameLabel.c(mainButtonWidth, mainButtonHeight);
		content.c(nameLabel);
	}
	
	@Override
	public void a(float delta) {
	    super.a(delta);
	    // Besides the parent's work, every call also runs Shared.assetManager.a(20).
	    Shared.assetManager.a(20);
        
	}
	
	@Override
    public void dismiss() {
        super.dismiss();
        ClansGame.getInstance().mainMenu.infoPanel = null;
        // Runs on every dismissal, not only in the tutorial, so the stored playerDisplayName and
        // ClansGame's copy always match after closing.
        KeyValueStore.upsertKey("playerDisplayName", nameLabel.m());
        ClansGame.getInstance().playerDisplayName = nameLabel.m();
        
        // Only during the menu tutorial: clears tutorialStarted, activates every map slot, and
        // opens a PlayerDialog built from the avatar and name just stored.
        if(ClansGame.getInstance().mainMenu.tutorialActive) {
            ClansGame.getInstance().mainMenu.tutorialStarted = false;
            for(MapView m : ClansGame.getInstance().mainMenu.mapSlots.values()) {
                m.activate();
            }
            
            // The avatar key is always present here, because the constructor writes it when
            // absent.
            Integer avatar = Integer.valueOf(KeyValueStore.lookupKey("avatar"));
            String displayName = KeyValueStore.lookupKey("playerDisplayName");
            ClansGame.getInstance().mainMenu.toolbar = new PlayerDialog(
                    UiString.PANEL_SELECT_MAP.getText(), avatar, displayName) {
                @Override
                public void dismiss() {
                    // The dialog's own dismissal clears the toolbar reference, ends the tutorial
                    // and persists menuTutorial as "done".
                    super.dismiss();
                    ClansGame.getInstance().mainMenu.toolbar = null;
                    ClansGame.getInstance().mainMenu.tutorialActive = false;
                    KeyValueStore.upsertKey("menuTutorial", "done");
                }
            };
            ClansGame.getInstance().mainMenu.b(ClansGame.getInstance().mainMenu.toolbar);
        }
        
    }
	
	@Override
	public void i(a_2 b, float parentAlpha) {
		// Draws the frame and scrollbar first. Then, only if the content is visible, it draws the
		// title, nameLabel, every unselected button and finally the selected button, so that the
		// selected button lands on top.
		content.drawFrame(b);
		content.drawScrollbar(b);
		// When content.isOutsideView(b) is true, nothing below is drawn and content.f is not reached.
		if(content.isOutsideView(b)) {
			return;
		}
		content.drawPanelScrollbar(b);
		
		mainCharacterPanel.i(b, parentAlpha);
		nameLabel.i(b, parentAlpha);
		AvatarButton selectedAvatarButton = null;
		for(AvatarButton avatarButton : avatarButtons) {
			if(avatarButton.avatarId != selectedAvatar) {
				avatarButton.i(b, parentAlpha);
			} else {
				selectedAvatarButton = avatarButton;
			}
		}
		
		// Requires selectedAvatar to equal one button id; the grid holds ids from 0 up to the
		// avatar count minus one.
		selectedAvatarButton.i(b, parentAlpha);
		
		// Resets the shader colour before drawDecorations, so whichever colour the last button set
		// does not carry over.
		ShaderManager.getInstance().setRandom(Color.c, b);
		drawDecorations(b);
		
		
		content.endClipIfVisible(b);
	}
}
