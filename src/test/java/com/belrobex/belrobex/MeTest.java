/*
 * Drives the me tab and the screens it opens through a Robolectric Host that logs in as the seeded
 * user, taps views by id name or by shown text, and reads the screen's text, while a StubServer
 * behind it holds the rows each screen loads and saves. Each test reaches the tab through meTab or
 * its own start and login, seeds or changes server lists before opening the screen that reads
 * them, and then checks the screen text, the top activity, view visibility or the rows the server
 * kept. Some tests close a screen inside one of its fixed delays and wait past it, so the late
 * load finds its screen already gone.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrobex.belrobex.ui.me.BangCenterActivity;
import com.belrobex.belrobex.ui.me.BiJiWenDaListActivity;
import com.belrobex.belrobex.ui.me.ChatActivity;
import com.belrobex.belrobex.ui.me.HelpCenterInfoActivity;
import com.belrobex.belrobex.ui.me.HistoryFanKuiActivity;
import com.belrobex.belrobex.ui.me.JianYiFanKuiActivity;
import com.belrobex.belrobex.ui.me.MyKeChengActivity;
import com.belrobex.belrobex.ui.me.MyShouCangListActivity;
import com.belrobex.belrobex.ui.me.MyZhiBoActivity;
import com.belrobex.belrobex.ui.me.NewJianYiActivity;
import com.belrobex.belrobex.ui.me.NewJianYiFanKuiActivity;
import com.belrobex.belrobex.ui.me.OrderManagementActivity;
import com.belrobex.belrobex.ui.me.ShouHouTouSuActivity;
import com.belrobex.belrobex.view.fragment.base.FourFragment;
import com.belrobex.server.StubServer;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab, my courses and favourites, notes and questions, feedback and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Returns a Host already on the me tab. The 600 ms wait outlasts the 500 ms the tab waits
     * before loading the profile, so the user's name and phone are on screen when a test starts.
     */
    private Host meTab() throws Exception {
        Host host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.tap("我的");
        host.waitMs(600);
        return host;
    }

    /**
     * The row name is also the assertion message, so a failure names the row that opened the wrong
     * screen. Finishing the screen and settling brings the tab back on top before the next row is
     * tapped.
     */
    private void opens(Host host, String row, Class<?> screen) {
        host.tap(row);
        assertEquals(row, screen, host.top().getClass());
        host.top().finish();
        host.settle();
    }

    @Test
    public void meTabShowsTheUserAndOpensEachRow() throws Exception {
        Host host = meTab();
        assertTrue(host.screen(), host.screen().contains("[学员一号] [13800000000]"));
        // The seeded feedback has an unread reply.
        assertEquals(View.VISIBLE, FourFragment.instance.getView().findViewById(R.id.tv_hong_dian).getVisibility());
        // Each row opens the screen its id names.
        opens(host, "rl_my_ke_cheng_btn", MyKeChengActivity.class);
        // Rows are tapped by id name or by label, whichever the Host call is given; each one must
        // land on the listed activity class.
        opens(host, "rl_zhi_bo_btn", MyZhiBoActivity.class);
        opens(host, "ll_my_shou_cang_btn", MyShouCangListActivity.class);
        opens(host, "an_quan_btn", MyShouCangListActivity.class);
        opens(host, "ll_order_btn", OrderManagementActivity.class);
        opens(host, "笔记/问答", BiJiWenDaListActivity.class);
        opens(host, "帮助中心", BangCenterActivity.class);
        opens(host, "意见反馈", NewJianYiFanKuiActivity.class);
        // The tab's root view is kept because the hotline and close buttons are clicked on it
        // directly rather than through Host.tap.
        View tab = FourFragment.instance.getView();
        tab.findViewById(R.id.iv_kefu_zhan_btn).performClick();
        host.settle();
        assertTrue(host.screen(), host.screen().contains("[客服热线：13000000000，工作时间 9:00-18:00]"));
        // Leaves the hotline screen. The tab's close button must then hide rl_anim.
        host.back();
        tab.findViewById(R.id.iv_ke_fu_close).performClick();
        host.settle();
        assertEquals(View.GONE, tab.findViewById(R.id.rl_anim).getVisibility());
        // Reading the thread marks the reply read: the dot goes on return.
        host.tap("意见反馈");
        // From the feedback form, the history list leads to the seeded thread, which opens as a
        // ChatActivity.
        host.tap("历史");
        host.tap("夜间播放课程视频时偶尔卡顿");
        assertEquals(ChatActivity.class, host.top().getClass());
        host.back();
        // The three backs leave the chat, the history list and the feedback form in turn. The
        // tab's dot is read again only after the thread has been opened.
        host.back();
        host.back();
        assertEquals(View.GONE, FourFragment.instance.getView().findViewById(R.id.tv_hong_dian).getVisibility());
    }

    @Test
    public void myListsEndTheirLoadingWhenTheServerFails() throws Exception {
        Host host = meTab();
        // Makes the stub server fail these calls before any of the four list screens below is
        // opened. Each screen must then leave its loading state instead of still showing the
        // loading text.
        host.drop("Mycourse", "myorder", "my_course_note", "my_course_problem", "Mylive");
        for (String row : new String[]{"rl_my_ke_cheng_btn", "ll_order_btn", "笔记/问答", "rl_zhi_bo_btn"}) {
            host.tap(row);
            assertFalse(host.screen(), host.screen().contains("加载中"));
            // The live list also gets a load-more request before its first page has come, and must
            // still be the top screen afterwards.
            if (row.equals("rl_zhi_bo_btn")) {
                ((SmartRefreshLayout) host.find("refreshLayout")).autoLoadmore(); // before any page has come
                host.waitMs(100);
                assertEquals(MyZhiBoActivity.class, host.top().getClass());
            }
            // Going back returns to the me tab, so the next row in the loop can be tapped from
            // there.
            host.back();
        }
    }

    @Test
    public void myCoursesAndFavouritesShowTheUsersCourses() throws Exception {
        Host host = meTab();
        // With no purchase rows yet, the course list shows its empty text.
        host.tap("我的课程");
        assertTrue(host.screen(), host.screen().contains("您还没有购买课程"));
        host.back();
        // Seeds one purchase, course 2 for user 1, and two favourites: course 3 for user 1 and
        // course 1 for user 2. The lists must show course 2 and course 3 only, and course 1's
        // title must be absent, since only user 2 favourited it.
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        host.server.list("collections").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.server.list("collections").add(StubServer.obj("user_id", "2", "course_id", "1"));
        host.tap("我的课程");
        assertTrue(host.screen(), host.screen().contains("[录播] [经济法基础冲刺]"));
        host.back();
        host.tap("收藏课程");
        String shown = host.screen();
        assertTrue(shown, shown.contains("[录播+直播] [中级财务管理VIP班] [￥980.00]"));
        assertFalse(shown, shown.contains("初级会计实务精讲"));
    }

    @Test
    public void notesAndQuestionsListAndDelete() throws Exception {
        Host host = meTab();
        // The note and the question both belong to user 1, for courses 1 and 2, whose titles head
        // the two pages checked below.
        host.server.list("notes").add(StubServer.obj("id", "1", "course_id", "1", "lesson_id", "101", "user_id", "1",
                "notes", "会计要素有六个", "create_time", "2026-12-16 10:00"));
        host.server.list("questions").add(StubServer.obj("id", "1", "course_id", "2", "lesson_id", "201", "user_id", "1",
                "title", "诉讼时效如何中断", "reply", "", "create_time", "2026-12-16 11:00"));
        host.tap("笔记/问答");
        assertTrue(host.screen(), host.screen().contains("[初级会计实务精讲]"));
        assertTrue(host.screen(), host.screen().contains("[会计要素有六个] [2026-12-16 10:00]"));
        // Delete asks for confirmation through ll_confirm. The server's notes list must then be
        // empty, not only the page.
        host.tap("删除");
        host.tap("ll_confirm");
        assertTrue(host.screen(), host.screen().contains("暂无笔记"));
        assertEquals(0, host.server.list("notes").size());

        ((ViewPager) host.find("viewpager")).setCurrentItem(1);
        // Page 1 of the pager holds the questions, and the 300 ms wait lets it load its list. The
        // empty reply is shown as the not-yet-answered text.
        host.waitMs(300);
        assertTrue(host.screen(), host.screen().contains("[经济法基础冲刺]"));
        assertTrue(host.screen(), host.screen().contains("[诉讼时效如何中断] [答：] [暂未回答]"));
        host.tap("删除");
        host.tap("ll_confirm");
        assertTrue(host.screen(), host.screen().contains("暂无问答"));
        assertEquals(0, host.server.list("questions").size());
    }

    @Test
    public void feedbackFormHistoryAndThread() throws Exception {
        Host host = meTab();
        host.tap("意见反馈");
        // Submitting with no description is refused with a toast. Choosing a category and typing a
        // description then lets the suggestion through.
        host.tap("tv_confirm_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 请填写问题描述"));
        host.tap("功能体验");
        host.type("et_miao_shu", "题库页面加载慢");
        host.tap("tv_confirm_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 成功"));
        // No course bought: no complaint.
        host.tap("售后投诉");
        assertTrue(host.screen(), host.screen().endsWith("toast: 未报名任何班型，不可投诉"));
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_ban_xing).getVisibility());
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        // Once a purchase is seeded the same option is accepted, but submitting still needs a
        // class chosen.
        host.tap("售后投诉");
        host.type("et_miao_shu", "讲义缺页");
        host.tap("tv_confirm_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 请填写报名班型"));
        // Opens the class picker and takes its tv_content row. The stored complaint then carries
        // type "3".
        host.tap("et_ban_xing");
        host.tap("tv_content");
        host.tap("tv_confirm_btn");
        assertEquals("3", StubServer.find(host.server.list("feedback"), "content", "讲义缺页").get("type").getAsString());

        host.tap("历史");
        assertEquals(HistoryFanKuiActivity.class, host.top().getClass());
        // The complaint just sent heads the history list with its delete button. The seeded thread
        // below it opens its conversation.
        assertTrue(host.screen(), host.screen().contains("[售后投诉] [删除] [讲义缺页] ["));
        host.tap("夜间播放课程视频时偶尔卡顿");
        assertTrue(host.screen(), host.screen().contains("[您好，已为您切换到更近的视频节点，请再试一次。]"));
        host.tap("tv_send_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 不能发送空消息"));
        host.type("et_shu_ru", "还是有点卡");
        host.tap("tv_send_btn");
        assertTrue(host.screen(), host.screen().contains("[还是有点卡] [发送]"));
        // The message just sent is the third row kept for feedback 1.
        assertEquals(3, StubServer.where(host.server.list("feedback_msgs"), "feedback_id", "1").size());
        host.back();
        // The delete button found by id is the first row's, the complaint. The suggestion sent
        // earlier stays, and the feedback list keeps two rows.
        host.tap("tv_del_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 删除成功"));
        assertFalse(host.screen(), host.screen().contains("讲义缺页"));
        assertTrue(host.screen(), host.screen().contains("题库页面加载慢"));
        assertEquals(2, host.server.list("feedback").size());
    }

    @Test
    public void feedbackMenuSuggestionAndComplaint() throws Exception {
        Host host = meTab();
        // Opens the feedback menu directly. Its complaint button is refused while no course has
        // been bought.
        host.open(new Intent(host.top(), JianYiFanKuiActivity.class));
        host.tap("rl_tou_su_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 未报名任何班型，不可投诉"));
        host.tap("rl_jian_yi_btn");
        assertEquals(NewJianYiActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[功能建议]"));
        host.tap("tv_ti_jiao_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 请填写您的建议"));
        host.type("et_jian_yi", "希望增加夜间模式");
        // The wait lets a tap on the same button count again after the refused empty submit.
        Thread.sleep(1100); // the button takes one tap a second
        host.tap("tv_ti_jiao_btn");
        // Submitting returns to the menu, and the suggestion is stored with type 1.
        assertEquals(JianYiFanKuiActivity.class, host.top().getClass());
        JsonObject f = StubServer.find(host.server.list("feedback"), "content", "希望增加夜间模式");
        assertEquals(1, f.get("type").getAsInt());

        // After a purchase is seeded, the complaint form opens. With name, phone and text filled
        // it still refuses until a class is picked, then stores type 3 with the typed name.
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        host.tap("rl_tou_su_btn");
        assertEquals(ShouHouTouSuActivity.class, host.top().getClass());
        host.type("et_name", "张三");
        host.type("et_phone", "13800000000");
        host.type("et_content", "课程讲义缺页");
        host.tap("tv_ti_jiao_btn");
        assertTrue(host.screen(), host.screen().endsWith("toast: 请选择报名班型"));
        host.tap("et_ban_xing");
        host.tap("tv_content");
        host.tap("tv_ti_jiao_btn");
        assertEquals(JianYiFanKuiActivity.class, host.top().getClass());
        f = StubServer.find(host.server.list("feedback"), "content", "课程讲义缺页");
        assertEquals(3, f.get("type").getAsInt());
        assertEquals("张三", f.get("name").getAsString());
    }

    @Test
    public void helpCentreListAndArticle() throws Exception {
        Host host = meTab();
        host.tap("帮助中心");
        // The help list shows category headers with their articles under them. Tapping an article
        // opens HelpCenterInfoActivity with its title and the contact button.
        assertTrue(host.screen(), host.screen().contains("[账号问题] [如何修改密码] [如何更换绑定手机号] [课程学习]"));
        host.tap("如何下载课程离线观看");
        assertEquals(HelpCenterInfoActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[如何下载课程离线观看] [联系客服]"));

        // A cate_id the server has no article for ends in a not-found toast. An intent with no
        // cate_id at all ends in a toast about the missing id.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), HelpCenterInfoActivity.class).putExtra("cate_id", "99");
        host.open(unknown);
        assertTrue(host.screen(), host.screen().endsWith("toast: 文章不存在"));
        host.open(new Intent(RuntimeEnvironment.getApplication(), HelpCenterInfoActivity.class));
        assertTrue(host.screen(), host.screen().endsWith("toast: id不能为null"));
        // A session that ended: the server's message is shown.
        host.server.list("users").get(0).getAsJsonObject().addProperty("token", "other");
        host.open(new Intent(RuntimeEnvironment.getApplication(), BangCenterActivity.class));
        assertTrue(host.screen(), host.screen().endsWith("toast: 请先登录"));
    }

    @Test
    public void meTabClosedBeforeItsProfileLoads() throws Exception {
        Host host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.tap("我的");
        host.top().finish(); // within the tab's 500 ms wait before it loads the profile
        host.settle();
        // The 600 ms wait lets the tab's delayed profile load fire after the tab has gone. The
        // static FourFragment.instance must be null by then.
        host.waitMs(600);
        assertEquals(null, FourFragment.instance);
    }

    @Test
    public void offlineDownloadsLeftBeforeTheyLoad() throws Exception {
        Host host = meTab();
        host.tap("离线下载");
        host.tap("ll_back_btn"); // within the list's one-second load
        // The 1100 ms wait runs past the list's one-second load. The me tab must still show the
        // user afterwards.
        host.waitMs(1100);
        assertTrue(host.screen(), host.screen().contains("[学员一号] [13800000000]"));
    }
}
