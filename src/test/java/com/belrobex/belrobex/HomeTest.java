/*
 * Runs the home tab and the screens it opens under Robolectric, each test building its own Host,
 * which holds the stub server and the activity stack. A test seeds or edits the server's lists,
 * then drives the app by tapping texts or id names. It checks the top activity's class, the
 * WebView's address, RecyclerView row counts, toasts and the shown texts. The static helpers all
 * read host.top(), so they give the screen that the last tap or wait settled on.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.ui.home.HomeTopActivity;
import com.belrobex.belrobex.ui.home.LiveHotActivity;
import com.belrobex.belrobex.ui.home.MingShiH5ListActivity;
import com.belrobex.belrobex.ui.home.MingShiInfoActivity;
import com.belrobex.belrobex.ui.home.SearchActivity;
import com.belrobex.belrobex.ui.home.ZhengCeZiXunH5ListActivity;
import com.belrobex.belrobex.ui.home.ZiXunInfoActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.me.MyZhiBoActivity;
import com.belrobex.server.StubServer;
import com.bokecc.sdk.mobile.live.DWLive;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab and the screens its rows open: search, articles, teachers, live classes, ranking, adverts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The address that the top screen's WebView was given. */
    private static String page(Host host) {
        // Expects the top screen to have a WebView with id web; the shadow gives null when nothing
        // was loaded, which the article test relies on.
        return shadowOf((WebView) host.top().findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** The texts shown by the top activity's own window. */
    private static String own(Host host) {
        // Reads only the top activity's own window, so dialogs and popups that host.screen() would
        // include are left out.
        StringBuilder sb = new StringBuilder();
        // The result has no spaces between brackets, so expected strings such as "[‹ 返回][排行榜]"
        // must match that form exactly.
        texts(host.top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first in child order, so a bar's back button comes before its title; a view that is
     * not shown hides its whole subtree.
     */
    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Empty texts add nothing, so blank placeholders leave no "[]" in the result.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }


    private static int rows(Host host, int list) {
        // Counts the adapter's items rather than drawn views, so rows scrolled out of sight still
        // count.
        return ((RecyclerView) host.top().findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void homeTabShowsTheServerRowsAndOpensTheirPages() throws Exception {
        Host host = new Host();
        // Seeded before start so that the first load of the home tab already has an unread reply
        // for user 1 with msg_status 1.
        host.server.list("feedback").add(StubServer.obj("id", "1", "user_id", "1", "msg_status", 1));
        host.start();
        String home = host.screen();
        // host.screen() puts a space before each bracket, unlike own(), so these expected strings
        // keep the spaces.
        assertTrue(home, home.contains("[中级财务管理VIP班] [财务管理直播：资金时间价值] [2026-12-20 19:00]"));
        assertTrue(home, home.contains("[排行榜] [更多 ›] [初级会计实务精讲] [￥0.00] [320人咨询] [建设工程经济]"));
        assertTrue(home, home.contains("[王老师] [财会] [李老师] [建筑]"));
        // The news pager: the hot articles, then a tab for each category.
        assertTrue(home, home.contains("[热门] [考试动态] [备考经验]"));
        host.tap("中级会计备考经验分享");
        assertEquals(ZiXunInfoActivity.class, host.top().getClass());
        // An article page's address is webInfo followed by the article id and "/android", here id
        // 3.
        assertEquals(URL.webInfo + "3/android", page(host));
        host.back();
        host.tap("王老师");
        assertEquals(MingShiInfoActivity.class, host.top().getClass());
        assertEquals(URL.teacher + "1/android", page(host));
        host.back();
        // The message dot shows the unread feedback replies of the logged-in user.
        assertEquals(View.GONE, host.top().findViewById(R.id.tv_hong_dian).getVisibility());
        // Login goes through the "me" tab; the dot is then read again on the top screen.
        host.login("13800000000", "123456");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.tv_hong_dian).getVisibility());
    }

    @Test
    public void searchFindsCoursesAndArticlesPageByPage() throws Exception {
        Host host = new Host();
        host.start();
        // The home tab's search field opens SearchActivity when tapped, instead of taking input
        // there.
        host.tap("et_search");
        assertEquals(SearchActivity.class, host.top().getClass());
        assertEquals(5, rows(host, R.id.ke_cheng_recyView));
        assertEquals(5, rows(host, R.id.zi_xun_recyView));
        ((SmartRefreshLayout) host.top().findViewById(R.id.refreshLayout)).autoLoadmore();
        host.waitMs(2500);
        // Page two adds 1 course and 2 articles: 5 becomes 6 and 5 becomes 7.
        assertEquals(6, rows(host, R.id.ke_cheng_recyView));
        assertEquals(7, rows(host, R.id.zi_xun_recyView));
        host.type("et_search", "会计");
        host.tap("ll_search_btn");
        // Searching replaces the rows: 1 course and 4 articles match "会计".
        assertEquals(1, rows(host, R.id.ke_cheng_recyView));
        assertEquals(4, rows(host, R.id.zi_xun_recyView));
        assertTrue(own(host), own(host).contains("[初级会计实务精讲]"));
        assertTrue(own(host), own(host).contains("[会计证书继续教育通知][考试动态][2026-12-13]"));
        host.tap("tv_search_zi_xun_btn");
        // The articles tab hides the course section.
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_ke_cheng).getVisibility());
        host.tap("会计证书继续教育通知");
        assertEquals(URL.webInfo + "6/android", page(host));
    }

    @Test
    public void searchErrorsKeepTheList() throws Exception {
        Host host = new Host();
        host.start();
        host.tap("et_search");
        // Blank input counts as empty: a toast is shown and no search is sent.
        host.type("et_search", "  ");
        host.tap("ll_search_btn");
        assertEquals("请输入要搜索的课程信息", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rows(host, R.id.ke_cheng_recyView));
        // Nothing found: no rows are left from the search before.
        host.type("et_search", "没有这门课");
        host.tap("ll_search_btn");
        // With no match, the article section is hidden as well.
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_zi_xun).getVisibility());
        assertEquals(0, rows(host, R.id.ke_cheng_recyView));
    }

    @Test
    public void searchLoadsMoreCoursesAfterTheArticlesRunOut() throws Exception {
        Host host = new Host();
        for (int i = 0; i < 10; i++) {
            // A deep copy, so course 1 itself stays unchanged while ids 100 to 109 are added.
            JsonObject c = StubServer.find(host.server.list("courses"), "id", "1").deepCopy();
            c.addProperty("id", String.valueOf(100 + i));
            c.addProperty("title", "会计课" + i);
            host.server.list("courses").add(c);
        }
        host.start();
        host.tap("et_search");
        host.type("et_search", "会计");
        host.tap("ll_search_btn");
        // With course 1 and its 10 copies, 11 courses match, 5 to a page: 5 after the search, then
        // 10, then 11 after two loads.
        assertEquals(5, rows(host, R.id.ke_cheng_recyView));
        assertEquals(4, rows(host, R.id.zi_xun_recyView));
        // Page 2 has courses but no articles; page 3 still has one course.
        for (int i = 0; i < 2; i++) {
            ((SmartRefreshLayout) host.top().findViewById(R.id.refreshLayout)).autoLoadmore();
            host.waitMs(2500);
        }
        // Only the 4 articles of page one were found, so the later pages add courses alone.
        assertEquals(11, rows(host, R.id.ke_cheng_recyView));
    }

    @Test
    public void articlesListByCategoryAndOpenTheirPages() throws Exception {
        Host host = new Host();
        host.start();
        // The articles button opens the list as a web page at URL.webList.
        host.tap("tv_zi_xun_btn");
        assertEquals(ZhengCeZiXunH5ListActivity.class, host.top().getClass());
        assertEquals(URL.webList, page(host));
        host.back();
        // The home tab's news pager: a category's tab lists that category's articles, newest first.
        for (String[] c : new String[][]{{"考试动态", "[会计证书继续教育通知][2026-12-13][二级建造师考试大纲调整解读][2026-12-11]"},
                {"备考经验", "[建造师考前一个月复习计划][2026-12-14][初级会计实务错题整理方法][2026-12-12][中级会计备考经验分享]"}}) {
            host.tap(c[0]);
            // Lets the pager switch and the fragment load its articles.
            host.waitMs(300);
            androidx.viewpager.widget.ViewPager pager = host.top().findViewById(R.id.viewpager);
            StringBuilder sb = new StringBuilder();
            texts(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), sb);
            assertTrue(sb.toString(), sb.toString().startsWith(c[1]));
        }
        // An article's page without its id loads nothing.
        host.open(new Intent(host.top(), ZiXunInfoActivity.class));
        assertNull(page(host));
    }

    @Test
    public void teachersListAndPageLeadToTheirCourses() throws Exception {
        Host host = new Host();
        host.start();
        // The teachers button shows their list as a web page at URL.lecturer.
        host.tap("tv_ming_shi_btn");
        assertEquals(MingShiH5ListActivity.class, host.top().getClass());
        assertEquals(URL.lecturer, page(host));
        host.back();
        host.tap("李老师");
        assertEquals(URL.teacher + "2/android", page(host));
        // The teacher's page calls the app to open one of the teacher's courses.
        Object js = shadowOf((WebView) host.top().findViewById(R.id.web)).getJavascriptInterface("android");
        ((MingShiInfoActivity.JsInteration) js).goInfo("4");
        // The activity started from the call is picked up by the Host's settle during this wait.
        host.waitMs(300);
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        // Course 4 is passed by the keChengId extra.
        assertEquals("4", host.top().getIntent().getStringExtra("keChengId"));
    }

    @Test
    public void paidLiveClassOpensItsRoom() throws Exception {
        Host host = new Host();
        host.start();
        // Logged in first, so what stops the room is the missing purchase, not the login.
        host.login("13800000000", "123456");
        host.tap("财务管理直播：资金时间价值");
        // Not bought: the course page opens instead of the room.
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        assertEquals("3", host.top().getIntent().getStringExtra("keChengId"));
        host.back(); // closes the page's two "buy first" popups
        host.back();
        host.back();
        // Buying course 3 for user 1 on the server changes what the same tap opens.
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.tap("财务管理直播：资金时间价值");
        // Gives the room's requests time to answer before the screen is read.
        host.waitMs(500);
        assertEquals(LivePlayActivity.class, host.top().getClass());
        // The room's own window shows its back button, its name and the count 1.
        assertEquals("[‹ 返回][直播间 room-3-1][1]", own(host));
        // The player starts after the screen is resumed and the Host hands each TextureView its
        // surface.
        host.waitMs(500);
        assertTrue(DWLive.getInstance().getPlayer().isPlaying());
        JsonObject study = host.server.list("study").get(0).getAsJsonObject();
        // The study row records user 1, course 3 (zuke_id) and lesson 303.
        assertEquals("1/3/303", study.get("user_id").getAsString() + "/" + study.get("zuke_id").getAsString() + "/"
                + study.get("lesson_id").getAsString());
        host.back();
        // The hot live list and "my live classes" (of the bought courses) open the same room.
        host.tap("tv_hao_ke_btn");
        assertEquals(LiveHotActivity.class, host.top().getClass());
        // The hot list shows 2 live lessons.
        assertEquals(2, rows(host, R.id.hot_course_recy_view));
        host.tap("财务管理直播：资金时间价值");
        assertEquals(LivePlayActivity.class, host.top().getClass());
        host.back();
        // Two backs: out of the room, then out of the hot list.
        host.back();
        host.tap("我的");
        host.tap("rl_zhi_bo_btn");
        assertEquals(MyZhiBoActivity.class, host.top().getClass());
        assertEquals(1, rows(host, R.id.my_ke_cheng_recyView));
        host.tap("财务管理直播：资金时间价值");
        assertEquals(LivePlayActivity.class, host.top().getClass());
        assertEquals(1, host.server.list("study").size()); // the live lesson counts as studied once
    }

    @Test
    public void liveRowsRefuseWhatTheyCannotOpen() throws Exception {
        Host host = new Host();
        host.start();
        // Logged out: the login prompt.
        host.tap("财务管理直播：资金时间价值");
        // The prompt is a dialog, so host.screen(), which reads every window, finds it.
        assertTrue(host.screen(), host.screen().contains("[请登录后开始做题]"));
        host.back();
        host.login("13800000000", "123456");
        host.tap("法规直播：合同法要点");
        // Lesson 602's row, once logged in, is refused with a "not started" toast.
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        // A row without its room, and a session the server no longer knows.
        StubServer.find(host.server.list("lessons"), "id", "303").addProperty("room_id", "");
        host.tap("tv_hao_ke_btn");
        host.tap("财务管理直播：资金时间价值");
        assertEquals("参数为null", ShadowToast.getTextOfLatestToast());
        // Once no live lesson is left, a pull empties the list on screen too.
        for (String id : new String[]{"303", "602"}) StubServer.find(host.server.list("lessons"), "id", id).addProperty("live_status", "3");
        ((SmartRefreshLayout) host.find("refreshLayout")).autoRefresh();
        host.waitMs(1300);
        assertFalse(own(host), own(host).contains("资金时间价值"));
        host.back();
        host.tap("我的");
        host.tap("rl_zhi_bo_btn");
        assertEquals("[‹ 返回][我的直播][暂无直播课，请看看其他课程]", own(host));
        host.back();
        host.tap("主页");
        // Lesson 602 is set back to status 2 before the hot list is opened again.
        StubServer.find(host.server.list("lessons"), "id", "602").addProperty("live_status", "2");
        host.tap("tv_hao_ke_btn");
        // The user's token on the server now differs from the one the app holds, so the tap leads
        // to LoginActivity.
        host.server.list("users").get(0).getAsJsonObject().addProperty("token", "other");
        host.tap("法规直播：合同法要点");
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void rankingListsTheBestSoldCoursesFirst() throws Exception {
        Host host = new Host();
        host.start();
        host.tap("tv_top_btn");
        assertEquals(HomeTopActivity.class, host.top().getClass());
        // Ordered by consultations: 320 comes before 212.
        assertTrue(own(host), own(host).startsWith("[‹ 返回][排行榜][初级会计实务精讲][￥0.00][320人咨询][建设工程经济][￥299.00][212人咨询]"));
        assertEquals(6, rows(host, R.id.top_recy_view));
        host.tap("建设工程经济");
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        // The ranking row opens course 4's page.
        assertEquals("4", host.top().getIntent().getStringExtra("keChengId"));
    }

    @Test
    public void advertsOpenTheirPages() throws Exception {
        Host host = new Host();
        // The adverts' pages are served by the stub server, under /files/ on its port.
        String files = "http://127.0.0.1:" + host.server.port() + "/files/";
        // launch() rather than start(), so the start advert can be tapped before it is skipped.
        host.launch();
        host.waitMs(1200);
        // Accepts the consent dialog; the start advert shows next.
        host.tap("tv_confirm_btn");
        host.waitMs(500);
        host.tap("iv_guang_gao");
        assertEquals(GuangGaoH5Activity.class, host.top().getClass());
        assertEquals(files + "advert_start.html", page(host));
        host.back();
        // Back from the advert page, then the same wait and skip as start().
        host.waitMs(5500);
        host.tap("跳过");
        View page = host.find("convenientBanner");
        while (!page.hasOnClickListeners()) page = ((ViewGroup) page).getChildAt(0);
        page.performClick();
        host.waitMs(300);
        // Either banner may be the first child, depending on how far the carousel has turned.
        assertTrue(page(host), page(host).matches(files + "banner[12].html"));
        host.back();
        // A banner whose address is "#" opens nothing (the home tab reloads on a pull).
        for (com.google.gson.JsonElement b : host.server.list("banners")) b.getAsJsonObject().addProperty("url", "#");
        ((SmartRefreshLayout) host.find("refreshLayout")).autoRefresh();
        // Lets the pull reload the banners with the new address.
        host.waitMs(300);
        page = host.find("convenientBanner");
        while (!page.hasOnClickListeners()) page = ((ViewGroup) page).getChildAt(0);
        page.performClick();
        host.waitMs(300);
        // Nothing opened, so MainActivity is still on top.
        assertEquals(MainActivity.class, host.top().getClass());
        host.login("13800000000", "123456");
        host.tap("我的");
        // Gives the "me" tab time to load its advert image.
        host.waitMs(600);
        host.tap("iv_guang_gao_img");
        assertEquals(files + "advert_user.html", page(host));
    }
}
