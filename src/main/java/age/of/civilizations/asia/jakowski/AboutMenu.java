/*
 * Draws a scrolling credits screen on an Android canvas: three translucent bands split by two
 * slanted edges, two vertical side strips, and lines of text that creep upward. update() runs once
 * per frame but only acts every 75 ms. Its first step places the text with setYStartPos, and later
 * steps lower iYPos by one through setYPos, which wraps the block back to the bottom once it has
 * fully left the top. draw() lays out every line relative to iYPos. A two-button Menu either goes
 * back or opens a store page, with a browser as fallback.
 */
package age.of.civilizations.asia.jakowski;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;

import java.util.Random;

class AboutMenu {
	/**
	 * Top offset of the text block in pixels. It is stored as a short, so setYPos wraps any value
	 * outside -32768..32767.
	 */
	private short iYPos;
	private CFG oCFG = new CFG();
	private Random oRandom = new Random();
	private Path oPath[] = new Path[3];
	private Menu oMenu = null;
	/**
	 * Zero means the screen has not started scrolling yet, and update() treats it as the cue to
	 * call setYStartPos.
	 */
	private long lUpdateTime = 0;

	/**
	 * Each slant offset is drawn from 1..0.2*height. For height 800, nextInt(160)+1 gives 1..160;
	 * a height below 5 makes the bound 0, and nextInt throws.
	 */
	protected AboutMenu() {
		buildPath(
				oRandom.nextInt((int) (oCFG.getHeight() * 0.2f)) + 1,
				oRandom.nextInt((int) (oCFG.getHeight() * 0.2f)) + 1);
		// Button 1 sits one button height above the bottom edge and starts with null text, so
		// updateLanguage must run after oMenu exists.
		oMenu = new Menu(new Button[] { new Button(0, 0, 5, "", Color.WHITE, true),
				new Button(0, oCFG.getHeight() - oCFG.getButtonHeight(), 3,
						null, Color.WHITE, true) });
		updateLanguage();
	}

	/**
	 * IDs match the order of the buttons passed to Menu in the constructor.
	 */
	protected void actionButton(int aIButtonID) {
		switch (aIButtonID) {
		case 0:
			oCFG.getMM().onBackPressed();
			break;
		case 1:
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("market://details?id=age.of.civilizations.example"));
				MainActivity.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No store app installed: open the forum page in a browser instead
				MainActivity.activity
						.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://tieba.baidu.com/p/4923158044?lp=5028&mo_device=1&is_jingpost=1&pn=0&")));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The band edges lie at 30% and 70% of the height, raised by aiMinimum at the left and lowered
	 * by aiMaximum at the right. For height 1000, min 50 and max 100, the upper edge runs from
	 * y=250 to y=400. The lower bands start 2 px below the edge above them, which leaves a thin
	 * gap between bands.
	 */
	protected void buildPath(int aiMinimum, int aiMaximum) {
		oPath[0] = new Path();
		oPath[1] = new Path();
		oPath[2] = new Path();
		oPath[0].lineTo(CFG.iPadding * 2 + 1, 0f);
		oPath[0].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f
				- aiMinimum);
		oPath[0].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1),
				oCFG.getHeight() * 0.3f + aiMaximum);
		oPath[0].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1), 0f);
		oPath[0].lineTo(CFG.iPadding * 2 + 1, 0f);
		oPath[0].close();

		oPath[1].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f
				- aiMinimum + 2);
		oPath[1].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f
				- aiMinimum);
		oPath[1].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1),
				oCFG.getHeight() * 0.7f + aiMaximum);
		oPath[1].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1),
				oCFG.getHeight() * 0.3f + aiMaximum + 2);
		oPath[1].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f
				- aiMinimum + 2);
		oPath[1].close();

		oPath[2].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f
				- aiMinimum + 2);
		oPath[2].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight());
		oPath[2].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1),
				oCFG.getHeight());
		oPath[2].lineTo(oCFG.getWidth() - (CFG.iPadding * 2 + 1),
				oCFG.getHeight() * 0.7f + aiMaximum + 2);
		oPath[2].lineTo(CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f
				- aiMinimum + 2);
		oPath[2].close();
	}

	/**
	 * The clip keeps the scrolling text off the button bar. The restore before oMenu.draw lifts
	 * it, so the buttons can still be drawn.
	 */
	protected void draw(Canvas aoCanvas, Paint aoPaint, int aIXOffset) {
		aoCanvas.save();
		aoCanvas.clipRect(0, 0, oCFG.getWidth(), oCFG.getHeight()
				- oCFG.getButtonHeight());
		if (oCFG.getInvertColorsOfMenu())
			aoPaint.setARGB(75, 250, 250, 250);
		else
			aoPaint.setARGB(100, 0, 0, 0);
		// The side strips are offset by aIXOffset directly, because they are drawn before the
		// translate below.
		aoCanvas.drawRect(CFG.iPadding + aIXOffset, 0f,
				CFG.iPadding * 2 + aIXOffset, oCFG.getHeight(), aoPaint);
		aoCanvas.drawRect(oCFG.getWidth() - CFG.iPadding * 2 + aIXOffset, 0f,
				oCFG.getWidth() - CFG.iPadding + aIXOffset, oCFG.getHeight(),
				aoPaint);
		// The paths are built at fixed x positions, so they are shifted by translating the canvas.
		// save is called only when the offset is nonzero, and the restore further down uses the
		// same test.
		if (aIXOffset != 0) {
			aoCanvas.save();
			aoCanvas.translate(aIXOffset, 0f);
		}
		if (oCFG.getInvertColorsOfMenu())
			aoPaint.setARGB(50, 250, 250, 250);
		else
			aoPaint.setARGB(128, 0, 0, 0);
		// The top and bottom bands share one alpha, and the middle band gets a different one.
		aoCanvas.drawPath(oPath[0], aoPaint);
		aoCanvas.drawPath(oPath[2], aoPaint);
		if (oCFG.getInvertColorsOfMenu())
			aoPaint.setARGB(35, 250, 250, 250);
		else
			aoPaint.setARGB(78, 0, 0, 0);
		aoCanvas.drawPath(oPath[1], aoPaint);
		if (aIXOffset != 0)
			aoCanvas.restore();
		// The shadow and font changes are reset after the text is drawn, since the caller's Paint
		// is shared with later drawing.
		aoPaint.setShadowLayer(1, -1, 1, Color.BLACK);
		aoPaint.setTypeface(oCFG.getCustomFont());
		oCFG.setPaintTextSize(30, aoPaint);
		aoPaint.setARGB(255, 0xF5, 0xF5, 0xF5);
		// Line positions are counted in custom heights of text sizes 26 and 30, so the layout
		// scales with those heights.
		aoCanvas.drawText("文明时代中国版;版本号:1.15", CFG.iPadding * 4
				+ aIXOffset, iYPos + oCFG.getCustomHeight(26) * 2
				+ oCFG.getCustomHeight(30) * 5, aoPaint);
		aoCanvas.drawText("贴吧:文明时代亚洲版吧'示例作者", CFG.iPadding * 4
				+ aIXOffset, iYPos
				+ oCFG.getCustomHeight(26) * 5 + oCFG.getCustomHeight(30) * 7,
				aoPaint);
		
		// Second copy of the text below the first one so the scrolling credits wrap around
		if (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 9 < oCFG
		.getHeight() - oCFG.getButtonHeight() && iYPos < 0) {
			// The copy is placed one visible-area height lower. It rises into view from the bottom
			// while the original leaves at the top.
			aoCanvas.drawText("文明时代中国版;版本号:1.15", CFG.iPadding
					* 4 + aIXOffset, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos
					+ oCFG.getCustomHeight(26) * 2
					+ oCFG.getCustomHeight(30) * 5, aoPaint);
			aoCanvas.drawText("贴吧:文明时代亚洲版吧'示例作者", CFG.iPadding
					* 4 + aIXOffset,
					oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 5
							+ oCFG.getCustomHeight(30) * 7, aoPaint);
		}
		// The remaining lines use the smaller size 26 and a grey colour.
		oCFG.setPaintTextSize(26, aoPaint);
		aoPaint.setARGB(255, 205, 205, 205);
		 aoCanvas.drawText("制作:示例作者;框架:Example Developer",
		 CFG.iPadding * 4 + aIXOffset, iYPos + oCFG.getCustomHeight(26)
		 * 4 + oCFG.getCustomHeight(30) * 5,
		 aoPaint);
		 aoCanvas.drawText("图像:示例画师;转式:示例译者",
		 CFG.iPadding * 4 + aIXOffset, iYPos + oCFG.getCustomHeight(26)
		 * 7 + oCFG.getCustomHeight(30) * 7,
		 aoPaint);
		 aoCanvas.drawText(oCFG.getLanguage().getContact() + ": contact@mail.example",
		 CFG.iPadding * 4 + aIXOffset, iYPos + oCFG.getCustomHeight(26)
		 * 9 + oCFG.getCustomHeight(30) * 7, aoPaint);
		 aoCanvas.drawText("官方推特: @exampledev", CFG.iPadding * 4 + aIXOffset,
		 iYPos + oCFG.getCustomHeight(26) * 11
		 + oCFG.getCustomHeight(30) * 7, aoPaint);
		 aoCanvas.drawText("© 2017", CFG.iPadding * 4 + aIXOffset,
		 iYPos + oCFG.getCustomHeight(26) * 13
		 + oCFG.getCustomHeight(30) * 7, aoPaint);
		 
		 // This test repeats the one for the size-30 copy, so both parts of the second copy appear
		 // and vanish together.
		 if (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 9 < oCFG
					.getHeight() - oCFG.getButtonHeight() && iYPos < 0) {
			 aoCanvas.drawText("制作:示例作者;框架:Example Developer",
						CFG.iPadding * 4 + aIXOffset, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26)
						* 4 + oCFG.getCustomHeight(30) * 5,
						aoPaint);
			 aoCanvas.drawText("图像:示例画师;转式:示例译者",
						CFG.iPadding * 4 + aIXOffset, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26)
						* 7 + oCFG.getCustomHeight(30) * 7,
						aoPaint);
			 aoCanvas.drawText(oCFG.getLanguage().getContact() + ": contact@mail.example",
						CFG.iPadding * 4 + aIXOffset, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26)
						* 9 + oCFG.getCustomHeight(30) * 7, aoPaint);
			 aoCanvas.drawText("官方推特: @exampledev", CFG.iPadding * 4 + aIXOffset,
						oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 11
						+ oCFG.getCustomHeight(30) * 7, aoPaint);
				 aoCanvas.drawText("© 2017", CFG.iPadding * 4 + aIXOffset,
						 oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 13
						 + oCFG.getCustomHeight(30) * 7, aoPaint);
				 
		 }
		aoPaint.setShadowLayer(0, 0, 0, 0);
		aoPaint.setTypeface(oCFG.getBoldFont());
		aoCanvas.restore();
		oMenu.draw(aoCanvas, aoPaint, aIXOffset);
	}

	/**
	 * A negative ID returns a fresh default Button instead of indexing the menu.
	 */
	protected Button getButton(int aIButtonID) {
		return (aIButtonID >= 0 ? oMenu.getButton(aIButtonID) : new Button());
	}

	protected int getButtonLength() {
		return oMenu.getButtonLength();
	}

	/**
	 * There is no bounds check, so only IDs 0..2 are valid.
	 */
	protected Path getPath(int aIPathID) {
		return oPath[aIPathID];
	}

	protected int getYPos() {
		return iYPos;
	}

	/**
	 * H = 13*h26 + 7*h30 is the block height, and below -H the whole block is above the top. If H
	 * fits the visible area, the block restarts with its bottom 1 px above the bar. Example:
	 * height 800, bar 100, h26 30, h30 35 gives H 635 and a restart at 700-635-1 = 64. Otherwise
	 * it restarts half a size-30 line above the bar.
	 */
	protected void setYPos(int aIY) {	
		// Once the text has scrolled out at the top, start again from the bottom
		if (aIY < -(oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7)) {
			if (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 < oCFG
					.getHeight() - oCFG.getButtonHeight())
				aIY = oCFG.getHeight() - oCFG.getButtonHeight()
						- (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7)
						- 1;
			else
				aIY = oCFG.getHeight() - oCFG.getButtonHeight()
				        - oCFG.getCustomHeight(30) / 2;
		}
		iYPos = (short) aIY;
	}

	/**
	 * A block that fits is centred: with the numbers above, 800/2 - 635/2 = 400 - 317 = 83. A
	 * block that does not fit is placed with its bottom at the bar, which can give a negative
	 * start.
	 */
	protected void setYStartPos() {
		if (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 < oCFG
				.getHeight() - oCFG.getButtonHeight())
			setYPos(oCFG.getHeight() / 2
					- (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7)
					/ 2);
		else
			setYPos(oCFG.getHeight() - oCFG.getButtonHeight()
					- (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7));
	}

	/**
	 * On the first call lUpdateTime is 0, so the difference is huge and the start position is set
	 * at once. After that the text moves 1 px per 75 ms, about 13 px a second.
	 */
	protected void update() {
		if (System.currentTimeMillis() - lUpdateTime > 75) {
			if (lUpdateTime == 0) {
				lUpdateTime = System.currentTimeMillis();
				setYStartPos();
			} else {
				lUpdateTime = System.currentTimeMillis();
				setYPos(iYPos - 1);
			}
			oCFG.setRedraw(true);
		}
	}

	/**
	 * Rebuilds the label of button 1 from the current language, so it must be called again after
	 * the language changes.
	 */
	protected void updateLanguage() {
		oMenu.getButton(1).setText(
				oCFG.getLanguage().getRate()
						+ " "
						+ oCFG.getLanguage().getAgeofCivilizations());
	}
}
