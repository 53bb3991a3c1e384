// Stand-in for the options-picker builder of the Android-PickerView library (its obfuscated name
// m0.a_2), written for the grabbing part (rob): collects the settings its callers chain and builds a
// com.bigkoo.pickerview.view.b that really shows the options and reports the chosen one.
package m0;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.b;

public class a_2 {

    /** Told the chosen positions (first, second, third column) when the picker returns its data. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Given the custom layout once it is inflated, to bind its own buttons. */
    public interface CustomListener {
        void customLayout(View v);
    }

    final Context context;
    final OnOptionsSelectListener listener;
    int layoutRes;
    CustomListener customListener;
    boolean dialog;
    float lineSpacing = 1.6f;
    int textSize = 18;
    int visibleCount = 7;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The custom layout shown above the options, and who binds it. */
    public a_2 r(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** Shown as a centred dialog (true) or at the bottom (false). */
    public a_2 u(boolean isDialog) {
        this.dialog = isDialog;
        return this;
    }

    /** Line spacing of the options. */
    public a_2 s(float multiplier) {
        this.lineSpacing = multiplier;
        return this;
    }

    /** Text size of the options (sp). */
    public a_2 k(int size) {
        this.textSize = size;
        return this;
    }

    /** How many options show at once. */
    public a_2 p(int count) {
        this.visibleCount = count;
        return this;
    }

    public <T> b<T> b() {
        return new b<>(context, listener, layoutRes, customListener, dialog, lineSpacing, textSize, visibleCount);
    }
}
