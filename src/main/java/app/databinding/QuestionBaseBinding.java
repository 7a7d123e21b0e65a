package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBaseBinding extends ViewDataBinding {

    public final View dividerView;
    public final LinearLayout questionLayout;
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * questionLayout and rootLayout share a type, as do subtitleText and titleText. Swapping
     * either pair in a call still compiles and binds the wrong view.
     */
    public QuestionBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               View dividerView, LinearLayout questionLayout, LinearLayout rootLayout, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.questionLayout = questionLayout;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
