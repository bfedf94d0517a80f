/*
 * Shared response and error handling for okhttputils requests that expect a String body; concrete
 * subclasses supply onResponse. parseNetworkResponse reads a 200 body, checks its JSON code field,
 * and for codes -1, -2, -3 and 404 opens LoginActivity while still returning the body text.
 * onError sends connection failures to NoInternetActivity and shows short notices for a few other
 * exception types. Every screen launch goes through MyApplication's application context.
 */
package com.belrobex.belrobex.net.okhttputils;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.base.NoInternetActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkhttpCallBack extends Callback<String> {

    /**
     * onBefore and onAfter only pass through to the base class; they remain here as override
     * points.
     */
    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
    }

    @Override
    public String parseNetworkResponse(Response response, int i) throws IOException {
        String string = null;
        // Only a 200 response has its body read. body().string() consumes the stream, so the text
        // is read once and that same text is both parsed and returned.
        if (response.code() == 200) {
            string = response.body().string();
            //对错误返回的公共处理
            try {
                JSONObject jsonObject = new JSONObject(string);
                // optString returns a default instead of throwing when code is missing. That
                // default matches no branch below, so such a body passes through unchanged.
                String status = jsonObject.optString("code");
                // optString turns a numeric JSON value into text, so a body with code 1 and one
                // with code "1" both match this string comparison. Codes 1, 401, 403 and 0
                // deliberately take no action.
                if (status.equals("1")) {
                    // 无需额外处理
                } else if (status.equals("401")) {
                    // 无需额外处理
                } else if (status.equals("403")) {
                    // 无需额外处理
                } else if (status.equals("0")) {
                    // 无需额外处理
                } else if (status.equals("-1")) {

                    // For -1, -2 and -3 the login screen opens at once, but the body is still
                    // returned afterwards.
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    // NEW_TASK is required to start an activity from an application context.
                    // CLEAR_TASK empties the current back stack, leaving the login screen as the
                    // only one in its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);

                } else if (status.equals("-2")) {

                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);

                } else if(status.equals("-3")){
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
                else if (status.equals("404")) {
                    Toast.makeText(MyApplication.getContext(), "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    // The 404 case shows a login-timeout notice first and waits 1000 ms before
                    // opening the login screen, so the notice appears before the screen changes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getContext().startActivity(intent);
                        }
                    }, 1000);
                }
            } catch (JSONException e) {
                // A body that is not a JSON object, including an empty one, lands here; only the
                // stack trace is printed, and the raw text is still returned.
                e.printStackTrace();
            }
        } else if (response.code() == 503) {
            // 503 and every other non-200 status show the same data-error notice.
            Toast.makeText(MyApplication.getContext(), "数据异常!", Toast.LENGTH_SHORT).show();
            string = null;
        } else {
            Toast.makeText(MyApplication.getContext(), "数据异常!", Toast.LENGTH_SHORT).show();
            string = null;
        }
        // An empty 200 body triggers an extra empty-data notice but is still returned as it is.
        if (string.isEmpty()) {
            Toast.makeText(MyApplication.getContext(), "后台数据为空", Toast.LENGTH_SHORT).show();
        }
        return string;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        // ConnectException is a subclass of SocketException, so this test must stay ahead of the
        // SocketException branch. Otherwise connection failures would show the cancel notice
        // instead of opening NoInternetActivity.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {

            // Uses the same task-clearing flags as the login redirect, so the no-internet screen
            // replaces the whole back stack.
            Intent intent = new Intent(MyApplication.getContext(), NoInternetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getContext().startActivity(intent);

            PrettyBoy.showShortToastCenter(MyApplication.getContext(), "网络连接失败");

        } else if (e instanceof SocketTimeoutException) {
            // 请求超时不提示
        } else if (e instanceof HttpRetryException) {
            Toast.makeText(MyApplication.getContext(), "服务器拒绝请求!", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            // Reached by SocketException types other than ConnectException; timeouts never get
            // here because SocketTimeoutException is not a SocketException. An exception that
            // matches no branch ends with no notice at all.
            Toast.makeText(MyApplication.getContext(), "网络请求取消!", Toast.LENGTH_SHORT).show();
        }
    }
}
