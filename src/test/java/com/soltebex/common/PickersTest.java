package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company pickers other parts open: company and department, and company members (tree and search). */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void departmentPickerOffersOtherDepartmentsAndReturnsTheChoice() {
        TestServer.loginAs("admin");
        Intent start = new Intent().putExtra(SelectCompanyActivity.COMPANY_TYPE, SelectCompanyActivity.TYPE.All);
        SelectCompanyActivity a = Robolectric.buildActivity(SelectCompanyActivity.class, start).setup().get();
        ListView departments = a.findViewById(R.id.lv_department);
        TestServer.waitFor(() -> departments.getAdapter().getCount() > 0);

        // the admin's own department (管理部) is left out of the choice
        assertEquals(1, departments.getAdapter().getCount());
        assertEquals("服务部", ((DepartmentBean) departments.getAdapter().getItem(0)).getName());

        departments.getAdapter().getView(0, null, departments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        DepartmentBean chosen = shadowOf(a).getResultIntent().getParcelableExtra(SelectCompanyActivity.DEPARTMENT);
        assertEquals("服务部", chosen.getName());
    }

    @Test
    public void memberChooserListsDepartmentsAndFindsMembersByName() {
        TestServer.loginAs("admin");
        CompanyMemberChoseActivity a = Robolectric.buildActivity(CompanyMemberChoseActivity.class).setup().get();
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        TestServer.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);

        ((EditText) a.findViewById(R.id.id_ed_Search)).setText("李");
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = a.findViewById(R.id.lv_companycontacts);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("李工", ((UserInfo) found.getAdapter().getItem(0)).getDisplayName());
    }
}
