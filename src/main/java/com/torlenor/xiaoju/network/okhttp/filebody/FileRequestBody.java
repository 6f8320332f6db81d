/*
 * Streams a local file as an application/octet-stream request body and reports the running byte
 * count after each chunk through onProgress. The declared length is the file's length at the
 * moment it is asked for.
 */
package com.torlenor.xiaoju.network.okhttp.filebody;

import com.anbetter.log.MLog;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {

	private File mFile;

	public FileRequestBody(File file) {
		this.mFile = file;
	}

	@Nullable
	@Override
	public MediaType contentType() {
		return MediaType.parse("application/octet-stream");
	}

	@Override
	public long contentLength() throws IOException {
		return mFile.length();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		Source source = null;
		long read = 10 * 1024;
		try {
			source = Okio.source(mFile);
			long total = 0, len;
			// Each read moves up to 10240 bytes into the sink's buffer and flushes them; a
			// 25000-byte file logs 10240, 20480, then 25000.
			while ((len = source.read(sink.buffer(), read)) != -1) {
				sink.flush();
				total += len;
				onProgress(mFile.getName(), total, mFile.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The source is closed even after a failure; exceptions during copying are printed and
			// not rethrown.
			Util.closeQuietly(source);
		}
	}

	/**
	 * Overridable hook that by default only logs.
	 */
	public void onProgress(String filename, long current, long total) {
		MLog.i("onProgress", "filename:" + filename + "current:" + current + "total:" + total);
	}
}
