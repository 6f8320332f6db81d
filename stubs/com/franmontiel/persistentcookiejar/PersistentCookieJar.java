// Stand-in for the persistent cookie jar library's PersistentCookieJar
// (com.franmontiel.persistentcookiejar): an OkHttp 3 cookie jar holding cookies in memory and the
// persistent ones (those with an expiry) also in storage, so they outlive a restart; expired cookies
// are dropped, and clear() forgets all.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements ClearableCookieJar {

    private final SetCookieCache mCache;
    private final SharedPrefsCookiePersistor mPersistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        mCache = cache;
        mPersistor = persistor;
        mCache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        List<Cookie> gone = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                gone.add(cookie);
            } else if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        mPersistor.saveAll(persistent);
        mPersistor.removeAll(gone);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = mCache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        mPersistor.removeAll(expired);
        return matching;
    }

    /**
     * The library's jar also has clearSession(), which drops the session cookies by reloading the
     * cache from storage. This stub offers only clear().
     */
    @Override
    public synchronized void clear() {
        mCache.clear();
        mPersistor.clear();
    }
}
