/*
 * The backend stand-in's order, comment, wallet/VIP and entrusted-order endpoints
 * (backend-endpoints.md 3.7, 3.8, 3.13).
 */
package server;

import static server.Api.*;

class Orders {
    static void register() {
    }

    static int newCount(long uid) {
        return 0;
    }

    static int unpaidCount(long uid) {
        return 0;
    }
}
