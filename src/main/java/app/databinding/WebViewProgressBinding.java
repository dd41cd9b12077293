/*
 * Abstract binding that keeps a root layout, a progress bar and a WebView, exposing the root also
 * as constraintLayout and the WebView also as web. It holds a WebFragment that subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.export.csv.WebFragment;

public abstract class WebViewProgressBinding extends ViewDataBinding {
    // The names WebFragment reads (the layout's ids).
    public final ConstraintLayout constraintLayout;
    public final WebView web;

    public WebViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
        // constraintLayout and rootLayout are one object, as are web and webView; progressBar has
        // no second name.
        this.constraintLayout = rootLayout;
        this.web = webView;
    }
    public abstract void setViewModel(WebFragment viewModel);

    protected WebFragment mViewModel;

    public WebFragment getViewModel() {
        return mViewModel;
    }

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final WebView webView;

}
