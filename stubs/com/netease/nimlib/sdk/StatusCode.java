// Stands in for the NIM SDK enum StatusCode.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, CONNECTING, LOGINING, LOGINED
}
