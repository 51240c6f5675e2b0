package com.lorsarix.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.PlayStoreBilling;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startSetsTheThreeExtensionsGoing() throws Exception {
		// Registers the stub store for the billing bind intent, so InApps has a service to bind.
		PlayStoreBilling.install(RuntimeEnvironment.getApplication());
		Game.start();

		assertEquals("load " + AppActivity.AD_UNIT_ID, Game.log("AdMob").get(0));
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
		// Supersonic logs each call with the app key and the user id.
		String user = " " + AppActivity.SUPERSONIC_APP_KEY + " " + Supersonic.userId;
		assertTrue(Game.log("Supersonic").containsAll(java.util.Arrays.asList(
				"initInterstitial" + user, "initRewardedVideo" + user, "getOfferWallCredits" + user)));
	}
}
