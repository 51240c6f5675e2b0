// Stand-in for the game's native code (the game engine, not in this project): receives what
// InApps hands to the game and writes it to the log, tag "Game".
package com.lorsarix.extensions;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InApps.class)
public class ShadowInApps {

	@Implementation
	protected static void nativeResultPurchase(String details) {
		Log.i("Game", "nativeResultPurchase " + details);
	}

	@Implementation
	protected static void nativeResultDetails(String details) {
		Log.i("Game", "nativeResultDetails " + details);
	}
}
