/*
 * Holds a plain string and lazily turns it into a Spannable with emoji spans added by
 * EmojiconHandler, plus helpers that put the result into a TextView. The span is built at most
 * once per instance. The Context constructors build it immediately; otherwise the first getSpan
 * call builds and caches it. Every later call returns that cached span, whatever size it is given.
 */
package com.torlenor.xiaoju.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.rockerhieu.emojicon.EmojiconHandler;

public class SpanString implements Parcelable {

	private static final float SPAN_SIZE = 18;
	private String content;
	private Spannable spanContent;

	public SpanString(String content) {
		this.content = content;
	}

	public SpanString(CharSequence content) {
		// A null CharSequence becomes the empty string here, whereas the String constructor stores
		// null and leaves getSpan to substitute the empty string.
		this.content = content == null ? "" : content.toString();
	}

	public SpanString(String content, Context context) {
		this.content = content;
		if (context != null) {
			spanContent = new SpannableStringBuilder(content == null ? "" : content);
			EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
		}
	}

	public SpanString(CharSequence content, Context context) {
		this.content = content == null ? "" : content.toString();
		if (context != null) {
			spanContent = new SpannableStringBuilder(content == null ? "" : content);
			EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
		}
	}

	public static void setText(TextView view, SpanString str) {
		// A null SpanString shows as empty text. Otherwise the emoji size is 1.5 times the view's
		// text size, truncated to int: a text size of 41 px gives 61.5 and then 61.
		view.setText(str == null ? "" : str.getSpan(view.getContext(), (int) (view.getTextSize() * 1.5)));
	}

	public static void setText(TextView view, SpanString str, int textSize) {
		view.setText(str.getSpan(view.getContext(), DensityUtil.dip2px(view.getContext(), textSize)));
	}

	public static boolean isEmpty(SpanString spanString) {
		return spanString == null || TextUtils.isEmpty(spanString.content);
	}

	public void setText(String content) {
		this.content = content;
	}

	public Spannable getSpan(Context context) {
		if (spanContent == null) {
			if (content == null) {
				content = "";
			}
			spanContent = new SpannableStringBuilder(content);
			EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
		}
		return spanContent;
	}

	public Spannable getSpan(Context context, int size) {
		if (spanContent == null) {
			if (content == null) {
				content = "";
			}
			// Unlike getSpan(Context), this variant trims surrounding whitespace before adding
			// spans; whichever variant runs first fixes the cached result.
			spanContent = new SpannableStringBuilder(content.trim());
			EmojiconHandler.addEmojis(context, spanContent, size, 1, DensityUtil.dip2px(context, SPAN_SIZE + 2));
		}
		return spanContent;
	}

	@Override
	public String toString() {
		return content;
	}

	public static final Parcelable.Creator<SpanString> CREATOR = new Parcelable.Creator<SpanString>() {
		@Override
		public SpanString createFromParcel(Parcel source) {
			return new SpanString(source);
		}

		@Override
		public SpanString[] newArray(int size) {
			return new SpanString[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.content);
	}

	// Only the plain text is parcelled; the span is rebuilt lazily in getSpan.
	protected SpanString(Parcel in) {
		this.content = in.readString();
	}
}
