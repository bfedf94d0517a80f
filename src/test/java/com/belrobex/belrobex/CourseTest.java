/*
 * Covers the courses tab and the course page under Robolectric on a screen 1200dp tall. Each test
 * logs in through a fresh Host, opens screens by tap or by intent, and checks host.screen text,
 * the top activity and the rows the StubServer records. Purchases are added straight to the
 * server's list, and the course page is then opened again so it loads the new state. Downloads and
 * the progress timer run on their own threads, so several tests alternate Thread.sleep with
 * host.waitMs in bounded loops. The CC download manager is one instance for all tests, and
 * forgetDownloads clears it.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.app_api.cc.activity.extra.ReplayPlayActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.course.KeJianDownloadActivity;
import com.belrobex.belrobex.ui.course.KeJianJiaoShaoActivity;
import com.belrobex.belrobex.ui.course.PDFActivity;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeChengPingJiaFragment;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeJianWenDaFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengBiJiFragment;
import com.belrobex.server.StubServer;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The courses tab, the course page with its video, reviews, notes, questions, materials and downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseTest {
    /** The app started and logged in. */
    private Host started() throws Exception {
        // Every test here starts logged in as the seeded account except loggedOutAndUnknownCourse,
        // which builds its own Host.
        Host host = new Host();
        host.start();
        host.login("13800000000", "123456");
        return host;
    }

    /** Opens a course's page as the courses tab does. */
    private void course(Host host, String id) {
        // keChengId is the course id the page loads; the tests use 1 for a free course, 2 for a
        // paid one, 3 for a live one and 99 for one that does not exist.
        host.open(new Intent(RuntimeEnvironment.getApplication(), KeChengInfoActivity.class).putExtra("keChengId", id));
    }

    /** Shows the player's controls (the page opens with them hidden, its flag saying shown: a tap hides, the next shows). */
    private void controls(Host host) {
        host.tap("tv_paly_video2");
        // [倍速] is present only while the controls show, so the second tap happens only when the
        // first one hid them.
        if (!host.screen().contains("[倍速]")) host.tap("tv_paly_video2");
    }

    @Test
    public void coursesTabFiltersAndOpensACourse() throws Exception {
        Host host = started();
        host.tap("课程");
        // host.screen puts each shown text in brackets, so a run of bracketed names checks that
        // they sit side by side.
        assertTrue(host.screen(), host.screen().contains("[全部] [财会] [建筑]")); // the category bar shows them side by side
        host.tap("ll_fen_lei");
        host.tap("财会"); // the popup's first category
        // The filter popup applies its choice only on confirm.
        host.tap("tv_confirm_btn");
        String caiKuai = host.screen();
        // Filtering to 财会 keeps the accounting course and drops the construction one.
        assertTrue(caiKuai, caiKuai.contains("初级会计实务精讲") && !caiKuai.contains("建设工程经济"));
        host.tap("付费");
        // 付费 and 试听 narrow the list to paid and free-trial courses, and each result excludes the
        // other's course.
        String paid = host.screen();
        assertTrue(paid, paid.contains("经济法基础冲刺") && !paid.contains("初级会计实务精讲"));
        host.tap("试听");
        String free = host.screen();
        assertTrue(free, free.contains("初级会计实务精讲") && !free.contains("经济法基础冲刺"));
        host.tap("初级会计实务精讲");
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("会计概述"));
    }

    @Test
    public void coursePagePlaysSavesProgressAndFavourites() throws Exception {
        Host host = started();
        course(host, "1");
        controls(host);
        // Course 1 plays its first lesson on opening, showing its title and a length of 01:00, and
        // a history row links the course to lesson 101.
        assertTrue(host.screen(), host.screen().contains("[会计概述]") && host.screen().contains("[01:00]"));
        assertEquals("101", StubServer.find(host.server.list("history"), "zuke_id", "1").get("course_id").getAsString());
        // The lesson counts as watched when its countdown (complete_time, 30 s) runs out.
        host.waitMs(31000);
        // The first study row is the lesson just watched.
        assertEquals("101", host.server.list("study").get(0).getAsJsonObject().get("lesson_id").getAsString());
        Thread.sleep(1200); // the progress timer runs on its own thread
        host.waitMs(100);
        // Reopening resumes near the saved position of about 30 s, which shows as a time starting
        // with 00:3.
        host.back();
        course(host, "1");
        controls(host);
        assertTrue(host.screen(), host.screen().contains("[00:3"));
        host.tap("倍速");
        // At 2.0X, 5 s of app time moves playback about 10 s, from 00:3x to 00:4x.
        host.tap("2.0X");
        host.waitMs(5000);
        Thread.sleep(1200);
        host.waitMs(100);
        assertTrue(host.screen(), host.screen().contains("[00:4"));
        host.tap("清晰");
        host.tap("高清");
        // The controls are shown again, since the quality choice may leave them hidden, before the
        // [高清] label is checked.
        controls(host);
        assertTrue(host.screen(), host.screen().contains("[高清]"));
        host.tap("iv_video_full_screen_btn");
        // The full-screen button toggles the requested orientation between landscape and portrait.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
        host.tap("iv_video_full_screen_btn");
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.top().getRequestedOrientation());
        host.tap("ll_shou_cang_btn");
        assertTrue(host.screen(), host.screen().contains("[已收藏]") && host.screen().contains("toast: 收藏成功"));
        // A second tap removes the favourite, leaving no collection row.
        host.tap("ll_shou_cang_btn");
        assertTrue(host.screen(), host.screen().contains("toast: 取消收藏"));
        assertEquals(0, host.server.list("collections").size());
    }

    @Test
    public void paidLessonsOpenOnlyAfterPurchase() throws Exception {
        Host host = started();
        course(host, "2");
        // Course 2 is paid: the player shows the buy-first message and a sign-up button.
        assertTrue(host.screen(), host.screen().contains("[请先购买后观看]") && host.screen().contains("[立即报名]"));
        // back dismisses the popup over the page, not the page itself, since 目录 is tapped next on
        // the same page.
        host.back();
        host.tap("目录");
        host.waitMs(300);
        host.tap("法律主体");
        assertTrue(host.screen(), host.screen().contains("[请先购买后观看]"));
        host.back();
        // The page is left before the purchase is added, so the next open loads the bought state.
        host.back();
        // A purchase row for user 1 and course 2 unlocks that course the next time it loads.
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        course(host, "2");
        assertFalse(host.screen(), host.screen().contains("请先购买后观看"));
        host.waitMs(300);
        host.tap("法律主体");
        // The bought lesson plays, and the page shows its tabs, among them 问答.
        assertTrue(host.screen(), host.screen().contains("[法律主体]") && host.screen().contains("[问答]"));
    }

    @Test
    public void liveCourseReplaysItsEndedLessonOnceBought() throws Exception {
        Host host = started();
        host.tap("课程");
        // Each course shows its type before its title: 录播+直播 for recorded and live, 直播 for live
        // only.
        assertTrue(host.screen(), host.screen().contains("[录播+直播] [中级财务管理VIP班]") && host.screen().contains("[直播] [二建法规VIP直播班]"));
        host.tap("中级财务管理VIP班");
        host.back(); // the page's "buy first" popup
        host.tap("目录");
        host.waitMs(300);
        // Not bought: the live lessons are locked.
        host.tap("财务管理直播：财务预算");
        assertTrue(host.screen(), host.screen().contains("[请先购买后观看]"));
        // A locked lesson records no history.
        assertEquals(0, host.server.list("history").size());
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        course(host, "3");
        host.waitMs(300);
        // In bought course 3's catalogue, the ended lesson is marked 回放 with its 90 minutes, and
        // the other lesson is marked as live now.
        assertTrue(host.screen(), host.screen().contains(
                "[第二章 直播课] [财务管理直播：财务预算] [回放] [90分钟] [财务管理直播：资金时间价值] [直播] [正在直播]"));
        host.tap("财务管理直播：财务预算");
        host.waitMs(500);
        // The ended lesson opens the CC replay player, which is playing after a short wait.
        assertEquals(ReplayPlayActivity.class, host.top().getClass());
        host.waitMs(500);
        assertTrue(DWLiveReplay.getInstance().getPlayer().isPlaying());
    }

    @Test
    public void liveCourseEntersTheRoomOfItsLiveLesson() throws Exception {
        Host host = started();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        course(host, "3");
        host.waitMs(300);
        host.tap("财务管理直播：资金时间价值");
        host.waitMs(500);
        assertEquals(LivePlayActivity.class, host.top().getClass());
        // The live lesson enters its room and counts as studied at once, with lesson 303 as the
        // first study row.
        assertTrue(host.screen(), host.screen().contains("[直播间 room-3-1]"));
        host.waitMs(500);
        assertTrue(DWLive.getInstance().getPlayer().isPlaying());
        assertEquals("303", host.server.list("study").get(0).getAsJsonObject().get("lesson_id").getAsString());
    }

    /** The page of the course screen's pager that is that fragment (pages share view ids). */
    private android.view.View page(Host host, Class<?> fragment) {
        // The first fragment of the given class is used, and its root view scopes the id lookups
        // that follow.
        for (androidx.fragment.app.Fragment f : ((KeChengInfoActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        // No such fragment means the tab was never created, which fails the test.
        throw new AssertionError(fragment);
    }

    private void submit(Host host, Class<?> fragment, String text) {
        // Both the field and the button are found inside this one page's view, because other pages
        // use the same ids.
        android.view.View v = page(host, fragment);
        ((android.widget.EditText) v.findViewById(R.id.et_content)).setText(text);
        v.findViewById(R.id.tv_ti_jiao_btn).performClick();
        host.waitMs(300);
    }

    @Test
    public void reviewsNotesAndQuestionsOfABoughtCourse() throws Exception {
        Host host = started();
        course(host, "2");
        host.waitMs(2100);
        host.tap("ll_ping_jia_btn");
        // Before a purchase, a review is refused.
        assertTrue(host.screen(), host.screen().contains("toast: 请购买后评价"));
        host.back();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        course(host, "2");
        host.tap("笔记");
        // A single space is refused as empty content, so the note text is trimmed before the
        // check.
        submit(host, KeChengBiJiFragment.class, " ");
        assertTrue(host.screen(), host.screen().contains("toast: 内容不能为空"));
        submit(host, KeChengBiJiFragment.class, "主体分为自然人和法人");
        assertTrue(host.screen(), host.screen().contains("[主体分为自然人和法人]") && host.screen().contains("toast: 提交成功"));
        host.tap("问答");
        submit(host, KeJianWenDaFragment.class, "");
        assertTrue(host.screen(), host.screen().contains("toast: 请填写要提交的问题"));
        submit(host, KeJianWenDaFragment.class, "法人如何认定？");
        assertTrue(host.screen(), host.screen().contains("[法人如何认定？]"));
        // The question is stored against lesson 201, the lesson course 2 plays.
        assertEquals("201", host.server.list("questions").get(0).getAsJsonObject().get("lesson_id").getAsString());
        host.tap("评价");
        // ll_bottom on the review page opens the review form.
        page(host, KeChengPingJiaFragment.class).findViewById(R.id.ll_bottom).performClick();
        host.waitMs(300);
        host.type("et_content", "很实用");
        host.tap("tv_confirm_btn");
        // Submitting without a tag asks for one.
        assertTrue(host.screen(), host.screen().contains("[请选择标签]"));
        host.waitMs(2100);
        host.tap("通俗易懂");
        host.tap("tv_confirm_btn");
        assertTrue(host.screen(), host.screen().contains("toast: 评价成功"));
        // The chosen tags are joined with a trailing comma, and index 1 is used because reviews
        // already holds a row before this one.
        assertEquals("通俗易懂,", host.server.list("reviews").get(1).getAsJsonObject().get("keyword").getAsString());
        page(host, KeChengPingJiaFragment.class).findViewById(R.id.ll_bottom).performClick();
        // A second review is refused.
        assertTrue(host.screen(), host.screen().contains("toast: 已评价"));
    }

    @Test
    public void materialsOfABoughtCourseDownloadAndOpen() throws Exception {
        Host host = started();
        // Storage is granted beforehand, so downloads start without the permission popup.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        course(host, "2");
        host.tap("问答");
        // The preview button on the question tab opens the materials download list.
        host.tap("tv_ke_jian_yu_lan_btn");
        assertEquals(KeJianDownloadActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[法律基础讲义]"));
        host.back();
        host.tap("iv_content_btn");
        assertEquals(KeJianJiaoShaoActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[法律基础讲义]"));
        host.tap("ll_open_btn");
        // Polls for at most 100 rounds of 50 ms sleep plus 50 ms of app time, about 5 s of wall
        // clock, until the PDF screen opens.
        for (int i = 0; i < 100 && !(host.top() instanceof PDFActivity); i++) {
            Thread.sleep(50); // the file comes on the download's own thread
            host.waitMs(50);
        }
        assertEquals(PDFActivity.class, host.top().getClass());
        // The path passed to the PDF screen points to a non-empty downloaded file.
        assertTrue(new java.io.File(host.top().getIntent().getStringExtra("path")).length() > 0);
    }

    @Test
    public void materialDownloadsAfterStorageIsAllowed() throws Exception {
        Host host = started();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        course(host, "2");
        host.tap("iv_content_btn");
        assertEquals(KeJianJiaoShaoActivity.class, host.top().getClass());
        host.tap("ll_open_btn");
        // Without storage permission the page asks first, and allowStorage answers both the popup
        // and the system request.
        assertTrue(host.screen(), host.screen().contains("toast: 请打开存储权限"));
        allowStorage(host);
        for (int i = 0; i < 100 && !(host.top() instanceof PDFActivity); i++) {
            Thread.sleep(50); // the file comes on the download's own thread
            host.waitMs(50);
        }
        assertEquals(PDFActivity.class, host.top().getClass());
    }

    @Test
    public void lessonDownloadedPlayedOfflineAndDeleted() throws Exception {
        Host host = started();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        course(host, "1");
        host.tap("ll_downlode_btn");
        // Queues a download of the playing lesson.
        assertTrue(host.screen(), host.screen().contains("toast: 文件已加入下载列表"));
        java.io.File file = new java.io.File(MultiUtils.createDownloadPath() + "会计概述.mp4");
        // Waits until the file reaches 200000 bytes, the size asserted next, or until the 100
        // rounds run out.
        for (int i = 0; i < 100 && file.length() < 200000; i++) {
            Thread.sleep(50); // the download runs on its own thread
            host.waitMs(50);
        }
        assertEquals(200000, file.length());
        host.waitMs(100);
        host.back();
        host.tap("我的");
        // The offline list groups downloads by course, and opening a course lists its lessons
        // marked 下载完成.
        host.tap("离线下载");
        host.waitMs(1100);
        assertTrue(host.screen(), host.screen().contains("[初级会计实务精讲]"));
        host.tap("初级会计实务精讲");
        host.waitMs(1100);
        assertTrue(host.screen(), host.screen().contains("[会计概述]") && host.screen().contains("[下载完成]"));
        host.tap("会计概述");
        host.waitMs(400);
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        // The lesson opens from the download with no download error shown.
        assertFalse(host.screen(), host.screen().contains("视频下载出错"));
        host.back();
        host.tap("管理");
        host.tap("全选");
        host.tap("tv_right_text"); // leaves managing with every row checked
        // A progress report of the download service re-reads the rows, unchecked.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.belrobex.belrobex.model.kecheng.DownlodeInfoSizeBean("", new java.util.ArrayList<>(), 0));
        // Managing is entered again with no rows checked, so delete removes nothing and the file
        // stays.
        host.tap("tv_right_text");
        host.tap("tv_del");
        assertTrue(file.exists());
        host.tap("管理");
        host.tap("全选");
        host.tap("tv_del");
        // Selecting all and deleting removes both the file and the row.
        assertFalse(file.exists());
        assertFalse(host.screen(), host.screen().contains("会计概述"));
    }

    @Test
    public void materialOfTheFirstKindEndsItsDownload() throws Exception {
        Host host = started();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "1"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.google.gson.JsonObject ware = host.server.list("course_wares").get(0).getAsJsonObject();
        String served = ware.get("url").getAsString(), refused;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so a URL on that port has its connection refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            refused = "http://127.0.0.1:" + closed.getLocalPort() + "/lesson.pdf";
        }
        course(host, "1");
        String missing = served.replace("lesson.pdf", "missing.pdf"); // the server answers not found
        // Each step sets the same material's url: a refused connection and a missing file both end
        // as 下载失败, the served file as 已下载, and each step also checks that no 下载中... remains.
        for (String[] step : new String[][]{{refused, "[下载失败]"}, {missing, "[下载失败]"}, {served, "[已下载]"}}) {
            ware.addProperty("url", step[0]);
            host.tap("iv_content_btn");
            host.tap("ll_downlode_btn");
            for (int i = 0; i < 100 && !host.screen().contains(step[1]); i++) {
                Thread.sleep(50); // the file comes on the download's own thread
                host.waitMs(50);
            }
            host.waitMs(50);
            assertTrue(host.screen(), host.screen().contains(step[1]) && !host.screen().contains("下载中..."));
            host.back();
        }
    }

    @Test
    public void tabBarFiltersWaitForTheirCategories() throws Exception {
        Host host = started();
        // Holding the server's lock keeps its replies waiting while the screen is built and
        // destroyed, and settle then lets the category reply arrive after the activity is gone.
        synchronized (host.server) { // the categories come only once the screen is gone
            Robolectric.buildActivity(com.belrobex.belrobex.ui.order.TabBarActivity.class).setup().pause().stop().destroy();
        }
        host.settle();
        // From here every getmajor request fails with code 0 and an error message, so the reopened
        // screen gets no categories.
        host.server.on("getmajor", r -> {
            throw new StubServer.Fail("0", "分类加载失败");
        });
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.belrobex.belrobex.ui.order.TabBarActivity.class));
        // Tapping the hot filter with no categories loaded leaves the screen on top.
        host.tap("tv_hot");
        assertEquals(com.belrobex.belrobex.ui.order.TabBarActivity.class, host.top().getClass());
    }

    @Test
    public void lessonDownloadStartsOnceStorageIsAllowed() throws Exception {
        forgetDownloads(); // the download manager is one for all tests
        Host host = started();
        course(host, "1");
        host.tap("ll_downlode_btn");
        assertTrue(host.screen(), host.screen().contains("toast: 请打开存储权限"));
        allowStorage(host);
        java.io.File file = new java.io.File(MultiUtils.createDownloadPath() + "会计概述.mp4");
        for (int i = 0; i < 100 && file.length() < 200000; i++) {
            Thread.sleep(50); // the download runs on its own thread
            host.waitMs(50);
        }
        assertEquals(200000, file.length());
        // Cleared again, so later tests do not find this lesson already downloaded.
        forgetDownloads();
    }

    /** The permission popup's confirm button, then the user allows storage, as the system's dialog would report it. */
    private static void allowStorage(Host host) {
        // tv_call confirms the app's own permission popup.
        host.tap("tv_call");
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Calls the activity's callback directly, as the system would after its dialog; 0 in the
        // results is PackageManager.PERMISSION_GRANTED.
        host.top().onRequestPermissionsResult(100, storage, new int[]{0, 0}); // the user allows
    }

    private static void forgetDownloads() {
        com.bokecc.sdk.mobile.download.VodDownloadManager m = com.bokecc.sdk.mobile.download.VodDownloadManager.getInstance();
        // Deletes each operator's download record from the shared manager.
        for (com.bokecc.sdk.mobile.download.DownloadOperator o : m.getDownloadOperators()) m.deleteDownloadInfo(o);
    }

    @Test
    public void tabBarCoursesPagesFilterByCategory() throws Exception {
        Host host = started();
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.belrobex.belrobex.ui.order.TabBarActivity.class));
        host.waitMs(1500);
        assertTrue(host.screen(), host.screen().contains("[财会]") && host.screen().contains("[建设工程经济]"));
        ((androidx.viewpager.widget.ViewPager) host.find("viewpager")).setCurrentItem(2); // a swipe to the third page, 建筑
        host.waitMs(1500);
        host.tap("tv_vip");
        host.waitMs(1500);
        String vip = host.screen();
        // On the 建筑 page with the vip filter, the 1280.00 course with 45 signed up shows and the
        // one with 86 does not.
        assertTrue(vip, vip.contains("[二建法规VIP直播班] [￥] [1280.00] [45人报名]") && !vip.contains("[86人报名]"));
    }

    @Test
    public void loggedOutAndUnknownCourse() throws Exception {
        Host host = new Host();
        host.start();
        course(host, "99");
        // An unknown course id shows a not-found toast.
        assertTrue(host.screen(), host.screen().contains("toast: 课程不存在"));
        host.back();
        course(host, "1");
        host.tap("ll_shou_cang_btn");
        // Favouriting while logged out offers a login popup and records nothing, as the counts
        // below check.
        assertTrue(host.screen(), host.screen().contains("[去登录]"));
        host.tap("去登录");
        assertEquals(com.belrobex.belrobex.ui.login.LoginActivity.class, host.top().getClass());
        assertEquals(0, host.server.list("collections").size());
        assertEquals(0, host.server.list("history").size());
        host.type("et_phone", "13800000000");
        host.stack.get(host.stack.size() - 1).pause().stop().restart().start().resume(); // the messages app in front, then back
        host.settle();
        // The typed phone survives the pause and resume.
        assertEquals("13800000000", ((android.widget.TextView) host.find("et_phone")).getText().toString());
        host.login("13800000000", "123456");
        // After login the app returns to the course page that asked for it, and back then reaches
        // MainActivity.
        assertEquals(KeChengInfoActivity.class, host.top().getClass());
        host.back();
        assertEquals(com.belrobex.belrobex.ui.base.MainActivity.class, host.top().getClass());
    }
}
