package com.norradex.world.war.berlin.tower.defense;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.vending.billing.PlayStoreBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// Starts the app under Robolectric as a launcher would, and prints what its screen holds:
// mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// The billing library binds the store service at start; without the stub that bind has no
		// target.
		PlayStoreBilling.install(application);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(application.getPackageName());
		// Resolves the launcher activity from the manifest rather than naming a class.
		ResolveInfo resolved = application.getPackageManager().resolveActivity(launcher, 0);
		launcher.setClassName(application, resolved.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(resolved.activityInfo.name)
				.asSubclass(Activity.class), launcher).setup().get();
		System.out.println("Started " + resolved.activityInfo.name);
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A WebView line also gives the URL it last loaded.
		String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
		if (view instanceof WebView) {
			line += " " + shadowOf((WebView) view).getLastLoadedUrl();
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			// Depth first, two more spaces of indent per level.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
