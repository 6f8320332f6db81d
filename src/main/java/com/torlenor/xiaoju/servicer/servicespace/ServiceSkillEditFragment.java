/*
 * Builds a WebFragment from a Bundle carrying the page URL, title and the calling page's request
 * code.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

public class ServiceSkillEditFragment extends WebFragment{
    public static ServiceSkillEditFragment newInstance(final Bundle bundle) {
        ServiceSkillEditFragment fragment = new ServiceSkillEditFragment();
        fragment.mBundle = bundle;
        // bundle must be non-null. A missing key leaves the URL or title null and the request code
        // 0.
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
