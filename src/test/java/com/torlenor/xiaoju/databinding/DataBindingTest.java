/*
 * Inflates the grab-service item layout under Robolectric and checks that its generated binding
 * shows a ServerUserCellModel and rebinds when the model announces a change.
 */
package com.torlenor.xiaoju.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solnevel.beyond.BR;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void bindingShowsItsModelAndFollowsItsChanges() {
        Application app = RuntimeEnvironment.getApplication();
        VdbGrabServiceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.vdb_grab_service_item, null, false);
        // DataBindingUtil.bind on a root that is already bound returns the existing binding
        // instead of making a new one.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        ServerUserInfo info = new ServerUserInfo();
        info.is_vague = 1;
        info.vague_tips = "hidden until paid";
        binding.setCellModel(new ServerUserCellModel(info));
        // Bindings run deferred; executePendingBindings applies them now, so the views can be
        // read.
        binding.executePendingBindings();
        assertEquals("hidden until paid", binding.tvVagueTips.getText().toString());
        // With is_vague 1 the tips view shows and tvIsDisable stays hidden.
        assertEquals(View.VISIBLE, binding.tvVagueTips.getVisibility());
        assertEquals(View.GONE, binding.tvIsDisable.getVisibility());

        info.vague_tips = "changed";
        info.notifyPropertyChanged(BR._all);
        // The rebinding after notifyPropertyChanged is posted to the main looper, so the looper is
        // idled before the text is read; BR._all marks every property as changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", binding.tvVagueTips.getText().toString());
    }
}
