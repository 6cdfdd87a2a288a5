/*
 * Drives MainActivity under Robolectric to check the About screen's buttons and text, its
 * scrolling credits, and what its top and bottom buttons do when tapped. Each test gets a freshly
 * started activity, while oCFG reads the static state that activity set up.
 */
package age.of.civilizations.asia.jakowski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity oActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private CFG oCFG = new CFG();

	@Test
	public void startsOnTheAboutScreenWithItsTwoButtons() {
		List<String> lText = new ArrayList<>();
		((ViewGroup) oActivity.findViewById(android.R.id.content)).getChildAt(0).draw(new Canvas() {
			@Override
			public void drawText(String asText, float afX, float afY, Paint aoPaint) {
				lText.add(asText);
			}
		});
		assertEquals(2, oCFG.getMM().oAboutMenu.getButtonLength());
		assertTrue(lText.contains("文明时代中国版;版本号:1.15"));
		// A button with empty text is drawn with this fallback label.
		assertTrue(lText.contains("返回"));
		assertTrue(lText.contains(oCFG.getLanguage().getRate() + " " + oCFG.getLanguage().getAgeofCivilizations()));
	}

	@Test
	public void creditsMoveUpAndStartAgainFromTheBottom() throws Exception {
		AboutMenu oAboutMenu = oCFG.getMM().oAboutMenu;
		nextFrame();
		int iYPos = oAboutMenu.getYPos();
		nextFrame();
		assertTrue(oAboutMenu.getYPos() < iYPos);
		// Places the credits just past the wrapping point. The next frame must reset them to the
		// screen height, less the button height and half a size-30 line.
		oAboutMenu.setYPos(-(oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7));
		nextFrame();
		assertEquals(oCFG.getHeight() - oCFG.getButtonHeight() - oCFG.getCustomHeight(30) / 2,
				oAboutMenu.getYPos());
	}

	@Test
	public void topButtonClosesTheScreenATapBetweenTheButtonsDoesNothing() {
		// The middle of the screen lies between the two buttons, so nothing starts and the
		// activity keeps running.
		tap(oCFG.getHeight() / 2);
		assertNull(shadowOf(oActivity).getNextStartedActivity());
		assertFalse(oActivity.isFinishing());
		tap(1);
		assertTrue(oActivity.isFinishing());
	}

	@Test
	public void bottomButtonOpensTheStorePageElseTheForumPage() {
		tap(oCFG.getHeight() - 1);
		assertEquals("market", shadowOf(oActivity).getNextStartedActivity().getScheme());
		// With activity checking on, an intent can start only if a registered activity handles it,
		// and here only the https view does. The second tap must therefore take the fallback.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName oBrowser = new ComponentName("browser", "browser.Browser");
		ShadowPackageManager oPackageManager = shadowOf(oActivity.getPackageManager());
		oPackageManager.addActivityIfNotPresent(oBrowser);
		IntentFilter oFilter = new IntentFilter(Intent.ACTION_VIEW);
		oFilter.addCategory(Intent.CATEGORY_DEFAULT);
		oFilter.addDataScheme("https");
		oPackageManager.addIntentFilterForActivity(oBrowser, oFilter);
		tap(oCFG.getHeight() - 1);
		assertEquals("https", shadowOf(oActivity).getNextStartedActivity().getScheme());
	}

	private void tap(int aIY) {
		// A tap is a DOWN followed by an UP at x = 1, and only the UP reaches MenuManager.onTouch.
		oActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, aIY, 0));
		oActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, aIY, 0));
	}

	// System.currentTimeMillis() is the real clock: let real time pass, then run the frames
	private void nextFrame() throws InterruptedException {
		// 80 ms covers about five of the 16 ms frames the view posts.
		Thread.sleep(80);
		shadowOf(Looper.getMainLooper()).idleFor(80, TimeUnit.MILLISECONDS);
	}
}
