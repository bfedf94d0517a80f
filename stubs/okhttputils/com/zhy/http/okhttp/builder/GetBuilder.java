/* Stand-in for the OkHttpUtils library (com.zhy:okhttputils): GET builder, params go in the query. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(false, url, params, headers, null, id);
    }
}
