// Stand-in for the game's native code (the game engine, not in this project): receives what
// Supersonic hands to the game and writes it to the log, tag "Game".
package com.lorsarix.extensions;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Supersonic.class)
public class ShadowSupersonic {

	@Implementation
	protected static void nativeSonicReward(int amount) {
		Log.i("Game", "nativeSonicReward " + amount);
	}

	@Implementation
	protected static void nativeSonicRewardOfferwall(int amount) {
		Log.i("Game", "nativeSonicRewardOfferwall " + amount);
	}
}
