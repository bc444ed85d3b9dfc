/*
 * Scales a drawable through the image matrix so it fills the padded view area and shows it from
 * its top edge downward, cutting off whatever lies below. The constructors switch to matrix
 * scaling, and every measure, size change and frame change recomputes the matrix through one
 * shared method, which returns early while no drawable is set.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomCropImage extends AppCompatImageView {

  // Maps the drawable onto the view through the image matrix, starting from its top edge.
  public final void updateBottomCropMatrix() {
    if (getDrawable() == null) {
      return;
    }
    final Matrix matrix = getImageMatrix();

    final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    final int drawableWidth = getDrawable().getIntrinsicWidth();
    final int drawableHeight = getDrawable().getIntrinsicHeight();

    float scale;
    // The aspect ratios are compared by cross-multiplying, so no integer division is needed; e.g.
    // a 100×200 drawable in a 300×300 view gives 30000 > 60000, which is false, so scale = 300/100
    // = 3.
    if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
      scale = (float) viewHeight / (float) drawableHeight;
    } else {
      scale = (float) viewWidth / (float) drawableWidth;
    }

    // The source rectangle spans the full drawable width and viewHeight/scale rows from the top;
    // with the numbers above that is 100 rows, stretched onto all 300×300 view pixels.
    matrix.setRectToRect(new RectF(0,
                                   0,
                                   drawableWidth,
                                   (float) viewHeight / scale),
                         new RectF(0,
                                   0,
                                   viewWidth,
                                   viewHeight),
                         Matrix.ScaleToFit.FILL);

    setImageMatrix(matrix);
  }

  public BottomCropImage(Context context) {
    super(context);
    setScaleType(ScaleType.MATRIX);
  }

  public BottomCropImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updateBottomCropMatrix();
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateBottomCropMatrix();
  }

  @Override
  public final boolean setFrame(int l, int t, int r, int b) {
    if (getDrawable() == null) {
      return super.setFrame(l, t, r, b);
    }
    updateBottomCropMatrix();
    return super.setFrame(l, t, r, b);
  }

}
