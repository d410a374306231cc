/*
 * Static HTTP helper over the android-async-http library, sharing one asynchronous and one
 * blocking client between all callers. The static block gives both clients the same 20-second
 * connect and response timeout before any request runs. get and post pick a client on each call
 * according to whether the calling thread has a Looper, while reGet always goes through the
 * asynchronous client.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.network;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

public class FotoRestClient {

    /**
     * In milliseconds, as the library's timeout setters expect, so 20000 is 20 seconds.
     */
    private static final int FOTO_TIME_OUT = 20000;
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static AsyncHttpClient syncHttpClient = new SyncHttpClient();

    static {
        client.setConnectTimeout(FOTO_TIME_OUT);
        syncHttpClient.setConnectTimeout(FOTO_TIME_OUT);
        client.setTimeout(FOTO_TIME_OUT);
        syncHttpClient.setTimeout(FOTO_TIME_OUT);
    }

    /**
     * Only static methods are offered, so instances are never created.
     */
    private FotoRestClient() {
    }

    // Threads without a Looper cannot receive async callbacks, so they use the blocking client
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler
            responseHandler) {
        if (Looper.myLooper() == null) {
            syncHttpClient.get(url, params, responseHandler);
        } else {
            client.get(url, params, responseHandler);
        }
    }

    /**
     * Unlike get, skips the Looper check and always uses the asynchronous client, whatever thread
     * calls it.
     */
    public static void reGet(String url, RequestParams params, AsyncHttpResponseHandler
            responseHandler) {
        client.get(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler
            responseHandler) {
        // Same Looper test as get: on a thread without one, the blocking client runs the request
        // on the calling thread.
        if (Looper.myLooper() == null) {
            syncHttpClient.post(url, params, responseHandler);
        } else {
            client.post(url, params, responseHandler);
        }
    }
}
