/*
 * Eases an angle toward a target, the sum of Gdx.d.c(), Gdx.d.d() and offset, wrapped into
 * -180..180. The first update takes the sum directly; later ones blend in 2% of the target.
 */
package clans.angle;

import com.badlogic.gdx.Gdx;

//topic: smoothed, interpolated angle value
public class AngleSmoother
{
	private Float angle; //positioned angle value
	private float offset;

	public Float getAngle()
	{
		return angle;
	}


	public void update(float delta)
	{
		if (angle == null)
		{
			angle = Gdx.d.c() + Gdx.d.d();
			while (angle > 180)
				angle -= 360;
			while (angle < -180)
				angle += 360;
			return;
		}

		float oldAngle = angle;
		float target = Gdx.d.c() + Gdx.d.d() + offset;

		//keep new angle between -180 and 180 degrees
		while (target > 180)
			target -= 360;
		while (target < -180)
			target += 360;

		// A gap over 180 degrees shifts the value farther from zero by 360, so the blend takes the
		// short way. Example: old 170, target -170: target becomes 190, result 170.4.
		if (Math.abs(oldAngle - target) > 180)
		{
			if (Math.abs(oldAngle) > Math.abs(target))
			{
				if (oldAngle > 0)
					oldAngle -= 360;
				else
					oldAngle += 360;
			}
			else
			{
				if (target > 0)
					target -= 360;
				else
					target += 360;
			}
		}

		angle = (oldAngle * 0.98f) + (target * 0.02f);
		while (angle < 0)
			angle += 360;
	}

}
