// Stand-in for the AMap SDK's AMapException: a map call that could not be done.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
