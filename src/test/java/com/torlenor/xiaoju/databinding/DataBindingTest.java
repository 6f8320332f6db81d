package com.torlenor.xiaoju.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solnevel.beyond.BR;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// DatingApp (the manifest's Application) doesn't exist yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    /**
     * Maps the one layout as the app's mapper (com.torlenor.xiaoju.DataBinderMapperImpl) does; that
     * one compiles only once all the binding classes it names do.
     */
    public static class Mapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return layoutId == R.layout.vdb_grab_service_item && "layout/vdb_grab_service_item_0".equals(view.getTag())
                    ? new VdbGrabServiceItemBindingImpl(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return "layout/vdb_grab_service_item_0".equals(tag) ? R.layout.vdb_grab_service_item : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("androidx.databinding.mapper");
    }

    @Test
    public void bindingShowsItsModelAndFollowsItsChanges() {
        System.setProperty("androidx.databinding.mapper", Mapper.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app);
        VdbGrabServiceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.vdb_grab_service_item, null, false);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        ServerUserInfo info = new ServerUserInfo();
        info.is_vague = 1;
        info.vague_tips = "hidden until paid";
        binding.setCellModel(new ServerUserCellModel(info));
        binding.executePendingBindings();
        assertEquals("hidden until paid", binding.tvVagueTips.getText().toString());
        assertEquals(View.VISIBLE, binding.tvVagueTips.getVisibility());
        assertEquals(View.GONE, binding.tvIsDisable.getVisibility());

        info.vague_tips = "changed";
        info.notifyPropertyChanged(BR._all);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", binding.tvVagueTips.getText().toString());
    }
}
