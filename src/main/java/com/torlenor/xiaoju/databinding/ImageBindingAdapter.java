package com.torlenor.xiaoju.databinding;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.widgets.HeadView;

/**
 * Loads the images that the layouts bind: a picture URL into a drawee view, and a user's face into
 * a HeadView together with the uid and sex it opens the user's space with.
 */
public class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    @BindingAdapter(value = {"uid", "face", "sex"}, requireAll = false)
    public static void loadImage(HeadView view, long uid, String face, int sex) {
        view.setUid(uid);
        view.setSex(sex);
        view.setUrl(face);
    }
}
