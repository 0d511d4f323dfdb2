/*
 * Keeps atlas sprite particles in a fixed number of lists, aging and spawning them in update and
 * drawing them in draw. update grows the population toward a target set by maturity and removes
 * particles whose life is spent or whose emitter reports a false result. It adds at most one new
 * particle per call, avoiding frames already in use where it can. Each particle also gets a
 * direction group 0 to 3 from a round-robin counter, independent of its list, and draw uses that
 * group to slide the sprite across the screen as its life ratio grows. The cursors and counter are
 * static, so all instances share them.
 */
package clans.ui.effects;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.timer.BoundedValue;
import clans.BlobFactory;
import clans.RandomUtil;
import clans.SpriteDrawer;
import clans.assets.Config;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ParticleField {
  /**
   * About 0.618; adding it and keeping the fraction spreads successive cursor values evenly over
   * 0..1.
   */
  private static final float GOLDEN_CONJUGATE = (float)(Math.sqrt(5.0D) - 1.0D) / 2.0F;
  
  private static float xCursor = RandomUtil.nextFloat();
  
  private static float yCursor = RandomUtil.nextFloat();
  
  /**
   * Round-robin direction counter over 0..3, shared by every field and starting at a random value.
   */
  private static int spawnCounter = RandomUtil.nextInt(4);
  
  private static final Color ACCENT_COLOR = new Color(1.0F, 0.5F, 0.0F, 0.0F);
  
  private AtlasBuilder source;
  
  private int maxParticles;
  
  private List<List<Particle>> layers;
  
  private float spawnWidth;
  
  private float spawnHeight;
  
  public ParticleField(AtlasBuilder source, int particleLayers, int maxParticles, float spawnWidth, float spawnHeight) {
    this.source = source;
    this.maxParticles = maxParticles;
    this.layers = new ArrayList<List<Particle>>();
    for (int i = 0; i < particleLayers; i++)
      this.layers.add(new ArrayList<Particle>()); 
    this.spawnWidth = spawnWidth;
    this.spawnHeight = spawnHeight;
  }
  
  private float layerScale(int layerIndex) {
    // Evaluates to 1 for every list when there are at least two lists; for example, list 3 of 6
    // gives 3 * 0 / 5 + 1. draw uses it as the grey tint.
    return layerIndex * 0.0F / (this.layers.size() - 1) + 1.0F;
  }
  
  /**
   * The origin grows with list index from half to all of spawnWidth: with width 400 and six lists,
   * list 0 gives 200 and list 5 gives 400; spawnY follows the same rule.
   */
  private float spawnX(int layerIndex) {
    return this.spawnWidth * (layerIndex * 0.5F / (this.layers.size() - 1) + 0.5F);
  }
  
  private float spawnY(int layerIndex) {
    return this.spawnHeight * (layerIndex * 0.5F / (this.layers.size() - 1) + 0.5F);
  }
  
  /**
   * Falls with list index from 10 to 5. update passes it as the particle's life span, so list 0
   * particles live twice as long as those in the last list.
   */
  private float spawnSize(int layerIndex) {
    return 10.0F * ((this.layers.size() - 1 - layerIndex) * 0.5F / (this.layers.size() - 1) + 0.5F);
  }
  
  public void clear() {
    for (List<Particle> layer : this.layers)
      layer.clear(); 
  }
  
  public void update(float delta, float maturity) {
    // Maturity maps to 0.05..1 and the target grows with its square. With 25 particles, maturity 0
    // gives round(0.0625) = 0, maturity 0.5 gives round(6.89) = 7, and maturity 1 gives 25.
    maturity = maturity * 0.95F + 0.05F;
    int target = Math.round(this.maxParticles * maturity * maturity);
    int attempts = 0;
    int count = 0;
    for (List<Particle> layer : this.layers) {
      // Removals are collected and applied after the loop, so the list is not changed while it is
      // being iterated.
      Set<Particle> toRemove = new HashSet<Particle>();
      for (Particle particle : layer) {
        particle.life.add(delta);
        if (particle.life.getRatio() >= 1.0F)
          toRemove.add(particle); 
        particle.emitter.expand(true, delta, Float.valueOf(0.1F));
        // finalResult is a Boolean; only an explicit FALSE removes the particle, and null does
        // not.
        if (Boolean.FALSE.equals(particle.emitter.finalResult))
          toRemove.add(particle); 
      } 
      layer.removeAll(toRemove);
      count += layer.size();
    } 
    // At most one particle is added per call, so the field fills gradually toward the target.
    if (this.source.build() != null && count < target) {
      // the smaller of two random picks favours the front layers
      int layerIndex = RandomUtil.nextInt(this.layers.size());
      int betterIndex = RandomUtil.nextInt(this.layers.size());
      // With six lists, list 0 is chosen with chance 1 - (5/6)^2 = 11/36 and list 5 with 1/36.
      if (betterIndex < layerIndex)
        layerIndex = betterIndex; 
      Particle particle = new Particle(this.source, spawnSize(layerIndex), spawnX(layerIndex), spawnY(layerIndex));
      // Frames already shown by any particle in any list. The new particle is re-rolled from 0..24
      // until it is unique or 20 tries have passed; after that the last pick is kept even if it
      // repeats.
      Set<Integer> conflicts = new HashSet<Integer>();
      for (List<Particle> layer : this.layers) {
        for (Particle previousParticle : layer)
          conflicts.add(Integer.valueOf(previousParticle.animation.getFrameIndex())); 
      } 
      if (conflicts.contains(Integer.valueOf(particle.animation.getFrameIndex())))
        do {
          int newFrame = RandomUtil.nextInt(25);
          attempts++;
          if (!conflicts.contains(Integer.valueOf(newFrame)) || attempts >= 20) {
            particle.animation.setFrameIndex(newFrame);
            break;
          } 
        } while (true);
      this.layers.get(layerIndex).add(particle);
    } 
  }
  
  public void draw(a_2 batch) {
    // Lists are drawn in order, so higher indices appear on top.
    int layerIndex = 0;
    for (List<Particle> layer : this.layers) {
      float scale = layerScale(layerIndex);
      for (Particle particle : layer) {
        float offset;
        batch.setColor(scale, scale, scale, 1.0F);
        // Groups 0 and 2 move along x at y = startOffset: group 0 goes from 0 to screenWidth, and
        // group 2 goes from screenWidth - originX to -originX. Groups 1 and 3 move along y over
        // 800 at x = startOffset: group 1 rises from 0, and group 3 falls from 800 - originY to
        // -originY.
        if (particle.layerIndex % 2 == 0) {
          offset = Config.screenWidth * ((particle.layerIndex == 0) ? particle.life.getRatio() : (1.0F - particle.life.getRatio()));
          if (particle.layerIndex != 0)
            offset -= particle.originX; 
          SpriteDrawer.drawStat((l)batch, particle.animation.getFrame(), offset, particle.startOffset, particle.originX, particle.originY, particle.emitter, null, ACCENT_COLOR);
        } else {
          offset = ((particle.layerIndex == 1) ? particle.life.getRatio() : (1.0F - particle.life.getRatio())) * 800.0F;
          if (particle.layerIndex != 1)
            offset -= particle.originY; 
          SpriteDrawer.drawStat((l)batch, particle.animation.getFrame(), particle.startOffset, offset, particle.originX, particle.originY, particle.emitter, null, ACCENT_COLOR);
        } 
      } 
      layerIndex++;
    } 
    // The tint is reset so later draws on the batch are not greyed.
    batch.setColor(Color.WHITE);
  }
  
  /**
   * Reads and advances the outer class's static cursors and counter, so construction order decides
   * each particle's group and start offset.
   */
  private class Particle {
    public float originX;
    
    public float originY;
    
    public int layerIndex;
    
    public float startOffset;
    
    /**
     * Accumulates delta; the particle is removed once its ratio reaches 1.
     */
    public BoundedValue life;
    
    public AnimationState animation;
    
    public BlobFactory.Blob emitter;
    
    public Particle(AtlasBuilder atlas, float maxLife, float originX, float originY) {
      this.originX = originX;
      this.originY = originY;
      this.layerIndex = ParticleField.spawnCounter;
      ParticleField.spawnCounter++;
      ParticleField.spawnCounter %= 4;
      // stepping the cursors by the golden ratio spreads start positions evenly
      if (this.layerIndex % 2 == 0) {
        // The start position spans the range left after the origin: with cursor 0.25 and originY
        // 200 it is 0.25 * 600 = 150. The cursor then steps, for example 0.5 + 0.618 giving 0.118.
        this.startOffset = ParticleField.xCursor * (800.0F - originY);
        ParticleField.xCursor += ParticleField.GOLDEN_CONJUGATE;
        ParticleField.xCursor %= 1.0F;
      } else {
        this.startOffset = ParticleField.yCursor * (Config.screenWidth - originX);
        ParticleField.yCursor += ParticleField.GOLDEN_CONJUGATE;
        ParticleField.yCursor %= 1.0F;
      } 
      this.life = new BoundedValue(maxLife);
      // Relies on update having checked source.build() for null before constructing.
      this.animation = atlas.build().createState();
      // The first argument evaluates to Math.round(originX).
      this.emitter = BlobFactory.createBlob(Math.round(originX / 4.0F * 4.0F) + 4 - 4, 6, 2, 0.1F, originX, originY, true);
      this.emitter.seedOnBoundary = true;
      this.emitter.result = false;
    }
  }
}
