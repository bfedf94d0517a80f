/*
 * Walks one fresh launch through in order, each step depending on the screen the last one left. It
 * accepts the consent dialog, waits out the start advert to reach the guide, skips to the home tab
 * and opens the course tab. The 我的 tab then sends it to login, and after logging in it checks the
 * user's name and the question bank.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.start.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: consent, the start advert, the guide, then the four tabs with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchReachesTheTabsWithServerData() throws Exception {
        Host host = new Host();
        host.launch();
        host.waitMs(1200);
        assertTrue(host.screen(), host.screen().contains("用户协议和隐私政策"));
        host.tap("tv_confirm_btn");
        // The 5.5 s wait covers the start advert that comes between the consent dialog and the
        // guide.
        host.waitMs(5500);
        assertEquals(GuideActivity.class, host.top().getClass());
        host.tap("跳过");
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("经济法基础冲刺"));
        host.tap("课程");
        assertTrue(host.screen(), host.screen().contains("[录播] [初级会计实务精讲]"));
        host.tap("我的");
        // While logged out, 我的 opens LoginActivity instead of switching tabs.
        assertEquals(LoginActivity.class, host.top().getClass());
        host.login("13800000000", "123456");
        assertEquals(MainActivity.class, host.top().getClass());
        host.tap("我的");
        host.waitMs(600);
        assertTrue(host.screen(), host.screen().contains("学员一号"));
        host.tap("题库");
        host.waitMs(600);
        assertTrue(host.screen(), host.screen().contains("题库"));
    }
}
