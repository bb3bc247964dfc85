package com.ObreVel.ScaryFun.free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * ReflectingImageAdapter - shows each cover of another adapter with its fading mirror image beneath
 */
public class ReflectingImageAdapter extends BaseAdapter {
	private final BaseAdapter linkedAdapter;

	public ReflectingImageAdapter(BaseAdapter linkedAdapter) {
		this.linkedAdapter = linkedAdapter;
	}

	@Override
	public int getCount() {
		return linkedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return linkedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return linkedAdapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cover = (ImageView) linkedAdapter.getView(position, null, parent);
		Drawable drawable = cover.getDrawable();
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		int mirror = height / 2;
		Bitmap bitmap = Bitmap.createBitmap(width, height + mirror, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		// Mirror the cover beneath itself
		canvas.save();
		canvas.scale(1, -1, 0, height);
		drawable.draw(canvas);
		canvas.restore();
		// Fade the mirror image out
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, height, 0, height + mirror, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, height + mirror, paint);
		cover.setImageBitmap(bitmap);
		cover.setLayoutParams(new Gallery.LayoutParams(width, height + mirror));
		return cover;
	}
}
