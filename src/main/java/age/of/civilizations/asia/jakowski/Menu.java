/*
 * Holds a fixed array of buttons, gives indexed access to them for hit testing, and draws them in
 * array order, so later buttons paint over earlier ones.
 */
package age.of.civilizations.asia.jakowski;

import android.graphics.Canvas;
import android.graphics.Paint;

class Menu {
	private Button oButton[];

	protected Menu(Button aoButton[]) {
		oButton = aoButton;
	}

	protected Button getButton(int aIButtonID) {
		return oButton[aIButtonID];
	}

	protected int getButtonLength() {
		return oButton.length;
	}

	protected void draw(Canvas aoCanvas, Paint aoPaint, int aIXOffset) {
		for (int i = 0; i < oButton.length; i++)
			oButton[i].draw(aoCanvas, aoPaint, aIXOffset);
	}
}
