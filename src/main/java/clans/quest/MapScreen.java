/*
 * Handles one diamond-shaped map tile at a grid column and row. It covers bounds, hit testing,
 * per-frame visibility, and the layered drawing of ground, glow details, biome animations and an
 * optional overlay tile. With showContent set, it also creates a PlayerActor or VillageActor above
 * the tile and registers it with the stage. Animation states are built lazily from the biome and
 * cached until refresh().
 */
package clans.quest;

import app.animation.Animation;
import app.animation.AnimationState;
import app.animation.TextureHolder;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.assets.Config;
import clans.assets.HexTileAtlas;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.BlobFactory.Blob;
import clans.village.VillageStage;
import clans.web.locations.Village;

/**
 * Village and/or player content
 */
public class MapScreen extends com.badlogic.gdx.f.a.b_2 {

    private VillageStage villageStage;

    public VillageMap map;

    private int col, row;

    private Biome biome;
    public int variant;

    public Effect effect;

    public TextureHolder textureHolder;

    private AnimationState primaryState, secondaryState;
    /**
     * Holds one cached state per biome draw step, filled on demand by getDrawStep().
     */
    private AnimationState[] stateCache;

    private CycleTimer timer;

    /**
     * Frame time of the last visibility test. Together with onScreen, it lets a() run
     * computeVisible() at most once per frame.
     */
    private Long lastMillis;
    private boolean onScreen;

    private AbstractMapActor actor;
    private com.badlogic.gdx.math.a_2 transform;

    public int frameIndex;

    public Biome2 biomeTypes;

    public Village village;

    public MapScreen(VillageStage villageStage, VillageMap map, CycleTimer timer, int col, int row,
                     int radius, Biome biome, boolean showContent, boolean player) {
        this.villageStage = villageStage;
        this.map = map;
        this.timer = timer;

        this.col = col;
        this.row = row;
        this.biome = biome;

        // Each col step adds 60 to the first argument and subtracts 45 from the second; each row
        // step subtracts 60 and 45. With radius 1 at col 0, row 0 this gives (virtualWidth/2 -
        // 60, 985, 120, 90).
        a(Config.virtualWidth / 2 - radius * 60 + col * 60 - row * 60,
                400 - radius * 45 - (radius - 1) * 45 + 630.0F - col * 45 - row * 45,
                radius * 120, radius * 90);

        transform = new com.badlogic.gdx.math.a_2();
        transform.d(1, -1);
        transform.c(1 / 1, 3 / 4f);
        transform.b(G(), H() + J() / 2);

        // The chosen actor is 1400 by 600, placed from this tile's coordinates. It is added to the
        // stage and to its armies list.
        if (showContent) {
            if (player)
                actor = new PlayerActor(this, G() + I() / 2 - 700, H() + J() / 2 - 300 + 500, 1400, 600);
            else
                actor = new VillageActor(this, G() + I() / 2 - 700, H() + J() / 2 - 300 + 500, 1400, 600);
            villageStage.b(actor);

            villageStage.armies.add(actor);
            actor.b(1000);
        }

        d(true);
    }

    /** Whether the point lies inside the diamond-shaped tile. */
    private boolean isInside(float x, float y) {
        // Diamond test: the offsets from I() / 2 and J() / 2, divided by I() and J(), must sum to
        // at most 0.5. E.g. x = I() / 2, y = 0 gives 0.5 and is inside, while the point (0, 0)
        // gives 1 and is outside.
        float value = Math.abs(x - I() / 2) / I() + Math.abs(y - J() / 2) / J();
        return value <= 0.5f;
    }

    /**
     * Compares the tile's extent with a window around the camera point cam.a, of half-size cam.m *
     * viewportWidth / 2 and cam.m * viewportHeight / 2. It returns false as soon as the tile lies
     * wholly to one side.
     */
    private boolean computeVisible() {
        ClansGame game = ClansGame.getInstance();

        com.badlogic.gdx.graphics.j cam = game.getWorldCamera();
        float width = cam.m * Config.viewportWidth / 2, posX = cam.a.a;

        if (G() + I() < posX - width)
            return false;
        else if (G() > posX + width)
            return false;

        float height = cam.m * Config.viewportHeight / 2, posY = cam.a.b;

        if (H() + J() < posY - height)
            return false;
        else if (H() > posY + height)
            return false;

        return true;
    }

    /**
     * Builds and caches the state for one draw step on first request; the array is sized from
     * biomeTypes, so biomeTypes must be set before the first call. keepIndices is all zeros except
     * at keepVariants, which carries this tile's variant. A step whose sprite is null stays
     * uncached and is retried on later calls.
     */
    public AnimationState getDrawStep(int index) {
        if (stateCache == null || stateCache[index] == null) {
            if (biomeTypes != null) {
                if (stateCache == null)
                    stateCache = new AnimationState[biomeTypes.getDrawStepCount()];

                int[] keepIndices = new int[biomeTypes.getDrawStepCount()];
                keepIndices[biomeTypes.keepVariants] = variant;

                Animation sprite = biomeTypes.getSprite(index, keepIndices, biome, 1);
                if (sprite != null)
                    stateCache[index] = sprite.createState();
            }
        }

        return stateCache[index];
    }

    @Override
    public void a(float delta) {
    }

    @Override
    public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
        // Hit testing is off while the stage's inputs are disabled, and otherwise limited to
        // points inside the diamond.
        if (!villageStage.inputs.enabled)
            return null;

        return isInside(x, y) ? super.a(x, y, touchable) : null;
    }

    /**
     * Replaces any current Effect with a new one for duration, carrying over the old effect's
     * quest blob. The texture is picked only after clearEffect(), because clearEffect() also
     * clears textureHolder.
     */
    public void setTile(int tile, int duration) {
        Blob blob;

        if (effect != null)
            blob = effect.quest;
        else
            blob = null;

        clearEffect();

        effect = new Effect(this, G() + I() / 2 - 400, H() + J() / 2 - 200 + 400, 800, 400, duration, blob);
        villageStage.b(effect);
        villageStage.raiders.add(effect);

        textureHolder = HexTileAtlas.getInstance().tiles[tile];
    }

    /**
     * Nothing is drawn before setTile() picks a texture, or after clearEffect() drops it.
     */
    public void drawTile(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        if (textureHolder == null)
            return;

        com.badlogic.gdx.graphics.g2d.p sprite = textureHolder.getRegion();

        if (sprite != null) {
            float width = 500;
            float height = width * sprite.o() / sprite.n();

            batch.a(sprite,
                    G() + I() / 2 - width / 2, H() + J() / 2 - width / 2,
                    width, height);
        }
    }

    /**
     * Skips hidden tiles and biomes lacking either background. With glow off, the primary frame is
     * drawn plainly. With glow on, e.g. color.L = 1 and wave 0.5 give (1.5 - sqrt(0.25)) / 1 = 1.
     */
    public void drawGround(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (!a())
            return;

        if (getPrimaryState() == null || getSecondaryState() == null)
            return;

        com.badlogic.gdx.graphics.g2d.p sprite = getPrimaryState().getFrame().getRegion();
        com.badlogic.gdx.graphics.Color color = batch.c();

        if (villageStage.settings.glow) {
            float wave = (com.badlogic.gdx.math.e.a(timer.getProgress() * 6.2831855F) + 1) / 2;
            // Dividing by 2 * wave is why the wave <= 0.01 override below is needed. Near that end
            // the result is color.L, and near 1 it is 0. drawDetails uses the opposite ends.
            float intensity = (1 + wave - (float)Math.sqrt((1 + wave) * (1 + wave) - 4 * wave * color.L)) / (2 * wave);
            if (wave <= 0.01)
                intensity = color.L;
            if (wave >= 0.99)
                intensity = 0;

            if (intensity > 0) {
                batch.a(color.I, color.J, color.K, intensity);
                batch.a(sprite, I() / 2, I() / 2, transform);
                batch.a(color);
            }
        }

        else
            batch.a(sprite, I() / 2, I() / 2, transform);
    }

    @Override
    public boolean a() {
        if (!super.a())
            return false;

        long millis = ClansGame.getInstance().frameTime;
        if (lastMillis != null && lastMillis == millis)
            return onScreen;

        boolean isVisible = computeVisible();
        lastMillis = millis;
        onScreen = isVisible;
        return isVisible;
    }

    /**
     * Takes the effect off the raiders list, calls its A(), and forgets both the effect and the
     * overlay texture. Without an effect, textureHolder is left as it is.
     */
    public void clearEffect() {
        if (effect != null) {
            villageStage.raiders.remove(effect);
            effect.A();
            effect = null;
            textureHolder = null;
        }
    }

    /**
     * Works only with glow on. At the same wave 0.5 and color.L = 1, the intensity is (1.5 - 0.5)
     * / 2 = 0.5, while drawGround gives 1.
     */
    public void drawDetails(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (!a())
            return;

        if (!villageStage.settings.glow) return;

        if (getPrimaryState() == null || getSecondaryState() == null)
            return;

        com.badlogic.gdx.graphics.g2d.p sprite = getSecondaryState().getFrame().getRegion();
        com.badlogic.gdx.graphics.Color color = batch.c();

        float wave = (com.badlogic.gdx.math.e.a(timer.getProgress() * 6.2831855F) + 1) / 2;
        // This is the counterpart of drawGround: zero near the low end of the wave and color.L near
        // the high end.
        float intensity = (1 + wave - (float)Math.sqrt((1 + wave) * (1 + wave) - 4 * wave * color.L)) / 2;
        if (wave <= 0.01)
            intensity = 0;
        if (wave >= 0.99)
            intensity = color.L;

        if (intensity > 0) {
            batch.a(color.I, color.J, color.K, intensity);
            batch.a(sprite, I() / 2, I() / 2, transform);
            batch.a(color);
        }
    }

    /**
     * Created once from the biome background and started at frameIndex. It stays null, and is
     * retried, while the biome has no background; getSecondaryState() follows the same rule.
     */
    public AnimationState getPrimaryState() {
        if (primaryState == null) {
            Animation background = biome.getBackground();
            if (background != null) {
                primaryState = background.createState();
                primaryState.setFrameIndex(frameIndex);
            }
        }

        return primaryState;
    }

    @Override
    public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
    }

    /**
     * Steps marked skewed are drawn with the tile's transform. The others are drawn over the
     * tile's area with the last size argument at 3/2 of J().
     */
    public void drawAnimations(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (!a())
            return;

        for (int i = 0; i < biomeTypes.getDrawStepCount(); ++i) {
            AnimationState frame = getDrawStep(i);

            if (frame != null) {
                if (frame.getProperty("skewed") == null)
                    frame.draw(batch, G(), H(), I(), J() * 3 / 2f);
                else
                    batch.a(frame.getFrame().getRegion(), I() / 2, I() / 2, transform);
            }
        }
    }

    public AnimationState getSecondaryState() {
        if (secondaryState == null) {
            Animation background2 = biome.getBackground2();
            if (background2 != null) {
                secondaryState = background2.createState();
                secondaryState.setFrameIndex(frameIndex);
            }
        }

        return secondaryState;
    }

    /** Drops the cached states, so the next draw picks up a changed frameIndex, variant or biomeTypes. */
    public void refresh() {
        primaryState = null;
        secondaryState = null;
        stateCache = null;
    }

    /**
     * Stops the content actor's effect and resets the overlay Effect, skipping each one that is
     * absent.
     */
    public void dispose() {
        if (actor != null)
            actor.stopEffect();
        if (effect != null)
            effect.reset();
    }
}
