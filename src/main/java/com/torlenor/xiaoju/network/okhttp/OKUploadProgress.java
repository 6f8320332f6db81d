package com.torlenor.xiaoju.network.okhttp;

import com.anbetter.log.MLog;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.filebody.ProgressRequestBody;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OKUploadProgress<T extends BaseInfo> extends OKPostRequest<T> {

	private Map<String, String> mFiles;
	private Map<String, String> mParams;

	/**
	 * Builds a multipart upload with a single file part whose value is a local file path; no
	 * progress listener or result class is given.
	 */
	public OKUploadProgress(String url, String key, String value, Map<String, String> params) {
		super(url, params, null, null);
		mFiles = new HashMap<String, String>(1);
		mFiles.put(key, value);
		mParams = params;
		setTimeout();
	}

	public OKUploadProgress(String url, String key, String value, Map<String, String> params,
							ResponseListener<T> uploadProgressListener,
							Class<T> cls) {
		super(url, params, uploadProgressListener, cls);
		mFiles = new HashMap<String, String>(1);
		mFiles.put(key, value);
		mParams = params;
		setTimeout();
	}

	public OKUploadProgress(String url, Map<String, String> files, Map<String, String> params,
							UploadProgressListener<T> uploadProgressListener,
							Class<T> cls) {
		super(url, params, uploadProgressListener, cls);
		mFiles = files;
		mParams = params;
		setTimeout();
	}

	/**
	 * Uploads use 30 for the connect, write and read timeouts in place of the base request
	 * defaults.
	 */
	private void setTimeout() {
		setConnectTimeout(30);
		setWriteTimeOut(30);
		setReadTimeOut(30);
	}

	@Override
	protected RequestBody getRequestBody() {
		// A null params map is replaced with an empty one, so later reads of mParams need no null
		// check.
		if (mParams == null) {
			mParams = new HashMap<String, String>();
		}
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		
		if(mParams != null && !mParams.isEmpty()){
			for (Map.Entry<String, String> param : mParams.entrySet()) {
				String result;
				// A null parameter value is sent as an empty form field instead of being dropped.
				result = param.getValue() == null ? "" : param.getValue();

				builder.addFormDataPart(param.getKey(), result);
			}
		}

		if(mFiles != null && !mFiles.isEmpty()){
			for (Map.Entry<String, String> fileParam : mFiles.entrySet()) {
				String fileValue = fileParam.getValue();
				File file = new File(fileValue);
				// A path that is missing or names a directory is logged and skipped, so the
				// request can go out with fewer file parts than were given.
				if (!file.exists() || !file.isFile()) {
					MLog.e("============!file.exists() || !file.isFile()====================");
					continue;
				}

				String fileName = file.getName();
				try {
					// The file name is URL-encoded as UTF-8 for the part header; if the encoding
					// fails, the raw name is kept.
					fileName = URLEncoder.encode(file.getName(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				MLog.i("fileName = " + fileName);

				builder.addFormDataPart(fileParam.getKey(), fileName, 
						RequestBody.create(MediaType.parse("application/octet-stream;charset=utf-8"), file));
			}
		}

		// The whole multipart body is wrapped so that bytes written to the socket report progress.
		return new ProgressRequestBody(builder.build(), new ProgressRequestBody.onProgressListener() {

			@Override
			public void onProgress(final int progress, final long current, final long total) {
				OKGo.get().getDelivery().post(new Runnable() {
					@Override
					public void run() {
						// Progress reaches the listener only when it is an UploadProgressListener,
						// and always through the delivery.
						if (mResponseListener instanceof UploadProgressListener) {
							((UploadProgressListener) mResponseListener).onProgress(progress, current, total);
						}
					}
				});
			}
		});
	}
}
