/*
 * Shows a horizontal row of star ImageViews built from XML attributes, and switches each star
 * among empty, half and full drawables to show a score. The constructor reads the sizes, drawables
 * and flags, then adds starNum stars with the full drawable, followed by starCount clickable stars
 * with the empty drawable. A tap takes the tapped child's position plus 1, or plus 0.5 on some
 * taps when halfstart is on. It passes that value to setStar, which repaints by child index, and
 * then to the OnRatingChangeListener. The other setters only store values for later reads.
 */
package com.fenvolia.train.good.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.fenvolia.train.good.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {
    private Drawable starEmptyDrawable;

    private Drawable starFillDrawable;

    private Drawable starHalfDrawable;

    private float starImageSize, starImageWidth,starImageHeight, starImagePadding,starImagesMargin;

    /**
     * Number of clickable stars the constructor adds, and also the cap setStar applies to the
     * whole part of a score.
     */
    private int starCount;

    /**
     * Number of stars shown with the full drawable ahead of the clickable ones. They have no click
     * listener but still count in indexOfChild and getChildAt.
     */
    private int starNum;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starHalfDrawable = typedArray.getDrawable(R.styleable.RatingBar_starHalf);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFill);
        // These defaults are raw pixel values, so a star with no size attributes is 60 wide and
        // 120 high.
        starImageSize = typedArray.getDimension(R.styleable.RatingBar_starImageSize, 120);
        starImageWidth = typedArray.getDimension(R.styleable.RatingBar_starImageWidth, 60);
        starImageHeight = typedArray.getDimension(R.styleable.RatingBar_starImageHeight, 120);
        starImagePadding = typedArray.getDimension(R.styleable.RatingBar_starImagePadding, 0);
        starImagesMargin = typedArray.getDimension(R.styleable.RatingBar_starImagesMargin, 0);
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        starNum = typedArray.getInteger(R.styleable.RatingBar_starNum, 0);
        mClickable =  typedArray.getBoolean(R.styleable.RatingBar_clickable,true);
        halfstart =  typedArray.getBoolean(R.styleable.RatingBar_halfstart,false);

        for (int i = 0; i < starNum; i++) {
            addView(getStarImageView(context, false, i));
        }

        for (int i = 0; i < starCount; i++) {
            // isEmpty is already true here, because field initializers run before the constructor
            // body even though the fields are declared below it, so these stars start empty.
            ImageView imageView = getStarImageView(context, isEmpty, i);
            // Enlarges each star's touch area by 30 through ClickUtils.
            ClickUtils.expandClickArea(imageView, 30);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                        // When mClickable is false, a tap leaves the stars and the listener
                        // untouched but is still reported to SensorsDataAutoTrackHelper below.
                        if (mClickable){
                            if (halfstart){
                                // clickCount starts at 1, so the first tap gives a half score.
                                // Example with starNum 0 and a listener set: tapping the third
                                // star gives 2.5 and clickCount becomes 2, so the next tap on it
                                // gives 3.0.
                                if (clickCount % 2 == 0) {
                                    setStar(indexOfChild(v) + 1f);
                                } else {
                                    setStar(indexOfChild(v) + 0.5f);
                                }
                                // clickCount advances only inside this listener branch, so with no
                                // listener every half-mode tap keeps giving the position plus 0.5.
                                if (onRatingChangeListener != null) {
                                    if (clickCount % 2 == 0) {
                                        onRatingChangeListener.onRatingChange(indexOfChild(v) + 1f);
                                        clickCount++;
                                    } else {
                                        onRatingChangeListener.onRatingChange(indexOfChild(v) + 0.5f);
                                        clickCount++;
                                    }
                                }
                            }else {
                                setStar(indexOfChild(v) + 1f);
                                if (onRatingChangeListener != null) {
                                    onRatingChangeListener.onRatingChange(indexOfChild(v) + 1f);
                                }
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            addView(imageView);
        }
    }

    private int clickCount = 1;

    private boolean isEmpty = true;

    private OnRatingChangeListener onRatingChangeListener;


    /**
     * 是否可点击
     */
    private boolean mClickable;

    /**
     * 是否半星
     */
    private boolean halfstart;

    /**
     * 获取星星的图片
     */
    private ImageView getStarImageView(Context context, boolean isEmpty, int index) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LayoutParams(Math.round(starImageWidth), Math.round(starImageHeight));
        // index restarts at 0 in each constructor loop, so the first view added by each loop gets
        // no left margin.
        if (index != 0) {
            params.setMargins((int)starImagesMargin, 0, 0, 0);
        }
        imageView.setLayoutParams(params);
        imageView.setPadding(0, 0, Math.round(starImagePadding), 0);
        if (isEmpty) {
            imageView.setImageDrawable(starEmptyDrawable);
        } else {
            imageView.setImageDrawable(starFillDrawable);
        }
        return imageView;
    }

    /**
     * 设置选择器数量，例如 start 3.5
     */
    public void setStar(float start) {
        // The cast truncates toward zero, so 3.5 gives 3 and -0.5 gives 0.
        int intPart = (int) start;
        // The fraction is taken from the decimal text of start through BigDecimal and is only
        // compared with zero. For 3.5 it is 0.5, and for -0.5 it is -0.5, which takes the else
        // branch.
        float decimalPart = new BigDecimal(Float.toString(start)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
        float i = intPart > starCount ? (float) starCount : intPart;
        if (i < 0) {
            i = 0.0f;
        }

        for (int j = 0; j < i; j++) {
            ImageView child = (ImageView) getChildAt(j);
            child.setImageDrawable(starFillDrawable);
        }
        // Example with starNum 0, starCount 5 and start 3.5: children 0 to 2 turn full, child 3
        // turns half and child 4 turns empty. A start of 3.0 instead leaves children 3 and 4
        // empty.
        if (decimalPart > 0) {
            ImageView imageView = (ImageView) getChildAt(intPart);
            imageView.setImageDrawable(starHalfDrawable);
            // The half star sits at index intPart, so emptying stops one place after i.
            for (int k = starCount - 1; k >= i + 1; k--) {
                ImageView imageView1 = (ImageView) getChildAt(k);
                imageView1.setImageDrawable(starEmptyDrawable);
            }
        } else {
            for (int k = starCount - 1; k >= i; k--) {
                ImageView imageView1 = (ImageView) getChildAt(k);
                imageView1.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    /**
     * 设置半度
     */
    public void halfStar(boolean halfstart) {
        this.halfstart = halfstart;
    }

    /**
     * 设置图片padding
     */
    public void setImagePadding(float starImagePaddin) {
        // Only getStarImageView reads this value, and only the constructor calls it, so stars
        // already added keep their padding.
        this.starImagePadding = starImagePaddin;
    }

    /**
     * 选择器点击监听器
     */
    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * 设置星星数量
     */
    public void setStarCount(int starCount) {
        // setStar uses the new count on its next call, but no views are added or removed here.
        this.starCount = starCount;
    }

    /**
     * 设置空背景
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * 设置实心背景
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    /**
     * 设置半心背景
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * 设置星星图像高度
     */
    public void setStarImageHeight(float pixel) {
        this.starImageHeight = pixel;
    }

    /**
     * 设置图像大小
     */
    public void setStarImageSize(float pixel) {
        this.starImageSize = pixel;
    }

    /**
     * 设置图像宽度
     */
    public void setStarImageWidth(float pixel) {
        this.starImageWidth = pixel;
    }

    public void setStarImagesMargin(int starImagesMargin) {
        this.starImagesMargin = starImagesMargin;
    }

    public void setmClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    /**
     * 选择监听
     */
    public interface OnRatingChangeListener {

        /**
         * mark is the value just passed to setStar, which is the position plus 1, or plus 0.5 in
         * half mode.
         */
        void onRatingChange(float mark);
    }
}
