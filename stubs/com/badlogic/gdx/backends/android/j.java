// Stand-in for libGDX's AndroidFiles (obfuscated `backends.android.j`): internal files are the APK's assets, local files live in the app's files directory.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Environment;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.c.a_2;
import java.io.File;

public class j implements Files {
	private final Context context;

	public j(Context context) {
		this.context = context;
	}

	/** internal */
	@Override
	public a_2 b(String path) {
		return new AndroidFileHandle(context.getAssets(), path, context.getFilesDir());
	}

	/** local */
	@Override
	public a_2 c(String path) {
		return new a_2(new File(context.getFilesDir(), path));
	}

	/** setAPKExpansion: true when the main expansion file of that version is on external storage */
	public boolean a(int mainVersion, int patchVersion) {
		String pkg = context.getPackageName();
		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg);
		return new File(obb, "main." + mainVersion + "." + pkg + ".obb").exists();
	}
}
