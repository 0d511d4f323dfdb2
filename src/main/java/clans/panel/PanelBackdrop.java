/*
 * Backs a SlidePanel with a layer whose listener asks the owner to close when the owner's
 * dismissOnTouch is set. SlidePanel builds one in initialize and adds it ahead of its PanelView.
 */
package clans.panel;

import clans.assets.Config;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.g2d.a_2;

public class PanelBackdrop extends b_2
{
    private SlidePanel owner;

    public PanelBackdrop(SlidePanel owner)
    {
        this.a(0F, 0F, Config.virtualWidth, 800F);
        this.b(1000);
        this.d(false);

        this.owner = owner;

        this.a(new g()
        {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void b(f event, float x, float y, int pointer, int button)
            {
                // startClose only raises the closing flag; PanelView's per-frame a then runs the
                // slide-out and asks the panel to dismiss itself once it reaches zero.
                if (owner.dismissOnTouch)
                {
                    owner.startClose();
                }
            }
        });
    }

    @Override
    public void i(a_2 batch, float delta)
    {
        super.i(batch, delta);
    }
}
