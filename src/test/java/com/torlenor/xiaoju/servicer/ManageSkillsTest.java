package com.torlenor.xiaoju.servicer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.home2.PersonalHomepageFragment;
import com.torlenor.xiaoju.servicer.skill.SkillListFragment;
import com.torlenor.xiaoju.servicer.skill.SkillUploadFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A servicer's skills on her space's edit page: the skills to certify (hers and the other
 * categories), one opened for upload and refused without its video, one of hers deleted.
 */
public class ManageSkillsTest extends AppTestCase {

    private static JSONArray skills() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", "users");
        form.put("id", "200001");
        return new JSONObject(server("_test/row", form)).getJSONObject("row").getJSONArray("skills");
    }

    private RecyclerView skillsOf(ServiceSpaceEditFragment edit) {
        return edit.getView().findViewById(R.id.skl).findViewById(R.id.recycler_view);
    }

    @Test
    public void certifyListAndDelete() throws Exception {
        startAs(SERVICER);
        waitForPage(SpeedListFragment.class);
        Navigator.goToServiceSpaceFragment("200001");  // her own homepage (Me tab, avatar)
        waitForPage(PersonalHomepageFragment.class).getView().findViewById(R.id.toolbar_right_icon).performClick();
        ServiceSpaceEditFragment edit = waitForPage(ServiceSpaceEditFragment.class);
        waitFor(() -> texts(skillsOf(edit)).containsAll(Arrays.asList("吃饭", "健身", "+")));

        RecyclerView skills = skillsOf(edit);
        skills.getChildAt(skills.getChildCount() - 1).performClick();  // +
        RecyclerView toCertify = waitForPage(SkillListFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> screenTexts().containsAll(Arrays.asList("才艺认证", "吃饭", "健身", "看电影", "游戏")));
        for (int i = 0; i < toCertify.getChildCount(); i++) {
            if (texts(toCertify.getChildAt(i)).contains("看电影")) {
                toCertify.getChildAt(i).findViewById(R.id.sdv_skill).performClick();
            }
        }
        SkillUploadFragment upload = waitForPage(SkillUploadFragment.class);
        waitFor(() -> "看电影".contentEquals(((EditText) upload.getView().findViewById(R.id.et_skill_name)).getText()));
        assertEquals(View.VISIBLE, upload.getView().findViewById(R.id.iv_record).getVisibility());
        upload.getView().findViewById(R.id.btn_bottom).performClick();
        waitFor(() -> screenTexts().contains("请上传才艺视频"));
        assertEquals(2, skills().length());

        Navigator.goBack();
        Navigator.goBack();
        waitForPage(ServiceSpaceEditFragment.class);
        skillsOf(edit).getChildAt(1).findViewById(R.id.iv_delete).performClick();  // 健身
        idle(300);
        tapText("确认删除");
        waitFor(() -> !texts(skillsOf(edit)).contains("健身"));
        assertTrue(texts(skillsOf(edit)).contains("吃饭"));
        assertEquals(1, skills().length());
        assertFalse(skills().toString().contains("健身"));
    }
}
