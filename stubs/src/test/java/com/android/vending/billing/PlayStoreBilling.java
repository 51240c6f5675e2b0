// Stand-in for Google Play's in-app billing service (a billing service, not rebuilt here), bound
// by the billing library under Robolectric. It answers unpaid: it lists the products given to
// list(), its purchase screen takes no payment, and it owns no purchase but those that a test's
// own call to own() adds.
package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayStoreBilling extends IInAppBillingService.Stub {

	public static final String PACKAGE = "com.android.vending";
	public static final String PURCHASE_SCREEN = "com.android.vending.billing.PURCHASE";

	private static final int OK = 0;
	private static final int BILLING_UNAVAILABLE = 3;
	private static final int ITEM_UNAVAILABLE = 4;
	private static final int ITEM_NOT_OWNED = 8;

	private final Application application;
	private final Map<String, String> listed = new LinkedHashMap<String, String>();
	private final Map<String, JSONObject> owned = new LinkedHashMap<String, JSONObject>();

	private PlayStoreBilling(Application application) {
		this.application = application;
	}

	public static PlayStoreBilling install(Application application) {
		PlayStoreBilling store = new PlayStoreBilling(application);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PACKAGE);
		shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(PACKAGE, PlayStoreBilling.class.getName()), store);
		return store;
	}

	public void list(String id, String title, String description, String priceText, long priceMicros)
			throws JSONException {
		listed.put(id, new JSONObject().put("productId", id).put("type", "inapp").put("title", title)
				.put("description", description).put("price", priceText)
				.put("price_amount_micros", priceMicros).put("price_currency_code", "USD").toString());
	}

	public void own(String id, String token) throws JSONException {
		owned.put(token, new JSONObject().put("orderId", "GPA.0000-" + token)
				.put("packageName", application.getPackageName()).put("productId", id)
				.put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
				.put("purchaseToken", token));
	}

	public boolean owns(String id) {
		for (JSONObject purchase : owned.values()) {
			if (id.equals(purchase.optString("productId"))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return OK;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			if (listed.containsKey(id)) {
				details.add(listed.get(id));
			}
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		if (!listed.containsKey(sku)) {
			return answer(ITEM_UNAVAILABLE);
		}
		Intent screen = new Intent(PURCHASE_SCREEN).setPackage(PACKAGE).putExtra("sku", sku);
		Bundle answer = answer(OK);
		answer.putParcelable("BUY_INTENT",
				PendingIntent.getActivity(application, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		if ("inapp".equals(type)) {
			for (JSONObject purchase : owned.values()) {
				data.add(purchase.toString());
				// The real service signs each purchase's data; this gives an empty signature.
				signatures.add("");
			}
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
	}

	// Not used by this app: billing unavailable.

	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return BILLING_UNAVAILABLE;
	}

	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus,
			String newSku, String type, String developerPayload) {
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
			String developerPayload, Bundle extraParams) {
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type,
			String continuationToken, Bundle extraParams) {
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type,
			Bundle extraParams) {
		return BILLING_UNAVAILABLE;
	}

	private static Bundle answer(int responseCode) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", responseCode);
		return answer;
	}
}
