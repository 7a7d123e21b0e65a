package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Title, WebView and ad container, plus the included header, which is a nested binding rather
 * than a view.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    public final LinearLayout adView;
    public final TextView titleText;
    public final ToolbarBaseBinding header;
    public final WebView webView;

    public WebContentBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout adView, ToolbarBaseBinding header, TextView titleText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.header = header;
        this.titleText = titleText;
        this.webView = webView;
    }
}
