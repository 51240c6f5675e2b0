package com.lorsarix.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupersonicTest {

	@Test
	public void videoIsAvailableAfterInitUntilTheSdkHasNone() throws Exception {
		Game.start();
		assertTrue(Supersonic.isVideoAvailabled());

		// Availability follows the last rewarded-video callback: init success gives true, no
		// offers or init fail gives false.
		Supersonic.me.onRVNoMoreOffers();
		assertFalse(Supersonic.isVideoAvailabled());

		Supersonic.me.onRVInitSuccess(null);
		assertTrue(Supersonic.isVideoAvailabled());
		Supersonic.me.onRVInitFail("no fill");
		assertFalse(Supersonic.isVideoAvailabled());
	}

	@Test
	public void playAdCreditsTheRewardThenZeroOnClose() throws Exception {
		Game.start();
		// The stub credits videoReward and then closes; the game hears the reward, then 0 on
		// close.
		Supersonic.ssaPub.videoReward = 5;
		Supersonic.playAd();
		ShadowLooper.idleMainLooper();

		assertEquals(Arrays.asList("nativeSonicReward 5", "nativeSonicReward 0"), Game.log("Game"));
	}

	@Test
	public void playAdWithNoVideoGivesZeroAtOnce() throws Exception {
		Game.start();
		Supersonic.me.onRVNoMoreOffers();
		// With no video the game gets 0 at once, and the SDK is never asked to show.
		Supersonic.playAd();

		assertEquals(Collections.singletonList("nativeSonicReward 0"), Game.log("Game"));
		assertFalse(Game.log("Supersonic").contains("showRewardedVideo"));
	}

	@Test
	public void showInterstitialShowsOnlyWhenOneIsAvailable() throws Exception {
		Game.start();
		Supersonic.showInterstitial();
		// The stub holds one interstitial; the second call is refused and logged under tag
		// SUPERSONIC.
		Supersonic.showInterstitial();

		assertEquals(1, Collections.frequency(Game.log("Supersonic"), "showInterstitial"));
		assertEquals(Collections.singletonList("no available interstitial"), Game.log("SUPERSONIC"));
	}

	@Test
	public void offerwallCreditsReachTheGameWhenTheWallCloses() throws Exception {
		Game.start();
		Supersonic.ssaPub.offerwallCredits = 30;
		Supersonic.showOfferwall();
		// The stub clears the credits once acknowledged, so the second wall reports nothing.
		Supersonic.showOfferwall();

		assertTrue(Game.log("Supersonic").contains(
				"showOfferWall " + AppActivity.SUPERSONIC_APP_KEY + " " + Supersonic.userId));
		assertEquals(Collections.singletonList("nativeSonicRewardOfferwall 30"), Game.log("Game"));
	}

	@Test
	public void activityLifecycleReachesTheSdk() throws Exception {
		Game.start().pause().resume().pause().stop().destroy();

		List<String> log = Game.log("Supersonic");
		assertEquals(Arrays.asList("onPause", "onResume", "onPause", "release"), log.subList(log.size() - 4, log.size()));
	}
}
