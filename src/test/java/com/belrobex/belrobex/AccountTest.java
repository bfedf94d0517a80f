/*
 * Drives the account screens end to end under Robolectric. Each test builds a Host, starts the
 * app, taps and types by view id name or by shown text, and then checks the top activity, the
 * latest toast, the values saved through PrettyBoy and the users kept by the StubServer behind
 * host.server. The helpers share the host field, so toLogin, loggedIn or an explicit new Host and
 * start must run before text, user or code is called. SMS codes are read from
 * host.server.smsCodes, and WeChat replies are sent through the SDK's own message channel.
 */
package com.belrobex.belrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.login.PswLoginActivity;
import com.belrobex.belrobex.ui.login.RegistActivity;
import com.belrobex.belrobex.ui.login.ZhaoHuiPswActivity;
import com.belrobex.belrobex.ui.me.AboutActivity;
import com.belrobex.belrobex.ui.me.AnQuanCenterActivity;
import com.belrobex.belrobex.ui.me.BangDingPhoneActivity;
import com.belrobex.belrobex.ui.me.SetActivity;
import com.belrobex.belrobex.ui.me.YinSiZhengCeActivity;
import com.belrobex.belrobex.ui.me.ZiLiaoXiuGaiActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.server.StubServer;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The account: logins, registration, password reset, WeChat and phone binding, security, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application: PrettyBoy values are read through it, and the WeChat reply is
     * addressed to its package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test or by its helper; every other helper dereferences it.
     */
    private Host host;

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the result is never null
        // and a comparison with an expected message fails readably.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        // Looks the view up in whatever activity is on top at the time of the call.
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private JsonObject user(String phone) {
        // Returns the user row whose account field equals the phone; the tests treat a null result
        // as meaning no account exists.
        return StubServer.find(host.server.list("users"), "account", phone);
    }

    /** From the start to the login screen through the "me" tab. */
    private void toLogin() throws Exception {
        host = new Host();
        host.start();
        // While logged out, the me tab leads to the login screen, which the callers' next taps on
        // its buttons rely on.
        host.tap("我的");
    }

    /** Logged in as the seeded user, then on the "me" tab. */
    private void loggedIn() throws Exception {
        toLogin();
        // host.login ends on MainActivity, so the tab is tapped again to reach the me screen, and
        // the 500 ms wait gives it time to fill before the next taps.
        host.login("13800000000", "123456");
        host.tap("我的");
        host.waitMs(500);
    }

    /** Asks a code for the phone on the shown screen and types the code that the SMS stand-in sent. */
    private void code(String phoneField, String phone, String codeField) {
        host.type(phoneField, phone);
        host.tap("tv_get_code_btn");
        // The code is read only after the get-code tap, since that request is what makes the
        // server record a code for the phone.
        host.type(codeField, host.server.smsCodes.get(phone));
    }

    /** Taps the item of a list (a dialog's choices) that holds this view. */
    private void pick(View v) {
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // The climb above stops at the first ancestor that is an AdapterView, so v is now a direct
        // child of that list.
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        // The list computes the position for that child, and performItemClick runs its item
        // listener just as a real tap would.
        list.performItemClick(v, list.getPositionForView(v), 0);
        // Gives the dialog time to close and the chosen action time to start before the caller's
        // next step.
        host.waitMs(300);
    }

    @Test
    public void smsCodeLoginCreatesTheUserAndLandsLoggedIn() throws Exception {
        toLogin();
        // tv_psw_login_btn toggles the login screen between its code mode and its password mode;
        // from the start, this tap switches to the code fields used below.
        host.tap("tv_psw_login_btn");
        code("et_phone", "13900000001", "et_code_yan_zheng_ma");
        host.tap("tv_login_btn");
        host.waitMs(500);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("登录成功", toast());
        // The saved token must equal the one the server holds for this phone, which was not
        // seeded, so the code login created the account.
        assertEquals(user("13900000001").get("token").getAsString(), PrettyBoy.getString(app, "token", null));
    }

    @Test
    public void loginRefusesEmptyFieldsWrongCodesAndPasswords() throws Exception {
        toLogin();
        host.tap("tv_psw_login_btn");
        // Asking for a code with an empty phone is refused with a request to enter the phone.
        host.tap("tv_get_code_btn");
        assertEquals("请输入手机号", toast());
        code("et_phone", "13800000000", "et_code_yan_zheng_ma");
        // Prefixing x yields a code that cannot match the one that was sent.
        host.type("et_code_yan_zheng_ma", "x" + host.server.smsCodes.get("13800000000"));
        host.tap("tv_login_btn");
        assertEquals("验证码错误", toast());
        // After the refused login, the get-code button must be enabled again, so the user can ask
        // for a new code.
        assertTrue(host.top().findViewById(R.id.tv_get_code_btn).isEnabled());
        // The second toggle switches to password mode, where an empty password is refused.
        host.tap("tv_psw_login_btn");
        host.tap("tv_login_btn");
        assertEquals("请输入密码", toast());
        // A wrong password for the seeded account is refused: the login screen stays and no token
        // is saved.
        host.login("13800000000", "654321");
        assertEquals("账号或密码错误", toast());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertNull(PrettyBoy.getString(app, "token", null));
        // a code asked, then a login by password: the countdown outlives the screen
        host.tap("tv_psw_login_btn");
        host.tap("tv_get_code_btn");
        host.tap("tv_psw_login_btn");
        host.login("13800000000", "123456");
        // The 1.5 s wait lets a countdown still running from the code request tick after the login
        // has left its screen.
        host.waitMs(1500);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void passwordLoginScreenLogsIn() throws Exception {
        host = new Host();
        host.start();
        // Opens PswLoginActivity directly rather than through the me tab, so only that screen's
        // own fields and login button are used.
        host.open(new Intent(app, PswLoginActivity.class));
        host.type("et_phone", "13800000000");
        host.type("et_psw", "123456");
        host.tap("tv_login_btn");
        host.waitMs(500);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(user("13800000000").get("token").getAsString(), PrettyBoy.getString(app, "token", null));
    }

    @Test
    public void registerWithCodeAndAgreementThenLogIn() throws Exception {
        toLogin();
        host.tap("ll_reg_btn");
        // The agreement link opens the policy page titled with the registration agreement; back
        // returns to the form.
        host.tap("tv_zhu_ce_xie_yi_btn");
        assertEquals(YinSiZhengCeActivity.class, host.top().getClass());
        assertEquals("用户注册协议", text(R.id.tv_tab_title));
        host.back();
        code("et_phone", "13900000002", "et_code");
        host.type("et_psw", "abc123");
        host.type("et_psw_two", "abc123");
        // iv_btn ticks the agreement, without which registration is refused, as the next test
        // shows.
        host.tap("iv_btn");
        host.tap("tv_regist_btn");
        // Registration returns to the login screen without logging in, so the new password is then
        // used to log in.
        assertEquals(LoginActivity.class, host.top().getClass());
        host.login("13900000002", "abc123");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void registerRefusesBadPasswordsNoAgreementAndKnownPhones() throws Exception {
        toLogin();
        host.tap("ll_reg_btn");
        host.type("et_phone", "13800000000");
        host.tap("tv_get_code_btn");
        // A code is refused for a phone that is already registered.
        assertEquals("该手机号已注册", toast());
        host.type("et_phone", "13900000003");
        // No code was requested for this phone, so any typed code fails once the checks before it
        // pass.
        host.type("et_code", "123456");
        host.type("et_psw", "abc123");
        host.type("et_psw_two", "abc124");
        // The checks come in a fixed order, each reached only when the earlier ones pass: matching
        // passwords, then the ticked agreement, then the code.
        host.tap("tv_regist_btn");
        assertEquals("密码输入不一致", toast());
        host.type("et_psw_two", "abc123");
        host.tap("tv_regist_btn");
        assertEquals("请勾选协议条款", toast());
        host.tap("iv_btn");
        host.tap("tv_regist_btn");
        assertEquals("验证码错误", toast());
        // Each pair is a password typed into both fields and the toast it must produce: abc12 has
        // five characters, below the 6 to 16 range, and 1234567 has no letter. These toasts appear
        // even though the code is still wrong, so the password rules are checked before the code.
        String[][] bad = {{"abc12", "密码长度为6到16位"}, {"1234567", "密码必须包含字母和数字"}};
        for (String[] b : bad) {
            host.type("et_psw", b[0]);
            host.type("et_psw_two", b[0]);
            host.tap("tv_regist_btn");
            assertEquals(b[1], toast());
        }
        assertEquals(RegistActivity.class, host.top().getClass());
        // None of the refused attempts created an account for the new phone.
        assertNull(user("13900000003"));
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        toLogin();
        host.tap("tv_zhao_hui_psw_btn");
        host.type("et_phone", "13900000009");
        host.tap("tv_get_code_btn");
        // A reset code is refused for a phone with no account.
        assertEquals("该手机号未注册", toast());
        code("et_phone", "13800000000", "et_code");
        host.type("et_new_psw", "xyz789");
        host.type("et_new_psw2", "xyz789");
        host.tap("tv_confirm_btn");
        assertEquals(LoginActivity.class, host.top().getClass());
        // The stored password of the seeded user now equals the new one typed.
        assertEquals("xyz789", user("13800000000").get("password").getAsString());
        host.tap("tv_zhao_hui_psw_btn");
        host.type("et_phone", "13800000000");
        host.type("et_code", "000000");
        host.type("et_new_psw", "xyz789");
        host.type("et_new_psw2", "xyz789");
        host.tap("tv_confirm_btn");
        assertEquals("验证码错误", toast());
        // A code that fails the check leaves the reset screen on top and shows the wrong-code
        // toast.
        assertEquals(ZhaoHuiPswActivity.class, host.top().getClass());
    }

    /** WeChat answers a sign-in the way it does on a phone: the SDK's channel carries its reply to the app's WXEntryActivity. */
    private void weChatReplies(int errCode, String code) {
        // Builds an authorization reply; errCode chooses granted or cancelled, and code is the
        // value WXEntryActivity saves under wxCode when the reply is granted.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        // Adds the SDK's token entry, which a message sent by WeChat carries.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app id the reply is addressed to, the same id that WXEntryActivity
        // registers.
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(host.top(), args);
        // Lets WXEntryActivity finish and the screen under it react to any saved code before the
        // caller asserts.
        host.settle();
    }

    @Test
    public void weChatSignInBindsAPhoneThenLogsIn() throws Exception {
        toLogin();
        host.tap("tv_wx_login_btn");
        // WeChat is not installed under Robolectric, so the button only shows this toast, and the
        // replies below are sent in its place.
        assertEquals("您的设备未安装微信客户端", toast());
        // Cancelled in WeChat: nothing is kept, the login screen stays.
        weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(LoginActivity.class, host.top().getClass());
        assertNull(PrettyBoy.getString(app, "wxCode", null));
        // A WeChat user with no account binds a phone.
        weChatReplies(BaseResp.ErrCode.ERR_OK, "wx-auth-1");
        // A granted code whose WeChat user has no linked account leads to the phone-binding
        // screen.
        assertEquals(BangDingPhoneActivity.class, host.top().getClass());
        host.type("et_phone", "13900000004");
        host.tap("tv_bind_phone_btn");
        assertEquals("请输入验证码", toast());
        code("et_phone", "13900000004", "et_code");
        host.tap("tv_bind_phone_btn");
        assertEquals(MainActivity.class, host.top().getClass());
        // The openid and unionid the server ties to this code end up on the new account and in the
        // app's storage.
        assertEquals("wx-openid-1", user("13900000004").get("wx_openid").getAsString());
        assertEquals("wx-unionid-1", PrettyBoy.getString(app, "unionid", null));
        // Signed out, WeChat now logs into that account.
        host.open(new Intent(app, LoginActivity.class));
        weChatReplies(BaseResp.ErrCode.ERR_OK, "wx-auth-1");
        assertEquals(MainActivity.class, host.top().getClass());
        // The same code now matches the bound openid, so the login goes straight to MainActivity
        // and saves that account's id as userId.
        assertEquals(user("13900000004").get("id").getAsString(), PrettyBoy.getString(app, "userId", null));
    }

    @Test
    public void bindingByUserIdRefusesAPhoneOfAnotherAccount() throws Exception {
        host = new Host();
        host.start();
        // Adds account 7 with an empty phone and password.
        host.server.list("users").add(StubServer.obj("id", "7", "account", "", "password", ""));
        // The extras open binding for account 7; the first phone tried belongs to the seeded user
        // and is refused.
        host.open(new Intent(app, BangDingPhoneActivity.class).putExtra("userId", "7").putExtra("type", "2"));
        code("et_phone", "13800000000", "et_code");
        host.tap("tv_bind_phone_btn");
        assertEquals("该手机号已被绑定", toast());
        code("et_phone", "13900000005", "et_code");
        host.tap("tv_bind_phone_btn");
        assertEquals(MainActivity.class, host.top().getClass());
        // The row found by the second phone has id 7, so the phone was attached to the existing
        // account.
        assertEquals("7", user("13900000005").get("id").getAsString());
    }

    @Test
    public void securityChangesPhoneAndPasswordThenDeletesTheAccount() throws Exception {
        loggedIn();
        // 设置 opens settings from the me tab, and rl_an_quan_btn then opens the security centre.
        host.tap("设置");
        host.tap("rl_an_quan_btn");
        host.tap("rl_wx_btn");
        assertEquals("您的设备未安装微信客户端", toast());
        host.tap("rl_change_phone_btn");
        code("et_new_phone", "13900000006", "et_code");
        host.tap("tv_ti_jiao_btn");
        assertEquals(AnQuanCenterActivity.class, host.top().getClass());
        // Back in the security centre, the new phone is shown once the change has been submitted.
        assertEquals("13900000006", text(R.id.tv_phone));
        host.tap("rl_set_psw_btn");
        host.type("et_old_psw", "654321");
        host.type("et_new_psw", "abc123");
        host.type("et_new_psw_2", "abc123");
        host.tap("tv_ti_jiao_btn");
        // The old password is checked before the change; 654321 is not the seeded password.
        assertEquals("旧密码错误", toast());
        host.type("et_old_psw", "123456");
        host.tap("tv_ti_jiao_btn");
        // A password change ends on MainActivity, so the security centre is reached again through
        // the me tab.
        assertEquals(MainActivity.class, host.top().getClass());
        // The user is now found under the new phone with the new password, so both changes reached
        // the same row.
        assertEquals("abc123", user("13900000006").get("password").getAsString());
        host.tap("我的");
        host.waitMs(500);
        host.tap("设置");
        host.tap("rl_an_quan_btn");
        host.tap("rl_zhu_xiao_btn");
        // tv_call confirms the deletion popup; the app then returns to login and the user row is
        // gone.
        host.tap("tv_call");
        assertEquals(LoginActivity.class, host.top().getClass());
        assertNull(user("13900000006"));
    }

    @Test
    public void securityRefusesATakenPhoneAndSetsAFirstPassword() throws Exception {
        toLogin();
        host.tap("tv_psw_login_btn");
        // A code login with a new phone creates an account that has no password set.
        code("et_phone", "13900000008", "et_code_yan_zheng_ma");
        host.tap("tv_login_btn");
        host.waitMs(500);
        host.tap("我的");
        host.waitMs(500);
        host.tap("设置");
        host.tap("rl_an_quan_btn");
        host.tap("rl_change_phone_btn");
        // A code is asked for one phone and the screen is then left; the wait lets any countdown
        // tick after the screen is gone, before it is opened again.
        host.type("et_new_phone", "13900000006");
        host.tap("tv_get_code_btn");
        host.back();
        host.waitMs(1500);
        host.tap("rl_change_phone_btn");
        code("et_new_phone", "13800000000", "et_code");
        host.tap("tv_ti_jiao_btn");
        // 13800000000 belongs to the seeded user, so the phone change is refused.
        assertEquals("该手机号已被绑定", toast());
        host.back();
        // With no password set, the security centre offers to set one, and that form has no
        // old-password field to fill.
        assertEquals("设置密码", text(R.id.tv_desc));
        host.tap("rl_set_psw_btn");
        host.type("et_new_psw", "abc123");
        host.type("et_new_psw_2", "abc124");
        host.tap("tv_ti_jiao_btn");
        assertEquals("密码输入不一致", toast());
        host.type("et_new_psw_2", "abc123");
        host.tap("tv_ti_jiao_btn");
        assertEquals(MainActivity.class, host.top().getClass());
        // is_setpwd becomes 1 once the first password is stored.
        assertEquals(1, user("13900000008").get("is_setpwd").getAsInt());
        assertEquals("abc123", user("13900000008").get("password").getAsString());
    }

    /**
     * Written by the profile test and read by Gallery.query, which has no other link to the test.
     */
    static File image;

    /** The device's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query answers the same single row whatever the uri, selection or sort.
            // MatrixCursor requires the row's three values to match the projection's column count.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, image.getName(), image.getPath()});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // This and the other write and lookup methods return empty answers; only query returns
            // content.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void profileEditsAvatarSexRegionAddressAndNickname() throws Exception {
        loggedIn();
        image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        // Registers Gallery under the MediaStore authority, so the image picker's media queries
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // READ_MEDIA_IMAGES is the image permission on newer Android versions; granting it up
        // front means the picker can read without asking.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        host.tap("编辑资料 ›");
        assertEquals(ZiLiaoXiuGaiActivity.class, host.top().getClass());
        host.tap("iv_heard");
        // 相册 is an entry in the avatar dialog's list, so it is chosen as a list item through pick.
        pick(host.find("相册"));
        assertEquals(ImageGridActivity.class, host.top().getClass());
        // The picker's grid is the first child of the content view, and item 0 is the only picture
        // Gallery returns.
        AdapterView<?> grid = (AdapterView<?>) ((android.view.ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        host.waitMs(300);
        assertEquals(ZiLiaoXiuGaiActivity.class, host.top().getClass());
        // Choosing the picture returns to the profile screen and makes exactly one upload.
        assertEquals(1, host.server.list("uploads").size());
        host.tap("tv_xing_bie_btn");
        // Choosing 女 is stored as sex 2, as checked below.
        host.tap("女");
        host.tap("tv_sheng_ri_btn");
        // The date dialog is confirmed unchanged, so the birthday saved is today's date, compared
        // below in yyyy-MM-dd.
        host.tap("确定");
        host.tap("tv_select_di_qu_btn");
        // The region picker is confirmed as it opens, and the address checked below starts with
        // 北京.
        host.tap("确定");
        host.type("et_xiang_xi_address", "长安街1号");
        // An empty nickname is refused before anything is submitted.
        host.type("et_ni_cheng_btn", "");
        host.tap("tv_submit");
        assertEquals("请填写昵称", toast());
        host.type("et_ni_cheng_btn", "新昵称");
        host.tap("tv_submit");
        assertEquals(MainActivity.class, host.top().getClass());
        JsonObject u = user("13800000000");
        assertEquals("新昵称", u.get("nickname").getAsString());
        assertEquals("2", u.get("sex").getAsString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), u.get("birthday").getAsString());
        // The avatar is stored as the server path of the upload, not as a local file path.
        assertEquals("/files/avatar.png", u.get("head_pic").getAsString());
        assertTrue(u.get("addr").getAsString().startsWith("北京"));
        assertFalse(u.get("province_id").getAsString().isEmpty());
        assertEquals("长安街1号", u.get("detailed").getAsString());
    }

    @Test
    public void settingsClearCacheSwitchPushShowPagesCheckVersionAndLogOut() throws Exception {
        loggedIn();
        host.tap("设置");
        host.tap("rl_huan_cun_btn");
        assertEquals("0 M", text(R.id.tv_huan_cun));
        host.tap("rl_tui_song_kai_guan_btn");
        // Each tap of the push row toggles JPush between stopped and running.
        assertTrue(JPushInterface.isPushStopped(app));
        host.tap("rl_tui_song_kai_guan_btn");
        assertFalse(JPushInterface.isPushStopped(app));
        // switched off, then the screen left and opened again: one tap switches it on
        host.tap("rl_tui_song_kai_guan_btn");
        host.back();
        host.tap("设置");
        host.tap("rl_tui_song_kai_guan_btn");
        assertFalse(JPushInterface.isPushStopped(app));
        // Each pair is a settings row and the title of the page it opens.
        String[][] pages = {{"rl_yin_si_btn", "隐私政策"}, {"rl_xie_yi_btn", "用户注册协议"}, {"rl_about_btn", "关于我们"}};
        for (String[] page : pages) {
            host.tap(page[0]);
            assertEquals(page[1], text(R.id.tv_tab_title));
            host.back();
        }
        host.tap("rl_ban_ben_btn");
        assertEquals("已是最新版本", toast());
        // Raising app_version_int above the app's own makes the check find an update, whose dialog
        // shows the version name 2.0.
        host.server.db.getAsJsonObject("version").addProperty("app_version_int", 2);
        host.server.db.getAsJsonObject("version").addProperty("app_version", "2.0");
        host.tap("rl_ban_ben_btn");
        assertEquals("2.0", ((TextView) host.find("tv_ban_ben_hao")).getText().toString());
        // Cancel closes the update dialog and leaves settings in front.
        host.tap("ll_cancel_btn");
        assertEquals(SetActivity.class, host.top().getClass());
        host.tap("tv_exit_login");
        assertEquals(LoginActivity.class, host.top().getClass());
        // Logging out returns to login and removes the saved token.
        assertNull(PrettyBoy.getString(app, "token", null));
        host.open(new Intent(app, AboutActivity.class));
        // The about page's WebView was last asked to load URL.about.
        assertEquals(URL.about, shadowOf((WebView) host.top().findViewById(R.id.web)).getLastLoadedUrl());
    }
}
