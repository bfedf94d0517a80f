/*
 * Drives buying a course and the order, coupon, address and invoice screens through a Host logged
 * in as the seeded user, with StubServer holding orders, purchases, coupons and addresses. Most
 * tests open the order screen for one course through confirm and submit it. They then read the
 * newest row with lastOrder, or change server lists so the next submit or screen load takes
 * another path. The payment client answers with a failure toast from its own thread, so payAnswer
 * waits for it. rows switches a pager tab and counts the list that page shows. Toast checks read
 * ShadowToast's latest text, so each check refers to the tap just before it.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.course.ConfirmOrderActivity;
import com.belrobex.belrobex.ui.me.OrderInfoActivity;
import com.belrobex.belrobex.ui.me.OrderManagementActivity;
import com.belrobex.belrobex.ui.order.InvoiceActivity;
import com.belrobex.belrobex.ui.order.InvoiceInfoActivity;
import com.belrobex.server.StubServer;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying a course, my orders, coupons, addresses and invoices, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Shared by the helpers. Each test sets it, through confirm or directly, before any helper
     * reads it.
     */
    private Host host;

    /** Logged in as the seeded user, on the order screen that the course page opens for that course. */
    private void confirm(String courseId) throws Exception {
        // Every call builds a new Host, so state from an earlier confirm in the same test is not
        // carried over. The keChengId extra names the course.
        host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("keChengId", courseId));
    }

    /** The toast that the payment client's answer brings; it answers on a thread of its own. */
    private String payAnswer() throws InterruptedException {
        // Polls up to 40 times. Each round sleeps 50 ms of real time for the payment thread and
        // advances the main looper 50 ms so its toast gets posted, about two seconds at most. The
        // latest toast is returned either way, so a timeout shows up as a failed assertion in the
        // caller.
        for (int i = 0; i < 40 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            host.waitMs(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(String id) {
        // The view found by id name must be a TextView, or the cast fails.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The rows that the page of the top screen's tabs at that position shows once chosen. */
    private int rows(int tab) {
        // After the tab is switched, 300 ms lets that page load its rows. The count comes from the
        // order_recyView adapter in the view of the fragment the pager adapter returns for that
        // position.
        ViewPager pager = (ViewPager) host.find("viewpager");
        pager.setCurrentItem(tab);
        host.waitMs(300);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return ((RecyclerView) page.findViewById(R.id.order_recyView)).getAdapter().getItemCount();
    }

    private JsonObject lastOrder() {
        // The newest order is last in the server's list. With no orders the get fails rather than
        // returning null.
        return host.server.list("orders").get(host.server.list("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void buyWithDefaultAddressAndCouponStaysUnpaid() throws Exception {
        // Course 2 with the default address and its one coupon. After the coupon is used, the
        // button shows 20 off and the total reads 179.00, and the stored order carries coupon 1
        // and that price.
        confirm("2");
        assertEquals("收货人：张三", text("tv_shou_huo_name"));
        assertEquals("1张可用", text("tv_you_hui_quan_btn"));
        host.tap("tv_you_hui_quan_btn");
        assertTrue(host.screen(), host.screen().contains("可使用优惠券(1)"));
        host.tap("使用");
        assertEquals(ConfirmOrderActivity.class, host.top().getClass());
        assertEquals("- 20", text("tv_you_hui_quan_btn"));
        assertEquals("￥179.00", text("tv_tatal_price"));
        host.tap("iv_pay_xie_yi");
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("支付失败", payAnswer());
        JsonObject o = lastOrder();
        assertEquals("1", o.get("coupon_id").getAsString());
        assertEquals("179.00", o.get("true_price").getAsString());
        // A failed payment leaves the order unpaid, so no purchase row is added.
        assertEquals(0, host.server.list("purchases").size());
        // Submitting again with the same coupon is refused.
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        // The name and address are sent without their on-screen labels.
        Map<String, String> sent = new HashMap<>();
        // The handler records the parameters of the next createOrder call and fails it with code
        // "0". This lets the request be checked without storing another order.
        host.server.on("createOrder", r -> {
            sent.putAll(r.p);
            throw new StubServer.Fail("0", "已收到");
        });
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("张三", sent.get("name"));
        assertEquals("北京北京市海淀区中关村大街1号", sent.get("detailed"));
    }

    @Test
    public void orderScreenClosedBeforeItsDetailsCome() throws Exception {
        host = new Host();
        host.start();
        host.login("13800000000", "123456");
        synchronized (host.server) { // the server answers only once the screen is gone
            // Building, pausing, stopping and destroying the activity while holding the server's
            // lock means its details call is answered only after it is destroyed. Settling then
            // delivers that answer, and the Host's top screen must still be MainActivity.
            Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ConfirmOrderActivity.class).putExtra("keChengId", "2")).setup().pause().stop().destroy();
        }
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void orderFormChecksThenWeChatOrderAndBoughtCourse() throws Exception {
        confirm("3");
        assertEquals("2张可用", text("tv_you_hui_quan_btn"));
        // Each step pairs an action with the toast the next submit must show. An empty action
        // submits as is, et_ ids are typed into, and other ids are tapped. After ticking the
        // agreement the name is asked for, then the phone, then the region.
        String[][] steps = {{"", "请阅读并同意购买协议"}, {"iv_pay_xie_yi", "请填写姓名"}, {"et_bao_kao_name", "请填写电话"},
                {"et_bao_kao_phone", "请选择（省市）"}};
        for (String[] s : steps) {
            if (s[0].startsWith("et_")) host.type(s[0], s[0].endsWith("name") ? "王五" : "13700000000");
            else if (!s[0].isEmpty()) host.tap(s[0]);
            host.tap("tv_ti_jiao_order_btn");
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submits added an order, so the list still holds one row.
        assertEquals(1, host.server.list("orders").size());
        // Picking a region and choosing rl_wx_pay_btn lets the submit through. The stored order
        // has pay_type "1" and the region text as addr.
        host.tap("tv_select_bao_kao_di");
        host.tap("确定");
        host.tap("rl_wx_pay_btn");
        host.tap("tv_ti_jiao_order_btn");
        JsonObject o = lastOrder();
        assertEquals("1", o.get("pay_type").getAsString());
        assertEquals("王五", o.get("name").getAsString());
        assertEquals("北京北京市", o.get("addr").getAsString());
        // Once a purchase row exists for course 3, submitting is refused as already bought.
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "3"));
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("您已购买该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersPayDetailsCancelAndTabs() throws Exception {
        // Creates an unpaid order for course 4, then opens my orders from the me tab. The list
        // shows that order awaiting payment beside an order already cancelled.
        confirm("4");
        host.tap("iv_pay_xie_yi");
        host.tap("tv_ti_jiao_order_btn");
        host.back();
        host.tap("我的");
        host.tap("order_btn");
        host.waitMs(300);
        assertTrue(host.screen(), host.screen().contains("[待付款] [建设工程经济] [订单编号：] [" + lastOrder().get("ordernum").getAsString()));
        assertTrue(host.screen(), host.screen().contains("[已取消] [建设工程经济] [订单编号：] [KC20261201000001]"));
        host.tap("立即支付");
        host.tap("rl_wx_pay_btn");
        host.back(); // closed, it opens again on Alipay
        Thread.sleep(1000); // the button takes one tap a second
        // Clearing ShadowToast makes payAnswer wait for this payment's toast, not an older one.
        // This payment goes through tv_to_pay_btn and leaves pay_type "2".
        ShadowToast.reset();
        host.tap("立即支付");
        host.tap("tv_to_pay_btn");
        assertEquals("支付失败", payAnswer());
        assertEquals("2", lastOrder().get("pay_type").getAsString());
        // Tapping the title opens the details. Paying before they arrive only shows a loading
        // toast, and 1200 ms later the status and full address are shown.
        host.tap("建设工程经济");
        host.tap("tv_to_pay_btn"); // before the details have come
        assertEquals("订单信息加载中", ShadowToast.getTextOfLatestToast());
        host.waitMs(1200);
        assertEquals(OrderInfoActivity.class, host.top().getClass());
        assertEquals("待付款", text("tv_pay_desc"));
        assertEquals("北京北京市海淀区中关村大街1号", text("tv_address"));
        // Cancelling is confirmed through tv_call and returns to the list with the order marked
        // cancelled. Tab 1 then has no rows, and tab 3 has two.
        host.tap("tv_cance_order_btn");
        host.tap("tv_call");
        assertEquals(OrderManagementActivity.class, host.top().getClass());
        assertTrue(lastOrder().get("cancelled").getAsBoolean());
        assertEquals(0, rows(1));
        assertEquals(2, rows(3));
    }

    @Test
    public void couponTabsByState() throws Exception {
        host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.tap("我的");
        host.tap("rl_my_you_hui_quan_btn");
        String[] titles = {"满100减20", "满200减30", "新学员立减10"};
        for (int tab = 0; tab < 3; tab++) {
            // Tab 0 lists two coupons and tabs 1 and 2 one each, and each tab shows the title at
            // its index.
            assertEquals(tab == 0 ? 2 : 1, rows(tab));
            assertTrue(host.screen(), host.screen().contains(titles[tab]));
        }
        // Giving the first coupon a past end time moves it from tab 0 to tab 2, which leaves one
        // row and two rows.
        host.server.list("coupons").get(0).getAsJsonObject().addProperty("end_time", "2020-01-01");
        assertEquals(1, rows(0));
        assertEquals(2, rows(2));
    }

    @Test
    public void addressesAddEditDefaultDeleteAndPickForOrder() throws Exception {
        confirm("4");
        // Removing the first address and reopening the order screen leaves it with no receiver, so
        // the submit asks for a name.
        host.server.list("addresses").remove(0);
        host.back();
        host.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("keChengId", "4"));
        host.tap("tv_you_hui_quan_btn");
        host.tap("使用"); // the address added below reloads the full price, and the coupon goes with it
        host.tap("iv_pay_xie_yi");
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        host.tap("rl_add_address_btn");
        // The address form checks its fields in order: name, phone, region, then street. The
        // region step taps the picker and confirms it before saving.
        String[][] steps = {{"", "请输入姓名"}, {"et_name", "请输入手机号"}, {"et_phone", "请选择地区"}, {"rl_ai_qu_btn", "请输入详细地址"}};
        for (String[] s : steps) {
            if (s[0].startsWith("et_")) host.type(s[0], s[0].equals("et_name") ? "李四" : "13900000000");
            else if (!s[0].isEmpty()) {
                host.tap(s[0]);
                host.tap("确定");
            }
            host.tap("tv_save_address");
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
        }
        host.type("et_xiang_xi_address", "长安街2号");
        // A valid save returns to the order screen with the new address as receiver.
        host.tap("tv_save_address");
        assertEquals(ConfirmOrderActivity.class, host.top().getClass());
        assertEquals("收货人：李四", text("tv_shou_huo_name"));
        host.tap("rl_address_change_btn");
        assertTrue(host.screen(), host.screen().contains("[李四] [13900000000] [北京北京市东城区长安街2号] [设为默认]"));
        // A second address is added. The first row's default button makes the earlier address the
        // default, and its edit changes the street.
        host.tap("tv_add_address_btn");
        host.type("et_name", "赵六");
        host.type("et_phone", "13600000000");
        host.tap("rl_ai_qu_btn");
        host.tap("确定");
        host.type("et_xiang_xi_address", "人民路3号");
        host.tap("tv_save_address");
        host.tap("设为默认");
        assertTrue(host.screen(), host.screen().contains("[北京北京市东城区长安街2号] [默认地址]"));
        host.tap("编辑");
        host.type("et_xiang_xi_address", "长安街8号");
        host.tap("tv_save_address");
        assertTrue(host.screen(), host.screen().contains("[李四] [13900000000] [北京北京市东城区长安街8号]"));
        // Deleting the first row, confirmed through tv_call, leaves one address on the server.
        host.tap("删除");
        host.tap("tv_call");
        assertEquals(1, host.server.list("addresses").size());
        // Tapping the remaining address picks it for the order. The submitted order keeps its
        // street and is priced 299.00.
        host.tap("赵六");
        assertEquals(ConfirmOrderActivity.class, host.top().getClass());
        assertEquals("收货人：赵六", text("tv_shou_huo_name"));
        host.tap("tv_ti_jiao_order_btn");
        assertEquals("人民路3号", lastOrder().get("detailed").getAsString());
        assertEquals("299.00", lastOrder().get("true_price").getAsString());
    }

    @Test
    public void invoiceForBoughtOrderOnly() throws Exception {
        confirm("4");
        host.tap("iv_pay_xie_yi");
        host.tap("tv_ti_jiao_order_btn");
        JsonObject o = lastOrder();
        // The invoice screen takes the order's id, price and number as extras. The same intent is
        // opened again further down.
        Intent invoice = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("orderId", o.get("id").getAsString())
                .putExtra("price", o.get("true_price").getAsString()).putExtra("orderNum", o.get("ordernum").getAsString());
        host.open(invoice);
        // The form asks for a name first. Choosing tv_dan_wei then makes it ask for a tax number.
        host.tap("tv_open_invoice_btn");
        assertEquals("请填写需要开具发票的姓名", ShadowToast.getTextOfLatestToast());
        host.tap("tv_dan_wei");
        host.type("et_tai_tou", "某某科技有限公司");
        host.tap("tv_open_invoice_btn");
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        host.type("et_shui_hao", "91110108MA01ABCD2X");
        host.tap("tv_open_invoice_btn");
        // An unpaid order is refused. After a purchase row for course 4 is seeded, the application
        // goes through, and the info screen shows its pending state, the type and the title.
        assertEquals("订单未支付，不能开票", ShadowToast.getTextOfLatestToast());
        host.server.list("purchases").add(StubServer.obj("user_id", "1", "course_id", "4"));
        host.tap("tv_open_invoice_btn");
        assertEquals(InvoiceInfoActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("[申请中]"));
        assertTrue(host.screen(), host.screen().contains("[单位]"));
        assertTrue(host.screen(), host.screen().contains("[某某科技有限公司]"));
        // A second application for the same order is refused while the first is being processed.
        // Backing out returns to the info screen.
        host.open(invoice);
        host.type("et_tai_tou", "王五");
        host.tap("tv_open_invoice_btn");
        assertEquals("发票正在处理中", ShadowToast.getTextOfLatestToast());
        host.back();
        assertEquals(InvoiceInfoActivity.class, host.top().getClass());
    }
}
