// Stand-in for SuperTextView (com.allen.library.SuperTextView): a row with a title in the middle and an
// icon at either end; here the right icon, whose taps go to the listener set for it.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {
    private final TextView centerTextView;
    private final ImageView rightImageView;

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextView = new TextView(context);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightImageView = new ImageView(context);
        addView(rightImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // Reads only the centre text and right icon, whereas the real SuperTextView also takes
        // left and right texts, its other icons and styling from XML.
        if (attrs != null) {
            CharSequence text = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "sCenterTextString");
            if (text != null) centerTextView.setText(text);
            int icon = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "sRightIconRes", 0);
            if (icon != 0) rightImageView.setImageResource(icon);
        }
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        rightImageView.setOnClickListener(v -> listener.onClickListener(rightImageView));
        return this;
    }
}
