package clans.events;

import clans.ClansGame;
import clans.ui.player.PlayerDialog;
import clans.village.VillageStage;

public class SickSettlerEvent extends MapEvent {
	public SickSettlerEvent(boolean timed, boolean secondPhase) {
		super(secondPhase ? EventType.SICK_SETTLER_2 : EventType.SICK_SETTLER, timed);
	}
	
	/**
	 * This does not call super.apply. It shows its dialog on the medium map, and only the second
	 * phase removes the settler, who dies.
	 */
	@Override
	public void apply(VillageStage game) {
		PlayerDialog dialog = new PlayerDialog(ClansGame.getInstance().getMediumMap(), getType().getConsumeDialog());
		ClansGame.getInstance().smallMap.b(dialog);
		if (getType() == EventType.SICK_SETTLER_2) {
			dialog.getPlayer().removeFromWorld();
		}
	}
}
