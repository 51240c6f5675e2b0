package com.lorsarix.extensions;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

// ################################################################################################################################################

public class InApps implements BillingProcessor.IBillingHandler {

	// ################################################################################################################################################
	
	// Debug options
	
	private static final String LOG_TAG = "id_inapp";
	private boolean readyToPurchase = false;

	// ################################################################################################################################################
	
	// Referencias
	
	private static BillingProcessor billingProcessor;
	private static String licenseKey;
	private static Activity app;
	
	private static InApps me;
	
	// ###############################################################################################################################################
	
	public InApps( Activity app, String licenseKey) {
		InApps.app = app;
		InApps.licenseKey = licenseKey;
		
		InApps.billingProcessor = new BillingProcessor(InApps.app, InApps.licenseKey, this);
		
		InApps.me = this;
	}
	
	// ################################################################################################################################################
	
	// Native Methods
	
	private static native void nativeResultPurchase(String details);
	private static native void nativeResultDetails(String details);
	
	// ###############################################################################################################################################

	// Public methods
	
	public static void consume( String productId ) {
		if ( me != null && billingProcessor != null ) {
			billingProcessor.consumePurchase( productId );
		}
	}
	
	public static void purchase(String productId) {
		if ( me != null && billingProcessor != null ) {
			billingProcessor.purchase(app, productId);
		}
	}
	
	public static void requestDetails( String productId ) {		
		if ( me != null ) {
			String result = new String();
			SkuDetails details = billingProcessor.getPurchaseListingDetails( productId );
			if( details != null ) {
				result += "result:ok";
				result += ",id:" + details.productId;
				result += ",title:" + details.title;
				result += ",description:" + details.description;
				result += ",pricetext:" + details.priceText;
				result += ",pricevalue:" + details.priceValue;

			}else{
				result += "result:fail";
			}
			
			try {
				nativeResultDetails( result );
			} catch (Exception e) {
			}
		}
	}
	
	// ################################################################################################################################################

	// Listener methods
	
	@Override
	public void onBillingError(int errorCode, Throwable error) {
		if ( me != null ) {
			String result = new String();
			result += "result:fail";
			result += ",errorcode:" + errorCode;
			
			if ( error != null )
				result += ",errormsg:" + error.getMessage();
			
			nativeResultPurchase( result );
		}
	}

	@Override
	public void onBillingInitialized() {
		// AQUI DEBERIAMOS HACER ALGO, BLOQUEAR EL PURCHASE HASTA QUE ESTE INICIALIZADO. La clase no lo implementa ahora.
	}

	@Override
	public void onProductPurchased(String id, TransactionDetails details) {
		if ( me != null ) {
			String result = new String();

			if ( details != null && id != null ) {
				result += "result:ok";
				result += ",id:" + id;
				result += ",productId:" + details.productId;
				result += ",orderId:" + details.orderId;
				result += ",purchaseToken:" + details.purchaseToken;
				result += ",purchaseTime:" + details.purchaseTime;
				if ( details.purchaseInfo != null ) {
					if ( details.purchaseInfo.signature != null ) {
						result += ",purchaseInfo.signature:" + details.purchaseInfo.signature;
					}
				}
			}

			nativeResultPurchase( result );

		}
	}

	@Override
	public void onPurchaseHistoryRestored() {
		if ( me == null ) {
			return;
		}
		
		// Ahora ya podemos hacer querys sobre details, consumir...
	}
	
	// ################################################################################################################################################

	// Default lifecycle methods
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if ( me != null && billingProcessor != null ) {
			return billingProcessor.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}
	
	public void onDestroy() {
		if ( me != null && billingProcessor != null ) {
			billingProcessor.release();
		}
		me = null;
		app = null;
	}
}
