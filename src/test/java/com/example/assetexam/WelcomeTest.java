package com.example.assetexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private static final String GAME = "org.cocos2dx.cpp.AppActivity";

	private Welcome welcome;

	private ViewGroup start() {
		welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// The screen Welcome shows is the first child of the content view; the tests reach its
		// views by position.
		return (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static Bitmap image(ViewGroup screen, int index) {
		return ((BitmapDrawable) ((ImageView) screen.getChildAt(index)).getDrawable()).getBitmap();
	}

	/**
	 * Handing over means starting AppActivity in this package and finishing Welcome, so Welcome
	 * does not stay under the game.
	 */
	private void assertGameStarted() {
		Intent started = shadowOf(welcome).getNextStartedActivity();
		assertEquals(welcome.getPackageName(), started.getComponent().getPackageName());
		assertEquals(GAME, started.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void promoScreenInPortraitShowsTheTallBackgroundCloseAndInstall() {
		ViewGroup screen = start();

		// Portrait order is background, close, install; the sizes are those of the bitmaps, not of
		// the views.
		assertEquals(3, screen.getChildCount());
		assertEquals(640, image(screen, 0).getHeight());
		assertEquals(360, image(screen, 0).getWidth());
		assertEquals(60, image(screen, 1).getWidth());
		assertEquals(240, image(screen, 2).getWidth());
	}

	@Test
	@Config(qualifiers = "land")
	public void promoScreenInLandscapeShowsTheWideBackground() {
		ViewGroup screen = start();

		assertEquals(640, image(screen, 0).getWidth());
		assertEquals(360, image(screen, 0).getHeight());
	}

	@Test
	public void installCopiesTheApkIntoTheAppsOwnFilesAndOpensTheInstallerOnIt() throws Exception {
		start().getChildAt(2).performClick();

		// The installer is given the copy in the app's files dir, and the test checks it is byte
		// for byte the asset.
		File copy = new File(welcome.getFilesDir(), "VqsPhone.apk");
		try (InputStream asset = welcome.getAssets().open("VqsPhone.apk")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		Intent installer = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(copy), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void closeStartsTheGameOnceAndFinishes() {
		ViewGroup screen = start();
		screen.getChildAt(1).performClick();
		assertGameStarted();

		// A second click starts nothing: Welcome hands over only once.
		screen.getChildAt(1).performClick();
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void withTheCompanionInstalledTheWebScreenLoadsAndPlayStartsTheGame() {
		// With the companion package installed, child 0 is a web view instead of the promo images,
		// and child 1 still starts the game.
		PackageInfo companion = new PackageInfo();
		companion.packageName = "com.vqs.iphoneassess";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
		ViewGroup screen = start();

		assertEquals("http://www.portal.example/gamestart/", shadowOf((WebView) screen.getChildAt(0)).getLastLoadedUrl());
		screen.getChildAt(1).performClick();
		assertGameStarted();
	}
}
