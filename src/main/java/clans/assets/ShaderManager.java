/*
 * Lazily created singleton owning two ShaderProgram objects, both compiled from the text
 * Shared.assetManager returns for df_vertex.glsl. halfgray.glsl is the second source of
 * defaultShader and lighter.glsl of lighterShader. setRandom remembers the last four floats it
 * handed to defaultShader.a so repeated values are not sent again. dispose ends the singleton, so
 * the next getInstance compiles fresh programs.
 */
package clans.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import app.animation.Shared;

public class ShaderManager {
    public final ShaderProgram lighterShader;
    public final ShaderProgram defaultShader;
    private static ShaderManager instance;
    /**
     * These four fields cache the values last passed on; because they start at 1, a first call
     * with 1, 1, 1, 1 sends nothing.
     */
    private float randomX = 1;
    private float randomY = 1;
    private float randomZ = 1;
    private float randomW = 1;

    public ShaderManager() {
        Shared.assetManager.b("shader/df_vertex.glsl", String.class);
        Shared.assetManager.b("shader/halfgray.glsl", String.class);
        Shared.assetManager.b("shader/lighter.glsl", String.class);
        Shared.assetManager.b();
        String vert = Shared.assetManager.a("shader/df_vertex.glsl");
        String df = Shared.assetManager.a("shader/halfgray.glsl");
        defaultShader = new ShaderProgram(vert, df);
        vert = Shared.assetManager.a("shader/df_vertex.glsl");
        String lighterFrag = Shared.assetManager.a("shader/lighter.glsl");
        lighterShader = new ShaderProgram(vert, lighterFrag);
    }

    public static synchronized ShaderManager getInstance() {
        if (instance == null) {
            instance = new ShaderManager();
        }
        return instance;
    }

    // Only pushes "v_random" when one of our shaders is bound and the values changed
    public void setRandom(float r, float g, float b, float a, a_2 batch) {
        if (batch.h() == defaultShader || batch.h() == lighterShader) {
            if (r != randomX || g != randomY || b != randomZ || a != randomW) {
                batch.f();
                defaultShader.a("v_random", r, g, b, a);
                // The cache is written only after the call above, so a repeat of these four values
                // is skipped next time.
                randomX = r;
                randomY = g;
                randomZ = b;
                randomW = a;
            }
        }
    }

    @Deprecated
    public void setRandom(Color color, a_2 batch) {
        setRandom(color.I, color.J, color.K, color.L, batch);
    }

    public void dispose() {
        defaultShader.e();
        lighterShader.e();
        instance = null;
    }
}
