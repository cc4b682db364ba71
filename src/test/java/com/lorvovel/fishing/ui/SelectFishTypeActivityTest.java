/*
 * Checks that the fish type selection screen groups categories under fishing methods: one group
 * per method from the repository, in the same order, each with its own categories as children.
 */
package com.lorvovel.fishing.ui;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;
import com.lorvovel.fishing.leancloud.query.FishMethodRepo;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectFishTypeActivityTest {

    @Test
    public void listsMethodsWithTheirCategories() throws Exception {
        SelectFishTypeActivity_ activity = Robolectric.buildActivity(SelectFishTypeActivity_.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.categoryList);
        List<FishMethod> methods = new FishMethodRepo().findFishMethods();
        // The adapter fills after a background load. The lambda returns null until there is at
        // least one group, so Wait.until keeps polling and then hands back the adapter.
        ExpandableListAdapter adapter = Wait.until(() -> list.getExpandableListAdapter().getGroupCount() > 0 ? list.getExpandableListAdapter() : null);

        assertEquals(methods.size(), adapter.getGroupCount());
        TextView group = adapter.getGroupView(0, true, null, list).findViewById(R.id.textContent);
        assertEquals(methods.get(0).getName(), group.getText().toString());
        TextView child = adapter.getChildView(0, 0, false, null, list).findViewById(R.id.textContent);
        assertEquals(((FishCategory) adapter.getChild(0, 0)).getName(), child.getText().toString());
        // Child 0 of group 0 points back to method 0, so children sit under their own method.
        assertEquals(methods.get(0).getObjectId(), ((FishCategory) adapter.getChild(0, 0)).getFishMethod().getObjectId());
    }
}
