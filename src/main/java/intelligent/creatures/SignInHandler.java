/*
 * Exposes a Google sign-in account through Headed, with the display name as the title and the
 * account ID as the subtitle; the constructor registers it with the game.
 */
package intelligent.creatures;

import android.app.Activity;

import clans.ClansGame;
import clans.core.Headed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The signed-in Google account, handed to the game as its account provider.
 */
public class SignInHandler implements Headed {
	private Activity activity;
	private GoogleSignInAccount account;
	public SignInHandler(Activity launcher, GoogleSignInAccount account, ClansGame game) {
		activity = launcher;
		this.account = account;
		game.setAccountProvider(this);
	}
	@Override
	public String getTitle() {
		return account.getDisplayName();
	}
	@Override
	public String getSubtitle() {
		// The account's unique Google ID, whereas the display name need not be unique.
		return account.getId();
	}
}
