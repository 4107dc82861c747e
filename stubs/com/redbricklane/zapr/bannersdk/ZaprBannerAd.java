package com.redbricklane.zapr.bannersdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Zapr ad SDK's banner view (ad services are not rebuilt here): once loaded it
 * shows a plain grey box with the word "Ad".
 */
public class ZaprBannerAd extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean loaded;

	public ZaprBannerAd(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdRefreshTime(int seconds) {
	}

	public void loadAd() {
		loaded = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (loaded) {
			canvas.drawColor(Color.LTGRAY);
			paint.setColor(Color.BLACK);
			paint.setTextSize(getHeight() / 2f);
			canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.65f, paint);
		}
	}
}
