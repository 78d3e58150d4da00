/*
 * Image view plus a helper that copies a bitmap with corners rounded to a given radius.
 */
package com.selmelia.weike.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 生成圆角的bitmap，无法生成时返回 null
	 */
	public static Bitmap getCornerBitmap(Bitmap bitmap, int radius) {
		if (bitmap == null) {
			return null;
		}
		try {
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Draws the opaque rounded shape first; with radius 10 on a 100x100 bitmap, the four
			// corner areas stay transparent.
			canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
			// SRC_IN keeps the source bitmap only where the shape was drawn, so pixels outside the
			// rounded rectangle stay transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, 0, 0, paint);
			return output;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
