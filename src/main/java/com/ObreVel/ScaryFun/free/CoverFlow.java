package com.ObreVel.ScaryFun.free;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * CoverFlow - a Gallery that turns its off-centre covers away and moves them back
 */
public class CoverFlow extends Gallery {
	// Largest turn of a cover at the edge, in degrees
	static final int MAX_ROTATION = 60;
	// Largest distance a cover at the edge moves back
	static final int MAX_DEPTH = 120;
	private final Camera camera = new Camera();

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int centre = getWidth() / 2;
		float offset = centre == 0 ? 0 : (child.getLeft() + child.getWidth() / 2 - centre) / (float) centre;
		offset = Math.max(-1, Math.min(1, offset));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0, 0, Math.abs(offset) * MAX_DEPTH);
		camera.rotateY(-offset * MAX_ROTATION);
		camera.getMatrix(matrix);
		camera.restore();
		// Turn about the cover's centre
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
