/*
 * Turns an OkHttp response into a raw string for the listener, which is always called through
 * OKGo's delivery. The constructors pass String.class to the base request. A successful body is
 * read in full and posted as text. A non-success status or a read exception is posted as an error.
 * A successful response with no body posts nothing.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.listener.ResponseListener;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Response;

public class OKStringRequest extends OKBaseRequest<String> {

	public OKStringRequest(String mUrl, ResponseListener<String> responseListener) {
		super(mUrl, responseListener, String.class);
	}
	
	public OKStringRequest(String mUrl, String tag, ResponseListener<String> responseListener) {
		super(mUrl, tag, responseListener, String.class);
	}
	
	public OKStringRequest(int mMethod, String mUrl, byte[] body, ResponseListener<String> responseListener) {
		super(mMethod, mUrl, body, responseListener, String.class);
	}

	@Override
	public void onResponse(Call call, final Response response) {
		// Without a listener the response is dropped unread.
		if (mResponseListener == null) {
			return;
		}

		try {
			if (response.isSuccessful()) {
				if (response.body() != null) {
					// string() reads the whole body here, so a read failure lands in the catch
					// below rather than inside the posted task.
					final String jsonString = response.body().string();
					OKGo.get().getDelivery().post(new Runnable() {

						@Override
						public void run() {
							if(response.isSuccessful()){
								mResponseListener.onResponse(jsonString);
							}else{
								mResponseListener.onErrorResponse(new Exception(response.message()));
							}

						}
					});
				}
			} else {
				OKGo.get().getDelivery().post(new Runnable() {

					@Override
					public void run() {
						// The exception message is the HTTP reason phrase.
						mResponseListener.onErrorResponse(new Exception(response.message()));
					}
				});
			}
		} catch (final Exception e) {
			// A failed TLS handshake sets the shared OKGo.needCa flag before the error is posted.
			if (e instanceof SSLHandshakeException) {
				OKGo.needCa = true;
			}
			e.printStackTrace();
			OKGo.get().getDelivery().post(new Runnable() {

				@Override
				public void run() {
					mResponseListener.onErrorResponse(e);

				}
			});
		}
	}
}
