/*
 * RelativeLayout whose height follows its width times heightRatio, optionally capped by maxHeight,
 * and which turns MATCH_PARENT child heights into the laid-out pixel height.
 */
package com.ac.swahilitoenglishtranslator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    private float heightRatio;
    private int maxHeight;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from a heightRatio XML attribute with no namespace, defaulting to 1 for a square;
        // attrs must not be null.
        this.heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1f);
        this.maxHeight = -1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            // The child's params are rewritten in place, so later layouts see this fixed pixel
            // value instead of MATCH_PARENT.
            if (params.height == LayoutParams.MATCH_PARENT) {
                params.height = bottom - top;
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 301 and ratio 0.5 give 150.5, rounded up to 151; with maxHeight 100 the
        // result becomes 100, while -1 means no cap.
        int height = (int) Math.ceil(heightRatio * width);
        if (maxHeight != -1 && height > maxHeight) {
            height = maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }
}
