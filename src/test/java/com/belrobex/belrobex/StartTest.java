package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.start.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: consent, the start advert, the guide, then the home tab with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchReachesHomeWithServerData() throws Exception {
        Host host = new Host();
        host.launch();
        host.waitMs(1200);
        assertTrue(host.screen(), host.screen().contains("用户协议和隐私政策"));
        host.tap("tv_confirm_btn");
        host.waitMs(5500);
        assertEquals(GuideActivity.class, host.top().getClass());
        host.tap("跳过");
        host.waitMs(800);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("经济法基础冲刺"));
        host.tap("课程");
        host.waitMs(800);
        assertTrue(host.screen(), host.screen().contains("[录播] [初级会计实务精讲]"));
        host.tap("我的");
        host.waitMs(500);
        assertEquals(LoginActivity.class, host.top().getClass());
    }
}
