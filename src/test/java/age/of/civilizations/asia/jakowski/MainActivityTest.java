package age.of.civilizations.asia.jakowski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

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
}
