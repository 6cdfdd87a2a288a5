/*
 * Holds the game's screen metrics and shared objects in static fields, so every new CFG() is a
 * handle onto one global state. Sizes are design units scaled by the density passed to setSize.
 */
package age.of.civilizations.asia.jakowski;

import android.graphics.Paint;
import android.graphics.Typeface;

class CFG {
	// Shared by every new CFG(): the size of the game's view and its scale, set by MainActivity
	protected static int iPadding = 8;
	private static int iWidth, iHeight;
	private static float fScale = 1f;
	private static boolean bInvertColorsOfMenu = false;
	private static boolean bRedraw = false;
	private static Language oLanguage = new Language();
	private static MenuManager oMM = null;

	protected void setSize(int aIWidth, int aIHeight, float afScale) {
		iWidth = aIWidth;
		iHeight = aIHeight;
		fScale = afScale;
		// Padding is recomputed here because its static default of 8 is unscaled.
		iPadding = getCustomHeight(8);
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}

	protected int getButtonHeight() {
		return getCustomHeight(48);
	}

	// Text of size aISize is getCustomHeight(aISize) px high
	protected int getCustomHeight(int aISize) {
		// The cast truncates toward zero: at scale 1.5, 26 gives 39 and 25 gives 37.
		return (int) (aISize * fScale);
	}

	protected void setPaintTextSize(int aISize, Paint aoPaint) {
		aoPaint.setTextSize(getCustomHeight(aISize));
	}

	protected Typeface getCustomFont() {
		return Typeface.DEFAULT;
	}

	protected Typeface getBoldFont() {
		return Typeface.DEFAULT_BOLD;
	}

	protected boolean getInvertColorsOfMenu() {
		return bInvertColorsOfMenu;
	}

	protected Language getLanguage() {
		return oLanguage;
	}

	protected MenuManager getMM() {
		// This is null until setMM runs, so any call through it before MainActivity.onCreate
		// throws NullPointerException.
		return oMM;
	}

	protected void setMM(MenuManager aoMM) {
		oMM = aoMM;
	}

	protected boolean getRedraw() {
		return bRedraw;
	}

	protected void setRedraw(boolean abRedraw) {
		bRedraw = abRedraw;
	}
}
