/*
 * Base activity for the video and crop pages. It makes the window full screen without a title and
 * keeps the screen on. It maps the volume keys to the music stream and gives subclasses an
 * AutoDispose scope that ends at ON_DESTROY.
 */
package com.torlenor.xiaoju.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class VideoBasicAct extends AppCompatActivity {

    /**
     * 提供给 autodispose 用的 lifecycleScopeProvider 对象
     *
     * @return AndroidLifecycleScopeProvider
     */
    public final AndroidLifecycleScopeProvider lifecycleScopeProvider() {
        // Subscriptions bound through this scope are disposed when the activity reaches
        // ON_DESTROY, whichever lifecycle state they subscribed in.
        return AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and before any subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

    }



    //音量键控制媒体音量
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                // Returning true consumes the key, so the default handling never also adjusts a
                // volume.
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }

        // Every other key falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
