// Stand-in for the persistent cookie jar library's SetCookieCache
// (com.franmontiel.persistentcookiejar.cache): the cookies in memory, one per name, domain, path
// and scheme; a newer cookie replaces the one it matches.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(identity(cookie), cookie);
        }
    }

    public void clear() {
        mCookies.clear();
    }

    /** Iterates the cookies; its remove() drops one. */
    @Override
    public Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }

    /** The key that tells cookies apart: a cookie with the same key replaces the old one. */
    public static String identity(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|host" : "");
    }
}
