/*
 * Keeps a name-to-handler map that the page reaches through the Bridge object, and builds
 * JavaScript calls for the other direction. JavaScript is switched on in the constructor because
 * neither direction works without it.
 */
package com.sj33333.wisdomtown.xingtan.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView joined to its page both ways: callHandler runs the page's global function of that
 * name with the data; the page calls WebViewJavascriptBridge.send(handlerName, data) to reach a
 * handler registered here, which runs on the main thread.
 */
public class BridgeWebView extends WebView {
    public static final String BRIDGE_NAME = "WebViewJavascriptBridge";

    public interface BridgeHandler {
        void handler(String data);
    }

    public interface CallBackFunction {
        void onCallBack(String data);
    }

    /**
     * Read only inside runnables posted to the view's thread; registering a name again replaces
     * the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Runs handlerName(data) in the page; callback, when given, gets what it returns as JSON. */
    public void callHandler(String handlerName, String data, final CallBackFunction callback) {
        // JSONObject.quote turns data into a quoted string literal, so quotes inside it cannot end
        // the argument early: a"b becomes "a\"b".
        evaluateJavascript(handlerName + "(" + JSONObject.quote(data) + ")", callback == null ? null
                : new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        callback.onCallBack(value);
                    }
                });
    }

    /** The object the page sees as WebViewJavascriptBridge. */
    public class Bridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data) {
            // JavaScript interface methods run on a background thread, so the lookup and the
            // handler are moved to the view's thread with post.
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    // Messages for names with no handler are dropped without notice.
                    if (handler != null) {
                        handler.handler(data);
                    }
                }
            });
        }
    }
}
