package age.of.civilizations.asia.jakowski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		oAboutMenu.setYPos(-(oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7));
		nextFrame();
		assertEquals(oCFG.getHeight() - oCFG.getButtonHeight() - oCFG.getCustomHeight(30) / 2,
				oAboutMenu.getYPos());
	}

	// System.currentTimeMillis() is the real clock: let real time pass, then run the frames
	private void nextFrame() throws InterruptedException {
		Thread.sleep(80);
		shadowOf(Looper.getMainLooper()).idleFor(80, TimeUnit.MILLISECONDS);
	}
}
