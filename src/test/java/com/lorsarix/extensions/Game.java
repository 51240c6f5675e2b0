package com.lorsarix.extensions;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

// Starts the game activity as Welcome hands over to it, and reads the log that the game's native
// stand-in and the SDK stand-ins write.
final class Game {

	static ActivityController<AppActivity> start() throws InterruptedException {
		// The extensions keep static state; a new start looks the advertising id up again.
		Supersonic.userId = null;
		// The billing library loads owned purchases in an AsyncTask: run it in turn.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		// The user id is set from another thread: wait up to 5 s (500 × 10 ms), idling the looper
		// so posted work runs.
		for (int i = 0; i < 500 && Supersonic.userId == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return game;
	}

	/**
	 * Messages of one tag, in the order logged.
	 */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
