// Stand-in for OkGo 3: com.lzy.okgo.request.GetRequest.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        // Returns a String, where OkGo's getMethod returns its HttpMethod enum.
        return "GET";
    }
}
