// Stand-in for the Fresco helper library's IResult (com.facebook.fresco.helper.listener): the
// callback that receives the result of a Phoenix fetch.
package com.facebook.fresco.helper.listener;

public interface IResult<T> {

    void onResult(T result);
}
