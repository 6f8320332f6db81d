// Stand-in helper for the Agora SDK stand-ins (no Agora class of this name): the client of the
// relay that the backend stand-in serves (login, send, join, leave, poll), shared by the RTC and the
// signalling stand-ins. Base URL: system property stub.relay.url.
package io.agora;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RelayClient {

    /** Gets the events queued for the id it listens on. */
    public interface Listener {
        void onEvent(JSONObject event);
    }

    private static final int POLL_WAIT_S = 5;
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(POLL_WAIT_S + 10, TimeUnit.SECONDS)
            .build();
    /** Runs every relay request and every callback in order, as the SDK's own worker thread. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-relay-worker");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, Poller> POLLERS = new HashMap<>();

    private RelayClient() {
    }

    public static void run(Runnable task) {
        WORKER.execute(task);
    }

    /** Posts the form (name, value, name, value, ...) to the endpoint and returns the JSON answer. */
    public static JSONObject call(String endpoint, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1] == null ? "" : form[i + 1]);
        }
        String base = System.getProperty("stub.relay.url", "https://mapi.datingapp.example/_relay/");
        Request request = new Request.Builder().url(base + endpoint).post(body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("relay " + endpoint + ": HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        } catch (JSONException e) {
            throw new IOException("relay " + endpoint + ": " + e.getMessage(), e);
        }
    }

    public static boolean ok(JSONObject answer) {
        return answer.optInt("ok") == 1;
    }

    /** Sends a peer message from one id to another; the relay's answer, or null when unreachable. */
    public static JSONObject send(String from, String to, String msg) {
        try {
            return call("send", "from", from, "to", to, "msg", msg);
        } catch (IOException e) {
            return null;
        }
    }

    /** Starts delivering the events queued for id to the listener, on the worker thread. */
    public static synchronized void listen(String id, Listener listener) {
        Poller poller = POLLERS.get(id);
        if (poller == null) {
            poller = new Poller(id);
            POLLERS.put(id, poller);
            poller.listeners.add(listener);
            poller.start();
        } else {
            poller.listeners.add(listener);
        }
    }

    public static synchronized void unlisten(String id, Listener listener) {
        Poller poller = POLLERS.get(id);
        if (poller != null) {
            poller.listeners.remove(listener);
        }
    }

    private static final class Poller extends Thread {
        final String id;
        final List<Listener> listeners = new CopyOnWriteArrayList<>();

        Poller(String id) {
            super("agora-relay-poll-" + id);
            this.id = id;
            setDaemon(true);
        }

        @Override
        public void run() {
            while (true) {
                synchronized (RelayClient.class) {
                    if (listeners.isEmpty()) {
                        POLLERS.remove(id);
                        return;
                    }
                }
                try {
                    JSONArray events = call("poll", "id", id, "wait", String.valueOf(POLL_WAIT_S)).optJSONArray("events");
                    for (int i = 0; events != null && i < events.length(); i++) {
                        final JSONObject event = events.optJSONObject(i);
                        if (event == null) {
                            continue;
                        }
                        for (final Listener listener : listeners) {
                            RelayClient.run(() -> listener.onEvent(event));
                        }
                    }
                } catch (IOException e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }
    }
}
