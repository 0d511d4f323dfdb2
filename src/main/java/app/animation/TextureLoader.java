/*
 * A loader subclass of n built on a resolver: the first override returns null, and the second
 * returns file.n(), ignoring the manager, name and parameter.
 */
package app.animation;

import com.badlogic.gdx.a.a.n;

public class TextureLoader extends n {
    public TextureLoader(com.badlogic.gdx.a.a.e resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file,
            com.badlogic.gdx.a.c parameter) {
        return null;
    }

    @Override
    public Object a(com.badlogic.gdx.assets.AssetManager assetManager, String fileName, com.badlogic.gdx.c.a_2 file,
            com.badlogic.gdx.a.c parameter) {
        return file.n();
    }
}
