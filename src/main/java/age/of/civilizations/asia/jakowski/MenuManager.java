/*
 * Routes frames, drawing and taps to the single About screen it owns. It always draws that screen
 * at x offset 0, so hit tests and drawing line up.
 */
package age.of.civilizations.asia.jakowski;

import android.graphics.Canvas;
import android.graphics.Paint;

class MenuManager {
	protected AboutMenu oAboutMenu;

	protected MenuManager(AboutMenu aoAboutMenu) {
		oAboutMenu = aoAboutMenu;
	}

	protected void draw(Canvas aoCanvas, Paint aoPaint) {
		oAboutMenu.draw(aoCanvas, aoPaint, 0);
	}

	protected void update() {
		oAboutMenu.update();
	}

	// A touch that ends on button i of the About screen is its action i
	protected void onTouch(int aIX, int aIY) {
		// Every button that contains the point acts, in index order, so overlapping buttons would
		// each fire.
		for (int i = 0; i < oAboutMenu.getButtonLength(); i++)
			if (oAboutMenu.getButton(i).isInside(aIX, aIY))
				oAboutMenu.actionButton(i);
	}

	// The About screen is the program's only screen: leaving it closes the game
	protected void onBackPressed() {
		MainActivity.activity.finish();
	}
}
