package com.ObreVel.ScaryFun.free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * ResourceImageAdapter - the covers of the cover flow, from drawables.
 * The sixth cover stands for the full version.
 */
public class ResourceImageAdapter extends BaseAdapter {
	static final int[] COVERS = { R.drawable.p1, R.drawable.p2, R.drawable.p3,
			R.drawable.p4, R.drawable.p5, R.drawable.p_full };
	private final Context context;

	public ResourceImageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return COVERS.length;
	}

	@Override
	public Object getItem(int position) {
		return COVERS[position];
	}

	// The id is the position: MainActivity shows id + 1 as the item number
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(COVERS[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 160));
		return imageView;
	}
}
