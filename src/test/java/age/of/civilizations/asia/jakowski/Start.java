/*
 * Renders the running game to PNG files, so the About screen's animation can be watched without a
 * device.
 */
package age.of.civilizations.asia.jakowski;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs MainActivity under Robolectric, its host here, for -Dseconds of real
 * time (5 by default) and saves the screen once a second as target/about-0.png, about-1.png, ...
 * Run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		View oView = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow()
				.getDecorView();
		// The bound is inclusive, so the default of 5 writes six images, about-0 to about-5.
		for (int iSecond = 0; iSecond <= Integer.getInteger("seconds", 5); iSecond++) {
			Bitmap oBitmap = Bitmap.createBitmap(oView.getWidth(), oView.getHeight(),
					Bitmap.Config.ARGB_8888);
			oView.draw(new Canvas(oBitmap));
			// The target directory must already exist, because FileOutputStream does not create
			// it; a Maven build has made it by this point.
			try (FileOutputStream oOut = new FileOutputStream("target/about-" + iSecond + ".png")) {
				oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oOut);
			}
			// Fifty 20 ms steps move both the real clock and the looper on by one second before
			// the next capture.
			for (int i = 0; i < 50; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			}
		}
	}
}
