/*
 * Keeps one shared manager that builds a particle image once from an AtlasBuilder and loads a
 * template from a fixed path once, caching both. createEffect joins the template and image into a
 * new effect placed at x, y and scales some emitter values. It returns null while the builder
 * yields no animation. blendColors recolors an effect's emitters afterwards. dispose clears both
 * caches, so the next createEffect rebuilds them.
 */
package clans;

import app.animation.Animation;
import app.atlas.AtlasBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.f;

public class ParticleManager
{
	private static ParticleManager instance;
	
	private com.badlogic.gdx.c.a_2 template;
	private com.badlogic.gdx.graphics.g2d.o atlas;
	
	private AtlasBuilder builder =
			new AtlasBuilder(50, 50, 1.0f, 1.0f).addColor(
					com.badlogic.gdx.graphics.Color.c).
					addOverlay(
							new com.badlogic.gdx.graphics.Color(
									1.0f, 1.0f, 1.0f, 0.0f)).
					setBaseName("sprites/local/particles/particle1");
	
	private ParticleManager()
	{
		
	}
	
	/**
	 * Synchronized so that simultaneous first calls still create only one instance.
	 */
	public static synchronized ParticleManager getInstance()
	{
		if(instance == null)
			instance = new ParticleManager();
		return instance;
	}
	
	/**
	 * getInstance must have been called first, because instance is read directly here.
	 */
	public static void reset()
	{
		instance.builder.prepareFiles();
	}
	
	private com.badlogic.gdx.c.a_2 loadTemplate()
	{
		if(template == null)
		{
			template = Gdx.e.b(
					"sprites/particle.p");
		}
		return template;
	}
	
	public f createEffect(
			float x, float y)
	{
		com.badlogic.gdx.graphics.g2d.o particleAtlas =
				buildAtlas();
		// Null when builder.build returned no animation.
		if(particleAtlas == null)
			return null;
		
		f effect =
				new f();
		effect.a(
				loadTemplate(), particleAtlas);
		effect.a(x, y);
		// scale both emitter values down to a fifth of the template's
		for(com.badlogic.gdx.graphics.g2d.g particle :
				effect.c())
		{
			// For example, a value of 10 becomes 2.
			float val1 = particle.e().d();
			particle.e().b(val1 * 0.2f);
			float val2 = particle.e().b();
			particle.e().a(val2 * 0.2f);
			
			val1 = particle.g().d();
			particle.g().b(val1 * 0.2f);
			val2 = particle.g().b();
			particle.g().a(val2 * 0.2f);
		}
		effect.b();
		return effect;
	}
	
	/** gives each emitter a random mix of the two colors */
	public void blendColors(f effect,
			com.badlogic.gdx.graphics.Color color1, com.badlogic.gdx.graphics.Color color2)
	{
		for(com.badlogic.gdx.graphics.g2d.g particle : effect.c())
		{
			float[] des = particle.f().a();
			
			// t lies in [0, 1). With t = 0.25, channels 1 and 0 give 0.25.
			float t = RandomUtil.nextFloat();
			
			des[0] = color1.I * t + color2.I * (1 - t);
			des[1] = color1.J * t + color2.J * (1 - t);
			des[2] = color1.K * t + color2.K * (1 - t);
		}
	}
	
	public com.badlogic.gdx.graphics.g2d.o buildAtlas()
	{
		if(atlas == null)
		{
			Animation anim =
					builder.build();
			// A null build leaves atlas null, so the next call tries again.
			if(anim != null)
			{
				atlas = new com.badlogic.gdx.graphics.g2d.o();
				atlas.a("particle",
						anim.createState().getFrame().getRegion());
			}
		}
		return atlas;
	}
	
	public void dispose()
	{
		builder.dispose();
		// Makes loadTemplate fetch the template again on next use.
		template = null;
		if(atlas != null)
		{
			atlas.e();
			atlas = null;
		}
	}
}
