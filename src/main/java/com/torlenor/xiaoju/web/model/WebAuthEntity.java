/*
 * A plain holder that nests every field under data in AuthData. Either authentication stays null
 * until it is set, and closePages stays 0.
 */
package com.torlenor.xiaoju.web.model;

import com.torlenor.xiaoju.servicer.model.IdcardAuth;
import com.torlenor.xiaoju.servicer.model.JobAuth;

/**
 * A page's notice that a job or ID card authentication was made, and how many pages to close.
 */
public class WebAuthEntity {
    public AuthData data;

    public static class AuthData {
        public JobAuth job_auth;
        public IdcardAuth idcard_auth;
        public int closePages;
    }
}
