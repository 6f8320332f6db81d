/*
 * The backend stand-in's status posts, stores, uploads and share endpoints (backend-endpoints.md
 * 3.11, 3.12, 3.14, 3.15).
 */
package server;

import static server.Api.*;

class Feeds {
    static void register() {
    }
}
