package com.lorsarix.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.vending.billing.PlayStoreBilling;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InAppsTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private PlayStoreBilling store;

	@Before
	public void openStore() throws Exception {
		store = PlayStoreBilling.install(application);
		// The price is in micros: 990000 is 0.99, which InApps reports as pricevalue.
		store.list("coins", "Coins", "A bag of coins", "$0.99", 990000);
	}

	@Test
	public void requestDetailsAnswersListedProductsAndFailsOthers() throws Exception {
		Game.start();
		InApps.requestDetails("coins");
		// gems is not listed, so the store leaves it out of its details and InApps reports fail.
		InApps.requestDetails("gems");

		assertEquals(Arrays.asList(
				"nativeResultDetails result:ok,id:coins,title:Coins,description:A bag of coins,pricetext:$0.99,pricevalue:0.99",
				"nativeResultDetails result:fail"), Game.log("Game"));
	}

	@Test
	public void purchaseAnsweredUnpaidFailsWithUserCancelled() throws Exception {
		// RESPONSE_CODE 1 is the billing API's user-cancelled code; InApps passes it on as
		// errorcode.
		answerPurchase(Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));

		assertEquals(Collections.singletonList("nativeResultPurchase result:fail,errorcode:1"), Game.log("Game"));
	}

	@Test
	public void forgedPaidAnswerIsRefusedByTheSignatureCheck() throws Exception {
		// A well-formed purchase whose signature the licence key does not verify; InApps reports
		// 102 for it.
		answerPurchase(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.1\",\"productId\":\"coins\",\"purchaseToken\":\"t\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "Zm9yZ2Vk"));

		assertEquals(Collections.singletonList("nativeResultPurchase result:fail,errorcode:102"), Game.log("Game"));
	}

	@Test
	public void consumeMakesTheStoreConsumeTheOwnedPurchase() throws Exception {
		store.own("coins", "token-1");
		Game.start();
		InApps.consume("coins");

		assertFalse(store.owns("coins"));
	}

	@Test
	public void destroyReleasesTheBillingService() throws Exception {
		Game.start().pause().stop().destroy();

		// The billing connection bound at start is the one unbound.
		assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
	}

	// Buys coins, as the game does, and answers the store's purchase screen.
	private void answerPurchase(int resultCode, Intent answer) throws Exception {
		ActivityController<AppActivity> game = Game.start();
		InApps.purchase("coins");

		assertEquals(PlayStoreBilling.PURCHASE_SCREEN, shadowOf(application).getNextStartedActivity().getAction());
		ShadowActivity screen = shadowOf(game.get());
		// The purchase screen is started through an IntentSender; its request code routes the
		// answer back to InApps.
		screen.callOnActivityResult(screen.getLastIntentSenderRequest().requestCode, resultCode, answer);
	}
}
