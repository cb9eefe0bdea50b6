package com.zennelio.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: runs the app under Robolectric against the stub server, from the manifest's
 * application and launcher until the splash flow settles, then prints the screen on top with its
 * visible texts and writes a PNG of it to target/start.png.
 */
public class StartApp {

	public static void main(String[] args) {
		// Runs Run through JUnit so AppTest's Robolectric setup applies; any failure prints its
		// trace and exits with 1.
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics makes draw() render real pixels into the bitmap; without it the PNG would
	 * not show the screen.
	 */
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run extends AppTest {

		@Test
		public void start() throws Exception {
			Activity activity = launch();
			System.out.println("On screen: " + activity.getClass().getName());
			View root = activity.getWindow().getDecorView();
			print(root);
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// target must already exist, or this throws FileNotFoundException.
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: target/start.png");
		}

		private static void print(View view) {
			// A view that is not VISIBLE is skipped together with all of its children.
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println("  " + ((TextView) view).getText());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					print(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}
