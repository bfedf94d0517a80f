package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belrobex.belrobex.ui.course.ConfirmOrderActivity;
import com.belrobex.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying a course, my orders, coupons, addresses and invoices, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Host host;

    /** Logged in as the seeded user, on the order screen that the course page opens for that course. */
    private void confirm(String courseId) throws Exception {
        host = new Host();
        host.start();
        host.login("13800000000", "123456");
        host.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("keChengId", courseId));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private JsonObject lastOrder() {
        return host.server.list("orders").get(host.server.list("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void buyWithDefaultAddressAndCouponStaysUnpaid() throws Exception {
        confirm("2");
        assertEquals("收货人：张三", text("tv_shou_huo_name"));
        assertEquals("1张可用", text("tv_you_hui_quan_btn"));
        host.tap("tv_you_hui_quan_btn");
        assertTrue(host.screen(), host.screen().contains("可使用优惠券(1)"));
        host.tap("使用");
        assertEquals(ConfirmOrderActivity.class, host.top().getClass());
        assertEquals("- 20", text("tv_you_hui_quan_btn"));
        assertEquals("￥179.0", text("tv_tatal_price"));
        host.tap("iv_pay_xie_yi");
        host.tap("tv_ti_jiao_order_btn");
        host.waitMs(300);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonObject o = lastOrder();
        assertEquals("1", o.get("coupon_id").getAsString());
        assertEquals("179.00", o.get("true_price").getAsString());
        assertEquals(0, host.server.list("purchases").size());
    }
}
