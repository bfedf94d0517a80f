/*
 * Drives the question bank against a StubServer whose lists each test seeds before host.start().
 * Every test but lockedWithoutPurchase gives user 1 a purchase of course 3. The tests log in,
 * enter 题库, tap through practice, mock exams, records, wrong questions and favourites, and assert
 * on the screen text, on the top activity and on server lists afterwards. Options are chosen
 * through answer(), which clicks on the pager's visible page. The endsWith checks rely on screen()
 * ending with the latest toast.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.question_bank.ShowOriginPicActivity;
import com.belrobex.server.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question bank: its tab, chapter practice, mock exams, records, wrong and favourite questions. */
@RunWith(RobolectricTestRunner.class)
public class TikuTest {

    /** The seeded user, who bought the VIP course whose question bank the data holds (marked here, by the test). */
    private Host bought() throws Exception {
        Host host = new Host();
        // User 1 is the account the 13800000000 login signs in as (the ranking shows it as 学员一号).
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.waitMs(500);
        return host;
    }

    @Test
    public void chapterPracticeResumedSubmittedAndExplained() throws Exception {
        Host host = bought();
        String tab = host.screen();
        assertTrue(tab, tab.contains("[中级财务管理VIP班] [切换 ▾]") && tab.contains("[VIP模考]"));
        host.tap("章节练习");
        host.tap("去练习");
        // Answers question 1 with B, steps to question 2 and leaves, so reopening offers 继续练习,
        // which must resume at page index 1.
        answer(host, "b");
        host.tap("ll_xia_yi_ti");
        host.back();
        host.tap("去练习");
        host.tap("继续练习");
        assertEquals(1, ((ViewPager) host.top().findViewById(R.id.view_page_da_ti)).getCurrentItem());
        // Question 2 takes several options: A, B and C all end up selected, against the right
        // answer A,B,D checked below.
        answer(host, "a");
        answer(host, "b");
        answer(host, "c");
        host.tap("ll_fen_lei");
        assertTrue(host.screen(), host.screen().contains("[答题卡] [交卷] [关闭] [1] [2] [3]"));
        // The answer card lists three questions; tapping 3 moves the pager to index 2, which stays
        // unanswered.
        host.tap("3");
        assertEquals(2, ((ViewPager) host.top().findViewById(R.id.view_page_da_ti)).getCurrentItem());
        host.tap("ll_jie_xi");
        host.tap("交卷");
        // Q1 right, Q2 wrong and Q3 blank give one right of two answered, so 50% and one wrong
        // question.
        String result = host.screen();
        assertTrue(result, result.contains("[答题结果] [2] [分] [总分6] [50%] [正确率] [1] [错题数]"));
        host.tap("错题解析");
        String analysis = host.screen();
        assertTrue(analysis, analysis.contains("[1] [/1] [下列属于筹资活动的有（第2题）]"));
        assertTrue(analysis, analysis.contains("[正确答案：] [A,B,D] [我的答案：] [A,B,C]"));
        // Three backs return to the chapter list, whose figures now count the two answered
        // questions.
        host.back();
        host.back();
        host.back();
        assertTrue(host.screen(), host.screen().contains("[2] [做题数] [50%] [正确率]"));
        // The wrong answer is stored under question 102, the second question; the correction test
        // shows the first is 101.
        assertTrue(host.server.list("wrong_questions").toString().contains("\"questions_id\":\"102\""));
    }

    @Test
    public void loadingEndsWhenTheServerFails() throws Exception {
        Host host = bought();
        host.drop("mock_examination", "wrong_question_set_v2", "ti_ku_collection");
        for (String entry : new String[]{"模拟考试", "错题", "收藏"}) {
            host.tap(entry);
            host.waitMs(600); // the favourites load half a second after their screen shows
            assertTrue(host.screen(), !host.screen().contains("加载中"));
            // An entry that opened its own screen is closed so the next tap lands on the tab; one
            // that stayed on MainActivity needs no back.
            if (!(host.top() instanceof MainActivity)) host.back();
        }
    }

    @Test
    public void mockExamAndVipPaperSubmitted() throws Exception {
        Host host = bought();
        host.tap("模拟考试");
        assertTrue(host.screen(), host.screen().contains("[1] [/50]"));
        assertTimer(host);
        answer(host, "b");
        // Even after the two-second wait, the result expects a single-digit seconds count in 用时,
        // so the whole run must stay under ten seconds.
        host.waitMs(2000);
        host.tap("ll_jie_xi");
        host.tap("交卷");
        String result = host.screen();
        assertTrue(result, result.contains("[答题结果] [2] [分] [总分100] [用时    00:00:0"));
        host.back();
        host.tap("VIP模考");
        assertTrue(host.screen(), host.screen().contains("[2026年中级财管VIP模考卷一] [共4题] [0人已做] [试答4题]"));
        host.tap("试答4题");
        host.tap("开始考试");
        assertTrue(host.screen(), host.screen().contains("[2026年中级财管VIP模考卷一] [题型：] [多项选择题]"));
        assertTimer(host);
        // Only A on a multiple-choice first question counts as wrong: 0 right, 1 wrong, 3 not done
        // of 4.
        answer(host, "a");
        host.tap("ll_jie_xi");
        host.tap("交卷");
        result = host.screen();
        assertTrue(result, result.contains("[4] [总题数] [0] [答对] [1] [答错] [3] [未做]"));
    }

    @Test
    public void changingOneAnswerStillLeavesThePaperUnfinished() throws Exception {
        Host host = bought();
        host.tap("VIP模考");
        host.tap("试答4题");
        host.tap("开始考试");
        // All four taps go to the first question, since answer() itself never turns the page, so
        // re-answering one question must not count as answering the others.
        answer(host, "a");
        answer(host, "b");
        answer(host, "c");
        answer(host, "d");
        host.tap("ll_jie_xi");
        assertTrue(host.screen(), host.screen().contains("[您还有试题尚未完成，是否交卷？]"));
    }

    @Test
    public void recordsAndRankingsFollowThePapers() throws Exception {
        Host host = new Host();
        host.server.list("users").add(StubServer.obj("id", "2", "nickname", "学员二号", "head_pic", "", "token", "t2"));
        // log() gives type 2 rows user_id equal to their id, so these belong to users 1 and 2. The
        // type 3 row is user 1's and shows only under the VIP paper's 成绩排行.
        host.server.list("paper_logs").add(log("1", "2", "90", "600"));
        host.server.list("paper_logs").add(log("2", "2", "95", "700"));
        host.server.list("paper_logs").add(log("3", "3", "60", "300"));
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.tap("ll_cheng_ji_btn");
        assertTrue(host.screen(), host.screen().contains("[您的历史最高成绩90分]"));
        tab(host, 1);
        assertTrue(host.screen(), host.screen().contains("[2] [我的排名] [90分] [最高成绩]"));
        // 95 ranks above 90, and usetime seconds show as hh:mm:ss: 700 s is 00:11:40, 600 s is
        // 00:10:00.
        assertTrue(host.screen(), host.screen().contains("[学员二号] [95分] [00:11:40] [学员一号] [90分] [00:10:00]"));
        host.back();
        host.tap("VIP模考");
        host.tap("成绩排行");
        assertTrue(host.screen(), host.screen().contains("[您的历史最高成绩60分]"));
        tab(host, 1);
        // The only type 3 row is user 1's 60, so rank 1.
        assertTrue(host.screen(), host.screen().contains("[1] [我的排名] [60分] [最高成绩]"));
    }

    @Test
    public void recordsStayAfterLoadingPastTheLastFullPage() throws Exception {
        Host host = new Host();
        // Twenty VIP rows for user 1. After the forced load-more, the best score must still show
        // rather than the empty text.
        for (int i = 1; i <= 20; i++) host.server.list("paper_logs").add(log(String.valueOf(i), "3", "60", "300"));
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.tap("VIP模考");
        host.tap("成绩排行");
        ((SmartRefreshLayout) host.find("refreshLayout")).autoLoadmore();
        host.waitMs(1000);
        assertTrue(host.screen(), host.screen().contains("[您的历史最高成绩60分]") && !host.screen().contains("暂无考试记录"));
    }

    @Test
    public void wrongQuestionsPractisedAndRemoved() throws Exception {
        Host host = new Host();
        host.server.list("wrong_questions").add(StubServer.obj("user_id", "1", "questions_id", "101"));
        host.server.list("wrong_questions").add(StubServer.obj("user_id", "1", "questions_id", "105"));
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.tap("错题");
        // Both wrong questions are listed under their chapters, with chapter two above chapter
        // one.
        assertTrue(host.screen(), host.screen().contains("[第二章\t\t风险与收益] [下列属于营运资金管理内容的有（第5题）] [单项选择题] [第一章\t\t资金时间价值] [资金时间价值的计算基础是（第1题）]"));
        host.tap("资金时间价值的计算基础是（第1题）");
        host.tap("tv_option_b");
        host.tap("ll_submit_btn");
        assertTrue(host.screen(), host.screen().contains("[正确答案：] [B] [你的答案：] [B]"));
        host.tap("ll_back_btn");
        // After two seconds only question 105 is left. The screen still ends with the login toast,
        // so the removal raised no toast of its own.
        host.waitMs(2000);
        assertTrue(host.screen(), host.screen().endsWith("[错题助手] [多项选择题] [第二章\t\t风险与收益] [下列属于营运资金管理内容的有（第5题）]\ntoast: 登录成功"));
    }

    @Test
    public void favouritedReportedListedAndCancelled() throws Exception {
        Host host = bought();
        host.tap("章节练习");
        host.tap("去练习");
        host.tap("ll_shou_cang");
        assertTrue(host.screen(), host.screen().contains("[已收藏] [纠错]") && host.screen().endsWith("toast: 收藏成功"));
        host.tap("ll_jiu_cuo");
        // An empty correction is refused with a prompt; one with text is sent and stored against
        // question 101.
        host.tap("ll_submit");
        assertTrue(host.screen(), host.screen().endsWith("toast: 请输入纠错内容"));
        host.type("et_text", "选项B的表述有误");
        host.tap("ll_submit");
        assertTrue(host.screen(), host.screen().endsWith("toast: 老师已收到，请耐心等待"));
        assertTrue(host.server.list("question_corrections").toString().contains("\"question_id\":\"101\""));
        host.back();
        host.back();
        host.tap("收藏");
        host.waitMs(2000);
        assertTrue(host.screen(), host.screen().contains("[我的收藏] [单项选择题] [第一章\t\t资金时间价值] [资金时间价值的计算基础是（第1题）]"));
        host.tap("资金时间价值的计算基础是（第1题）");
        assertTrue(host.screen(), host.screen().contains("[1] [ / 1] [资金时间价值的计算基础是（第1题）]"));
        // Un-favouriting on the detail page and going back leaves the reloaded list empty.
        host.tap("ll_shou_cang_btn");
        host.tap("ll_back_btn");
        host.waitMs(2000);
        assertTrue(host.screen(), host.screen().contains("[我的收藏] [暂无试题收藏]"));
    }

    @Test
    public void questionPictureFullScreen() throws Exception {
        Host host = bought();
        host.tap("章节练习");
        host.tap("去练习");
        host.tap("iv_show_img_da_ti");
        assertEquals(ShowOriginPicActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("imgUrl").endsWith("/files/question_pic.png"));
    }

    @Test
    public void lockedWithoutPurchase() throws Exception {
        Host host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        host.tap("章节练习");
        // Without a purchase, the entry stays on MainActivity and shows the lock text instead of
        // opening practice.
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[您还没有购买课程，购买课程后即可使用题库]"));
    }

    @Test
    public void switchingCourseAndAPoolTooSmallForAMockExam() throws Exception {
        Host host = new Host();
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "2"));
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.start();
        host.login("13800000000", "123456");
        host.tap("题库");
        assertTrue(host.screen(), host.screen().contains("[经济法基础冲刺] [切换 ▾]") && !host.screen().contains("VIP模考"));
        host.tap("模拟考试");
        // For course 2, which has no VIP paper, the mock exam entry only toasts 题库更新中; after
        // switching to course 3 it opens 50 questions.
        assertTrue(host.screen(), host.screen().endsWith("toast: 题库更新中"));
        host.tap("ll_xuanze_pop");
        host.tap("中级财务管理VIP班");
        assertTrue(host.screen(), host.screen().contains("[中级财务管理VIP班] [切换 ▾]") && host.screen().contains("[VIP模考]"));
        host.tap("模拟考试");
        assertTrue(host.screen(), host.screen().contains("[1] [/50]"));
    }

    /**
     * Type 3 rows belong to user 1 with bank 1 and industry 12. Other types take user_id equal to
     * id, bank 0 and an empty industry. Every row counts 1 right, 0 wrong and 0 not done.
     */
    private static com.google.gson.JsonObject log(String id, String type, String score, String usetime) {
        return StubServer.obj("id", id, "user_id", type.equals("3") ? "1" : id, "type", type, "chapter_id", "0",
                "bank_id", type.equals("3") ? "1" : "0", "zuke_id", "3", "industry_id", type.equals("3") ? "12" : "",
                "name", "模拟考试", "score", score, "usetime", usetime, "time", "2026-12-0" + id + " 10:00:00",
                "right_num", 1, "error_num", 0, "not_num", 0);
    }

    /** Selects a tab of the screen's tab row (a tab handles its click in performClick, not by a listener). */
    private static void tab(Host host, int i) {
        ((TabLayout) host.find("tab")).getTabAt(i).select();
        // Gives the newly selected tab 300 ms to load its content.
        host.waitMs(300);
    }

    /** The two-hour paper's countdown is running. */
    private static void assertTimer(Host host) {
        String shown = ((android.widget.TextView) host.find("tv_hao_shi")).getText().toString();
        // Accepts 01:00:00 to 02:59:59, so a two-hour countdown passes whether it shows 02:00:00
        // or has already ticked down.
        assertTrue(shown, shown.matches("0[12]:[0-5]\\d:[0-5]\\d"));
    }

    /** Taps an option of the question on show (the pager keeps its neighbours' pages too). */
    private static void answer(Host host, String letter) {
        ViewPager pager = host.top().findViewById(R.id.view_page_da_ti);
        // The shown page is the child whose left edge equals current index times pager width
        // (index 1 sits at 1×width). Neighbour pages kept by the pager sit at other offsets and
        // are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                // The option's id is looked up by resource name, tv_option_ plus the letter, so
                // the letter must be lower case.
                page.findViewById(host.top().getResources().getIdentifier("tv_option_" + letter, "id", host.top().getPackageName())).performClick();
            }
        }
        // Lets the click's effects settle before the caller's next step.
        host.waitMs(100);
    }
}
