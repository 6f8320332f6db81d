// Stand-in for the persistent cookie jar library's ClearableCookieJar
// (com.franmontiel.persistentcookiejar): an OkHttp cookie jar that can drop all its cookies.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /** Forgets every cookie, in memory and in storage. */
    void clear();
}
