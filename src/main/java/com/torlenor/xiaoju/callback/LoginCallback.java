/*
 * Empty type with no fields; only the type itself carries meaning.
 */
package com.torlenor.xiaoju.callback;

public class LoginCallback {
}
