/*
 * The backend stand-in's push side: the TCP push socket the app opens from config/base
 * socket{host,port} (frames: 2-byte big-endian length + UTF-8 text; the app logs in with the
 * loginString, gets LOGIN_OK, HEART answers HEART, and events come as "NOTIFY:type,uid,json"), and
 * the _relay/ event queues that the Agora stand-in polls (the README's relay contract).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Push {
    static class Conn {
        final Socket socket;
        long uid;
        String sid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String text) {
            try {
                byte[] b = text.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(new byte[]{(byte) (b.length >> 8), (byte) b.length});
                out.write(b);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final List<Conn> conns = new ArrayList<>();

    static void start(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName(Main.IP));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread r = new Thread(() -> read(new Conn(s)), "push-conn");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    Main.log("push accept: " + e);
                }
            }
        }, "push-accept");
        t.setDaemon(true);
        t.start();
    }

    /** The login string config/base hands the app for its session. */
    static String loginString(Main.Req r) {
        return r.me == null ? "" : "LOGIN:" + r.uid() + ":" + r.sid;
    }

    private static void read(Conn c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                byte[] b = new byte[in.readUnsignedShort()];
                in.readFully(b);
                String msg = new String(b, StandardCharsets.UTF_8).replace("\u0000", "");
                Main.log("push <- " + c.uid + ": " + msg);
                if (msg.startsWith("LOGIN:")) {
                    String[] a = msg.split(":");
                    Long uid;
                    synchronized (Api.LOCK) {
                        uid = a.length == 3 ? Db.sessions.get(a[2]) : null;
                    }
                    if (uid == null || !String.valueOf(uid).equals(a[1])) {
                        c.send("AUTH_ERROR");
                        continue;
                    }
                    c.uid = uid;
                    c.sid = a[2];
                    synchronized (conns) {
                        conns.add(c);
                    }
                    c.send("LOGIN_OK");
                } else if (msg.equals("HEART")) {
                    c.send("HEART");
                }
            }
        } catch (IOException e) {
            // the app closed it
        } finally {
            synchronized (conns) {
                conns.remove(c);
            }
            c.close();
        }
    }

    /** Sends one event to every push connection of uid: NOTIFY:type,fromUid,content. */
    static void send(long uid, String type, long fromUid, JsonObject content) {
        List<Conn> to = new ArrayList<>();
        synchronized (conns) {
            for (Conn c : conns) if (c.uid == uid) to.add(c);
        }
        String text = "NOTIFY:" + type + "," + fromUid + "," + Main.GSON.toJson(content);
        Main.log("push -> " + uid + " (" + to.size() + " connections): " + text);
        for (Conn c : to) c.send(text);
    }

    static boolean online(long uid) {
        synchronized (conns) {
            for (Conn c : conns) if (c.uid == uid) return true;
        }
        return false;
    }

    /** Closes the push connections of a session that logged out. */
    static void kick(String sid) {
        synchronized (conns) {
            for (Conn c : new ArrayList<>(conns)) {
                if (sid.equals(c.sid)) {
                    conns.remove(c);
                    c.close();
                }
            }
        }
    }

    /** Closes every push connection and forgets the relay's queues, channels and online accounts. */
    static void reset() {
        synchronized (conns) {
            for (Conn c : conns) c.close();
            conns.clear();
        }
        synchronized (Push.class) {
            queues.clear();
            channels.clear();
            signalOnline.clear();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // _relay/: signalling accounts, peer messages and RTC channels, for the Agora stand-in

    private static final Map<String, Deque<JsonObject>> queues = new HashMap<>();
    private static final Map<String, Set<String>> channels = new HashMap<>();
    private static final Set<String> signalOnline = new HashSet<>();

    static synchronized void queue(String id, JsonObject event) {
        queues.computeIfAbsent(id, k -> new ArrayDeque<>()).add(event);
        Main.log("relay -> " + id + ": " + event);
        Push.class.notifyAll();
    }

    static void registerRelay() {
        Api.on("_relay/login", Api.FREE, r -> {
            synchronized (Push.class) {
                signalOnline.add(r.s("account"));
            }
            return Api.o();
        });
        Api.on("_relay/logout", Api.FREE, r -> {
            synchronized (Push.class) {
                signalOnline.remove(r.s("account"));
            }
            return Api.o();
        });
        Api.on("_relay/send", Api.FREE, r -> {
            queue(r.s("to"), Api.o("type", "message", "from", r.s("from"), "msg", r.s("msg")));
            return Api.o("online", signalOnline(r.s("to")) ? 1 : 0);
        });
        Api.on("_relay/join", Api.FREE, r -> {
            synchronized (Push.class) {
                Set<String> members = channels.computeIfAbsent(r.s("channel"), k -> new LinkedHashSet<>());
                JsonArray before = new JsonArray();
                for (String m : members) {
                    if (m.equals(r.s("uid"))) continue;
                    before.add(m);
                    queue(m, Api.o("type", "user_joined", "channel", r.s("channel"), "uid", r.s("uid")));
                }
                members.add(r.s("uid"));
                return Api.o("members", before);
            }
        });
        Api.on("_relay/leave", Api.FREE, r -> {
            synchronized (Push.class) {
                Set<String> members = channels.getOrDefault(r.s("channel"), new HashSet<>());
                members.remove(r.s("uid"));
                for (String m : members) queue(m, Api.o("type", "user_offline", "channel", r.s("channel"), "uid", r.s("uid")));
                return Api.o();
            }
        });
        Api.on("_relay/poll", Api.FREE, r -> {
            long until = System.currentTimeMillis() + Math.min(60, Math.max(0, r.l("wait"))) * 1000;
            synchronized (Push.class) {
                Deque<JsonObject> q = queues.computeIfAbsent(r.s("id"), k -> new ArrayDeque<>());
                long left;
                while (q.isEmpty() && (left = until - System.currentTimeMillis()) > 0) Push.class.wait(left);
                JsonArray events = new JsonArray();
                while (!q.isEmpty()) events.add(q.poll());
                return Api.o("events", events);
            }
        });
    }

    static synchronized boolean signalOnline(String account) {
        return signalOnline.contains(account);
    }
}
