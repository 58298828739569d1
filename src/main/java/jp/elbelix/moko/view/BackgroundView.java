/*
 * Paints a translucent SurfaceView with one drawable, chosen by a numeric index and tiled in both
 * directions. The view registers itself as its holder's callback. Each time the surface size
 * changes, it decodes the bitmap and paints the whole canvas once.
 */
package jp.elbelix.moko.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BackgroundView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Suffix of the drawable name; the XML-inflation constructor keeps the default 0.
	 */
	private int backgroundIndex = 0;

	/**
	 * Constructor
	 */
	public BackgroundView(Context context, int backgroundIndex) {

		super(context);
		this.backgroundIndex = backgroundIndex;
		this.setupHolder();
	}

	public BackgroundView(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.setupHolder();
	}

	private void setupHolder() {

		SurfaceHolder holder = getHolder();
		// TRANSLUCENT lets transparent pixels in the bitmap show whatever lies beneath the
		// surface.
		holder.setFormat(PixelFormat.TRANSLUCENT);
		holder.addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		// Resource name is built from the index, e.g. index 2 looks up drawable main_background_2
		// in package jp.elbelix.moko.
		int id = this.getResources().getIdentifier(
				"main_background_" + this.backgroundIndex, "drawable", "jp.elbelix.moko");
		// REPEAT on both axes tiles the bitmap, so drawPaint covers a surface of any size.
		BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(this.getContext().getResources(), id),
				Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
		Paint paint = new Paint();
		paint.setShader(shader);
		// Any exception while locking, drawing or posting is caught, and that redraw is skipped.
		try {
			Canvas c = this.getHolder().lockCanvas();
			c.drawPaint(paint);
			this.getHolder().unlockCanvasAndPost(c);
		} catch (Exception e) {

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

}
