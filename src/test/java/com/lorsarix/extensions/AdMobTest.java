package com.lorsarix.extensions;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {

	private static final String ID = AppActivity.AD_UNIT_ID;

	@Test
	public void displayInterstitialShowsTheLoadedAdThenLoadsTheNext() throws Exception {
		Game.start();
		AdMob.displayInterstitial("level_end");
		// The stub marks an ad loaded on the main looper's next turn; idling runs that.
		ShadowLooper.idleMainLooper();

		assertEquals(Arrays.asList("load " + ID, "show " + ID, "load " + ID),
				Game.log("AdMob"));
	}

	@Test
	public void displayInterstitialShowsNothingWhileTheNextIsLoading() throws Exception {
		Game.start();
		AdMob.displayInterstitial("level_end");
		// This runs before the looper turns, so the reload after the first show is not done.
		AdMob.displayInterstitial("level_end");
		ShadowLooper.idleMainLooper();

		assertEquals(1, Collections.frequency(Game.log("AdMob"), "show " + ID));
	}
}
