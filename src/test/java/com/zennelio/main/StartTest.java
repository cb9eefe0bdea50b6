package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.model.protocol.UserDetailP;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.RegisterActivity;

import org.junit.Test;

/**
 * The start: the manifest's application and launcher, then the splash flow.
 */
public class StartTest extends AppTest {

	@Test
	public void aFirstRunReachesRegistration() {
		assertEquals(RegisterActivity.class, launch().getClass());
		// The launcher activity must finish once it hands over.
		assertTrue(activities.get(0).isFinishing());
	}

	@Test
	public void aLiveSessionReachesTheMainScreen() {
		// A user who has been asked for an avatar and has batch-greeted today goes straight on.
		UserDetailP user = signUp(1);
		dm.getCurrentUser().setLastUploadAvatarTime(System.currentTimeMillis());
		dm.getCurrentUser().setLastGotPKTime(System.currentTimeMillis());
		dm.saveCurrentUserToDb();

		launch();
		boolean main = false;
		for (android.app.Activity activity : activities) {
			// MainActivity need not be the last activity; any instance that is not finishing
			// passes.
			main |= activity instanceof MainActivity && !activity.isFinishing();
		}
		assertTrue("the main screen is open: " + activities, main);
		assertEquals(user.getUid(), dm.getCurrentUser().getUid());
	}
}
