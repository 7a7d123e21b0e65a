/*
 * Displays the privacy policy stored in preferences under "Privacy_Policy_data" in a WebView with
 * JavaScript on. onCreate inflates the layout, and setupToolbar wires the back arrow and then
 * calls setupWebView. A stored value beginning with "http" is loaded as an address, and anything
 * else is rendered as an HTML string. The back key and the arrow step back through the WebView's
 * history before they close the screen.
 */
package alrivik.abacus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebContentBinding;
import app.util.PreferenceHelper;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    public String TAG = PrivacyPolicyActivity.class.getSimpleName();
    public Activity activity = this;
    public boolean firstLoad = true;

    public WebContentBinding binding;


    public final void setupToolbar() {
        binding.header.tvTitle.setText(getResources().getString(R.string.txt_privacy_policy1));
        binding.header.ivLeft.setVisibility(View.VISIBLE);
        binding.header.ivLeft.setImageResource(R.drawable.ic_back_arrow);
        binding.header.ivLeft.setOnClickListener(this);
        setupWebView();
    }

    public final void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        binding.webView.requestFocusFromTouch();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (firstLoad) {
                    firstLoad = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
        String privacyPolicy = PreferenceHelper.getString(this, "Privacy_Policy_data", "");
        // A value stored as an address loads as a page, while markup, or the empty default when
        // nothing was stored, is rendered directly.
        if (privacyPolicy.startsWith("http")) {
            binding.webView.loadUrl(privacyPolicy);
        } else {
            // With a null base URL, relative links inside the HTML have nothing to resolve
            // against.
            binding.webView.loadDataWithBaseURL(null, privacyPolicy, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, so its click goes through the same
        // history-aware back handling as the back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        setupToolbar();

    }

}
