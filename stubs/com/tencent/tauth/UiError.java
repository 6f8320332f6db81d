// Stand-in for the QQ open SDK's UiError: what went wrong in a QQ share or login (never made here:
// the Tencent stand-in answers cancelled).
package com.tencent.tauth;

public class UiError {
}
