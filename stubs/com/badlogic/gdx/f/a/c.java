// Stand-in for libGDX's scene2d Event (obfuscated `f.a.c`, never named in the code): what is fired through the actor tree.
package com.badlogic.gdx.f.a;

public class c {
	h stage;
	b_2 targetActor;
	b_2 listenerActor;
	boolean handled;

	public h getStage() {
		return stage;
	}

	/** getTarget: the actor the event was fired on. */
	public b_2 c() {
		return targetActor;
	}

	/** The actor whose listener is handling the event. */
	public b_2 getListenerActor() {
		return listenerActor;
	}
}
