/*
 * Checks how FotoRestClient delivers answers depending on the calling thread. get called from a
 * thread without a Looper handles the answer before it returns. post called on the main thread
 * returns at once, and the answer arrives when the main looper runs. reGet returns at once even
 * from a thread without a Looper. A local server from AppFixture.serve holds its "pong" answer
 * until the latch release is counted down. The handler stores the body, or "failed: " plus the
 * error, in body.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.network;

import com.loopj.android.http.TextHttpResponseHandler;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cz.msebera.android.httpclient.Header;
import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FotoRestClientTest extends AppFixture {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own unreleased latch
     * and empty body.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final AtomicReference<String> body = new AtomicReference<>();

    /**
     * A server on 127.0.0.1 that answers "pong" once the test releases it.
     */
    private String server() throws Exception {
        return serve(exchange -> {
            try {
                // Waits at most 30 seconds and then answers anyway, so a test that never releases
                // the latch cannot hold the server thread forever.
                release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the caught exception cleared.
                Thread.currentThread().interrupt();
            }
            byte[] pong = "pong".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, pong.length);
            exchange.getResponseBody().write(pong);
            exchange.close();
        });
    }

    private TextHttpResponseHandler handler() {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                body.set(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                body.set("failed: " + throwable);
            }
        };
    }

    @Test
    public void getBlocksOnAThreadWithoutALooperAndIsAsyncOnTheMainThread() throws Exception {
        String url = server();
        // Released before the request is made, so the server answers at once.
        release.countDown();
        Thread worker = new Thread(() -> FotoRestClient.get(url, null, handler()));
        worker.start();
        // Waits up to 10 seconds; if get never returns, body stays null and the next assertion
        // fails.
        worker.join(10000);
        // the answer was handled before get returned
        assertEquals("pong", body.getAndSet(null));

        FotoRestClient.post(url, null, handler());
        // On the main thread the answer is not delivered until the looper runs, so body is still
        // empty right after post returns.
        assertNull(body.get());
        idleUntil(() -> body.get() != null);
        assertEquals("pong", body.get());
    }

    @Test
    public void reGetIsAsyncEvenWithoutALooper() throws Exception {
        String url = server();
        // made on the main thread, which gets the answer
        TextHttpResponseHandler handler = handler();
        CountDownLatch returned = new CountDownLatch(1);
        new Thread(() -> {
            FotoRestClient.reGet(url, null, handler);
            returned.countDown();
        }).start();
        // reGet returns while the server still holds its answer back
        assertTrue(returned.await(5, TimeUnit.SECONDS));
        // The server is still holding its answer back, so no result can have arrived yet.
        assertNull(body.get());
        release.countDown();
        // idleUntil tries up to 200 times at 25 ms intervals, about 5 seconds, running the looper
        // on each try until the answer is handled.
        idleUntil(() -> body.get() != null);
        assertEquals("pong", body.get());
    }
}
