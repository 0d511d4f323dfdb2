/*
 * Keeps a list of short-lived plus icons. spawnAt places one at a villager's centre, update ages
 * each one and drops those whose life ratio reaches 1, and render draws them fading, growing and
 * rising with age. integrateEffect is a separate static helper that advances a villager's
 * waitTimer and returns the decay over that step.
 */
package clans.village;

import app.timer.BoundedValue;
import clans.assets.InterfaceAssets;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ParticleEffects {
    List<Particle> particles = new LinkedList<>();




    /**
     * Fixed position with its own colour object, which draw changes each frame.
     */
    class Particle {

        public final float posX;
        public final float posY;
        public final BoundedValue life;

        private Color color;

        public Particle(float x, float y, Color color) {
            this.posX = x;
            this.posY = y;
            this.color = color.d();
            life = new BoundedValue( 1);
        }

        public void age(float seconds) {
            this.life.add(seconds);
        }

        public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch) {
            // fades, grows and rises as it ages
            color.L = 1 - life.getRatio() * 0.75f;
            float scale = (1 + life.getRatio() * 3);
            float width = 10 * scale;
            float height = 8 * scale;
            batch.a(color);
            InterfaceAssets.getInstance().plusesIcon.draw(batch, posX - width / 2, posY + 80 * life.getRatio() - height / 2,  width, height);
        }
    }




    /**
     * Finished particles are collected and removed after the loop, not during it.
     */
    public void update(float delta) {
        List<Particle> toRemove = new ArrayList<>();
        for (Particle particle : particles) {
            particle.age(delta);
            if (particle.life.getRatio() >= 1) {
                toRemove.add(particle);
            }
        }
        particles.removeAll(toRemove);

    }
    /**
     * Uses rate 8: e^(-8w) - e^(-8(w + delta)); from waitTimer 0 with delta 0.125 that is 1 -
     * e^-1, about 0.632. Summed over steps it approaches e^(-8w), and a null waitTimer returns 0
     * and isn't advanced.
     */
    public  static float integrateEffect(Villager villager, float delta) {
        float result = 0;
        final Float wt = villager.waitTimer;
        if (wt !=null) {
            // integral of an exponential decay over [waitTimer, waitTimer + delta]
            result = (float) ((Math.exp(villager.waitTimer * -8) - Math.exp((-8 * (villager.waitTimer + delta))))*1);
            villager.waitTimer = villager.waitTimer + delta;
        }
        return result;
    }

    /**
     * Anchored at the villager's centre when spawned; it doesn't follow the villager afterwards.
     */
    public void spawnAt(Villager villager, Color color) {
        Particle particle = new Particle(villager.getX() + villager.getWidth()/2, villager.getY() + villager.getHeight()/2, color);
        particles.add(particle);
    }

    public void render(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        for (Particle particle : particles) {
            particle.draw(batch);
        }
        batch.a(Color.c);
    }
}
