package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrobex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question bank: its tab, chapter practice, mock exams, records, wrong and favourite questions. */
@RunWith(RobolectricTestRunner.class)
public class TikuTest {

    /** The seeded user, who bought the VIP course whose question bank the data holds (marked here, by the test). */
    private Host bought() throws Exception {
        Host host = new Host();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.waitMs(500);
        return host;
    }

    @Test
    public void chapterPractice() throws Exception {
        Host host = bought();
        System.out.println(host.screen());
        host.tap("章节练习");
        System.out.println(host.screen());
        host.tap("去练习");
        host.waitMs(500);
        System.out.println(host.screen());
        answer(host, "b");
        host.tap("ll_xia_yi_ti");
        answer(host, "a");
        answer(host, "b");
        answer(host, "c");
        System.out.println(host.screen());
        host.tap("ll_jie_xi");
        host.tap("交卷");
        host.waitMs(500);
        System.out.println(host.screen());
        System.out.println(host.server.list("paper_logs"));
    }

    /** Taps an option of the question on show (the pager keeps its neighbours' pages too). */
    private static void answer(Host host, String letter) {
        ViewPager pager = host.top().findViewById(R.id.view_page_da_ti);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                page.findViewById(host.top().getResources().getIdentifier("tv_option_" + letter, "id", host.top().getPackageName())).performClick();
            }
        }
        host.waitMs(100);
    }
}
