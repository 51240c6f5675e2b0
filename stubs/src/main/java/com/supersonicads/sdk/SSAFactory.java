// Stand-in for the Supersonic ads SDK's SSAFactory (an ad service SDK that no registry serves).
package com.supersonicads.sdk;

import android.app.Activity;

public class SSAFactory {

	private static SSAPublisher publisher;

	public static synchronized SSAPublisher getPublisherInstance(Activity activity) {
		if (publisher == null) {
			publisher = new SSAPublisher();
		}
		return publisher;
	}
}
