package app.devices;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class AspectRatioLayout extends FrameLayout {
    public float aspectRatio;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        View childAt;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Keeps the default measurement when no ratio is set, a dimension is zero or there is no
        // child.
        if (this.aspectRatio <= 0.0f || measuredWidth <= 0 || measuredHeight <= 0 || (childAt = getChildAt(0)) == null) {
            return;
        }
        float ratio = this.aspectRatio;
        // Example: in 1000×1000 at ratio 1.5, height 666 fits. At 0.5, height 2000 exceeds the
        // bound, so width becomes 500.
        int fittedHeight = (int) (measuredWidth / ratio);
        // Fit the first child into the measured bounds at the given aspect ratio
        if (fittedHeight > measuredHeight) {
            measuredWidth = (int) (measuredHeight * ratio);
            size = measuredHeight;
        } else {
            size = fittedHeight;
        }
        // Only the first child is resized; the layout keeps its own size.
        childAt.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
    }
}
