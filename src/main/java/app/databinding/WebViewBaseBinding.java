/*
 * Holds the single WebView of a web view layout, which a subclass finds and passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final WebView wv;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. WebViewBinding passes 0.
     */
    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView wv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wv = wv;
    }

}
