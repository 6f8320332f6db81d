/*
 * Binds ServiceTagInfo data to the ServicerTagsView through the shared MVVM base, and declares a
 * tag-saving call that takes tag ids as strings.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.torlenor.xiaoju.servicer.model.ServiceTagInfo;
import com.torlenor.xiaoju.servicer.view.ServicerTagsView;

import java.util.List;

public class ServicerTagsViewModel extends MvvmBaseViewModel<ServiceTagInfo, ServicerTagsView> {

    public void postSaveTags(List<String> tagIds) {
    }
}
