/*
 * Starts the game by recording the display size, installing the About screen as the menu, and
 * showing a view. That view runs a frame loop on the main thread, drawing and passing taps through
 * CFG's menu manager.
 */
package age.of.civilizations.asia.jakowski;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class MainActivity extends Activity {
	protected static MainActivity activity;
	private CFG oCFG = new CFG();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		DisplayMetrics oMetrics = getResources().getDisplayMetrics();
		// Sizes must be set before the menu is built, because Button reads its height and width
		// from CFG in its constructor.
		oCFG.setSize(oMetrics.widthPixels, oMetrics.heightPixels, oMetrics.density);
		oCFG.setMM(new MenuManager(new AboutMenu()));
		setContentView(new GameView());
	}

	private class GameView extends View implements Runnable {
		private Paint oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		private GameView() {
			super(MainActivity.this);
			oPaint.setTypeface(oCFG.getBoldFont());
			// Queues the first frame, after which run keeps rescheduling itself.
			post(this);
		}

		// The frame loop: moves the credits on, and redraws when they have moved
		public void run() {
			oCFG.getMM().update();
			if (oCFG.getRedraw()) {
				oCFG.setRedraw(false);
				invalidate();
			}
			postDelayed(this, 16);
		}

		@Override
		protected void onDraw(Canvas aoCanvas) {
			aoCanvas.drawColor(0xFF4A6E8A);
			oCFG.getMM().draw(aoCanvas, oPaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent aoEvent) {
			if (aoEvent.getAction() == MotionEvent.ACTION_UP)
				oCFG.getMM().onTouch((int) aoEvent.getX(), (int) aoEvent.getY());
			// Returning true consumes ACTION_DOWN; without it the view would never receive the
			// ACTION_UP that triggers a tap.
			return true;
		}
	}
}
