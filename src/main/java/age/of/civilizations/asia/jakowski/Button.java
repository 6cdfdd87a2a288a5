/*
 * Models a tappable rectangle that sizes itself from CFG's shared scale when it is built, tests
 * touch points against its bounds, and paints itself with centred text. Only its text can change
 * after construction.
 */
package age.of.civilizations.asia.jakowski;

import android.graphics.Canvas;
import android.graphics.Paint;

class Button {
	private int iPosX, iPosY, iWidth, iHeight;
	private int iButtonType;
	private String sText;
	private int iTextColor;
	private boolean bClickable;
	private CFG oCFG = new CFG();

	// A default button: no size, not clickable
	protected Button() {
	}

	// Type 3 is a strip of the full width, type 5 a back button; both are getButtonHeight() high.
	protected Button(int aIPosX, int aIPosY, int aIButtonType, String asText,
			int aITextColor, boolean abClickable) {
		iPosX = aIPosX;
		iPosY = aIPosY;
		iButtonType = aIButtonType;
		sText = asText;
		iTextColor = aITextColor;
		bClickable = abClickable;
		iHeight = oCFG.getButtonHeight();
		// Buttons that are not strips are twice as wide as they are high. At scale 2 that makes
		// them 96 px high and 192 px wide.
		iWidth = (aIButtonType == 3 ? oCFG.getWidth() : iHeight * 2);
	}

	protected void setText(String asText) {
		sText = asText;
	}

	protected boolean isInside(int aIX, int aIY) {
		// The bounds are half-open and ignore draw's x offset, so hits line up only with a button
		// drawn at offset 0. A button that is not clickable never matches.
		return bClickable && aIX >= iPosX && aIX < iPosX + iWidth && aIY >= iPosY
				&& aIY < iPosY + iHeight;
	}

	// Placeholder art: a solid box in the colour of its type, with its text, or "返回" where it has none
	protected void draw(Canvas aoCanvas, Paint aoPaint, int aIXOffset) {
		aoPaint.setColor(iButtonType == 3 ? 0xFF2E6B3A : 0xFF8A2E2E);
		aoCanvas.drawRect(iPosX + aIXOffset, iPosY, iPosX + aIXOffset + iWidth,
				iPosY + iHeight, aoPaint);
		String sWord = (sText.length() > 0 ? sText : "返回");
		oCFG.setPaintTextSize(26, aoPaint);
		aoPaint.setColor(iTextColor);
		// The baseline sits below the centre by about 3/8 of the text height. At scale 2, (96 +
		// 39) / 2 places it 67 px under the top edge.
		aoCanvas.drawText(sWord, iPosX + aIXOffset
				+ (iWidth - aoPaint.measureText(sWord)) / 2, iPosY
				+ (iHeight + oCFG.getCustomHeight(26) * 3 / 4) / 2, aoPaint);
	}
}
