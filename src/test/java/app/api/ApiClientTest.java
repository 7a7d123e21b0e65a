/*
 * Drives ApiClient.request against live local HTTP servers and checks which ApiCallback method
 * each outcome reaches. A reply from the port that ApiServer.start(0) returns arrives parsed as a
 * LoginResponse. A second HttpServer that answers every path with status 500 arrives as an
 * HttpException, and the stopped ApiServer arrives as an IOException. Every outcome is appended to
 * one shared list, and awaitResults spins the main looper until the list holds a given count, so
 * each request is sent only after the one before it has landed and its index is known.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Each method stores a value of a different type (the response, the Throwable, or the string
     * "no network"), so the assertions tell which method ran by casting; requestId is dropped.
     */
    private final ApiCallback callback = new ApiCallback() {
        @Override public void onSuccess(int requestId, BaseResponse response) { results.add(response); }
        @Override public void onFailure(int requestId, Throwable t) { results.add(t); }
        @Override public void onNoNetwork(int requestId) { results.add("no network"); }
    };

    @Test
    public void aReplyReachesOnSuccessParsedAndAnErrorStatusOrAStoppedServerReachesOnFailure() throws Exception {
        ApiClient client = ApiClient.init("http://127.0.0.1:" + ApiServer.start(0) + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        client.request(activity, client.apiService.loginUser("abacus", "555", "555", "device", "", "IN", "Asha", "3", "Hill School", "", "Town"), 102, callback);
        awaitResults(1);
        LoginResponse login = (LoginResponse) results.get(0);
        assertEquals("success", login.getStatus());
        assertEquals("Asha", login.getData().getName());

        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A body length of -1 sends the 500 status with no body at all.
        failing.createContext("/", exchange -> { exchange.sendResponseHeaders(500, -1); exchange.close(); });
        failing.start();
        ApiClient failingClient = ApiClient.init("http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        failingClient.request(activity, failingClient.apiService.getLevelAchievement(login.getData().getId()), 102, callback);
        awaitResults(2);
        // Stopped only once the result has arrived, so shutting down cannot race the reply; a
        // delay of 0 closes it at once.
        failing.stop(0);
        assertEquals(500, ((HttpException) results.get(1)).code());

        // The first client still points at this server's port, so the next request meets a closed
        // port instead of a reply.
        ApiServer.stop();
        client.request(activity, client.apiService.getLevelAchievement(login.getData().getId()), 102, callback);
        awaitResults(3);
        assertTrue(results.get(2) instanceof IOException);
    }

    private void awaitResults(int count) throws InterruptedException {
        // At most 500 passes of 10 ms, about five seconds in all; idling the main looper between
        // checks runs whatever has been posted to it, such as callback deliveries.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails on too many results as well as too few.
        assertEquals(count, results.size());
    }
}
