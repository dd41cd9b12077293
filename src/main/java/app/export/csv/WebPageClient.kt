/*
 * Drives a WebFragment's progress bar from WebView page events and keeps link navigation inside
 * the same WebView.
 */
package app.export.csv

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebPageClient(val fragment: WebFragment) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        fragment.fragmentWebBinding.progressBar.setVisibility(View.GONE)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.fragmentWebBinding.progressBar.setVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.fragmentWebBinding.progressBar.setVisibility(View.GONE)

    }

    /**
     * Loading the requested URL here and returning true keeps navigation in this WebView; with no
     * view it returns false and leaves the load to default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl("${request?.getUrl()}")
        return view != null
    }

    /**
     * Path used by older WebView versions; a null URL falls back to the fragment's starting URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view != null) {
            view.loadUrl(url ?: fragment.mUrl)
        }

        return view != null
    }
}
