/*
 * Scales the drawable uniformly so it covers the padded view area, anchored at the top-left
 * corner, so any excess is cut off at the right or bottom edge. The image matrix is recomputed on
 * measure, on size change and before each frame is set. Every constructor switches to the MATRIX
 * scale type so the view draws through that matrix.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomCropImage extends ImageView {

        public BottomCropImage(Context context) {
                super(context);
                setScaleType(ScaleType.MATRIX);
        }

        public BottomCropImage(Context context, AttributeSet attrs) {
                super(context, attrs);
                setScaleType(ScaleType.MATRIX);
        }

        public BottomCropImage(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                setScaleType(ScaleType.MATRIX);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                updateImageMatrix();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                updateImageMatrix();
        }

        private void updateImageMatrix() {
                if (getDrawable() == null) {
                        return;
                }

                Matrix matrix = getImageMatrix();
                float scale;
                int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                int drawableWidth = getDrawable().getIntrinsicWidth();
                int drawableHeight = getDrawable().getIntrinsicHeight();
                // Cross-multiplying compares the two aspect ratios without division. Example: a
                // 400x200 drawable in a 100x100 view gives 40000 > 20000, so it is scaled to the
                // view height by 0.5, becoming 200x100 with the right half cut off.
                if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                        scale = (float) viewHeight / (float) drawableHeight;
                } else {
                        scale = (float) viewWidth / (float) drawableWidth;
                }
                // Mapping this rectangle, placed at the origin, onto the view rectangle with FILL
                // yields a pure scale by scale with no translation.
                RectF drawableRect = new RectF(0, 0, viewWidth / scale, viewHeight / scale);
                RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
                matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);

                setImageMatrix(matrix);
        }

        @Override
        protected boolean setFrame(int l, int t, int r, int b) {
                boolean changed;
                if (getDrawable() == null) {
                        changed = super.setFrame(l, t, r, b);
                } else {
                        updateImageMatrix();
                        changed = super.setFrame(l, t, r, b);
                }
                return changed;
        }
}
